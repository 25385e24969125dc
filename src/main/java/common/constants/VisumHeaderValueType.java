package common.constants;

/**
 * List of header value types of the Visum version block.
 */
public class VisumHeaderValueType {
	/**
	 * Type codes are digit characters, not numeric values.
	 */
	public static final char SHORT = '2';
	public static final char INT = '3';
	public static final char FLOAT = '4';
	public static final char DOUBLE = '5';
}
