/*
 * Checked exception for a duplicate ID, with a localised message quoting the ID.
 */
package common.inputChecking;

import common.localisation.Localisation;

public class DoubleIDException extends Exception {

	public DoubleIDException(String s){
		super(Localisation.getLocaleMessageTerm("EXC_DOUBLEID")+" '"+ s + "'");
	}
	
}
