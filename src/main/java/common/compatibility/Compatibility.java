/*
 * Declares two ID checks that each reject an ID by throwing CompatibilityException.
 */
package common.compatibility;

public interface Compatibility {
	
	public void checkForMaxIDLength(String id) throws CompatibilityException;
	public void checkForInvalidIDChars(String id) throws CompatibilityException;
}
