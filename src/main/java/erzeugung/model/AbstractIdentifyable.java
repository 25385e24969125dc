/*
 * Identifies model objects by their Identificator, which decides equality, hashing and the string
 * order that compareTo uses.
 */
package erzeugung.model;

/**
 * Model object that is identified, compared and found by its {@link Identificator}.
 */
public abstract class AbstractIdentifyable implements Identifyable {

	protected Identificator id;

	public Identificator getID() {
		return id;
	}

	public void setID(String... id) {
		this.id = new Identificator(id);
	}

	public int compareTo(Identifyable o) {
		return toString().compareTo(o.getID().toString());
	}

	@Override
	public boolean equals(Object obj) {
		// Objects of different classes are never equal, even with the same id, such as a Zone and
		// a ZoneGroup both named 1.
		return obj != null && getClass() == obj.getClass() && id.equals(((AbstractIdentifyable) obj).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
