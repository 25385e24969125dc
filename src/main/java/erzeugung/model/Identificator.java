package erzeugung.model;

import java.util.Arrays;

/**
 * Id of a model object made of one or more string parts, e.g. a zone's id or a user group's source
 * and sink.
 */
public class Identificator {

	/**
	 * Separator between the parts in toString.
	 */
	public static final String delim = "-";

	private String[] parts;

	public Identificator(String... parts) {
		this.parts = parts;
	}

	public String getPart(int i) {
		return parts[i];
	}

	public void setPart(int i, String part) {
		parts[i] = part;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Identificator && Arrays.equals(parts, ((Identificator) obj).parts);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(parts);
	}

	@Override
	public String toString() {
		return String.join(delim, parts);
	}
}
