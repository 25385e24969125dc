package erzeugung.model;

/**
 * Interface signalizing to views that this Object has a {@link Identificator}.
 * Also class can be ordered naturally by Identificator.
 *
 */
public interface Identifyable extends Comparable<Identifyable> {

	/**
	 * Returns the identfier of this object.
	 * @return
	 */
	public Identificator getID();
	
	/**
	 * Sets the identfier of this object.
	 * @param id
	 */
	public void setID(String...id);
	
	
}
