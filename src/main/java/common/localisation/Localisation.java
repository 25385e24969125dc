package common.localisation;

import java.util.ResourceBundle;

/**
 * Looks up localised terms in the property bundles of this package for the current default
 * locale: messages, skim matrix names and GUI terms.
 */
public class Localisation {

	private static String getTerm(String bundle, String key) {
		return ResourceBundle.getBundle("common.localisation." + bundle).getString(key);
	}

	public static String getLocaleMessageTerm(String key) {
		return getTerm("messages", key);
	}

	public static String getLocaleSkimTerm(String key) {
		return getTerm("skims", key);
	}

	public static String getLocaleGuiTerm(String key) {
		return getTerm("gui", key);
	}
}
