package bewertung_v2.model;

import erzeugung.model.Identificator;

import java.util.ArrayList;

/**
 * The assessment model as the input checks see it; the caller of IDChecker hands it in.
 */
public interface IModel {

	public ArrayList<Identificator> getVsysIDs();

	/**
	 * @return the vehicle system's prefix, or null if it has none
	 */
	public String getVsysPrefix(Identificator vsys);

	public ArrayList<Identificator> getUserGroupIDs();
}
