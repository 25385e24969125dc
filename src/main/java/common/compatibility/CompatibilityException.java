/*
 * Checked exception whose message is a localised term followed by the input string in single
 * quotes.
 */
package common.compatibility;

import common.localisation.Localisation;

public class CompatibilityException extends Exception {

	public CompatibilityException(String s){
		super(Localisation.getLocaleMessageTerm("EXC_COMPATIB")+" '"+s + "'");
	}

}
