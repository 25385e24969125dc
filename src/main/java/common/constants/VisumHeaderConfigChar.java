package common.constants;

/**
 * List of header configuration characters of the Visum version block.
 */
public class VisumHeaderConfigChar {
	/**
	 * Separator between configuration entries; the other constants are the entry letters.
	 */
	public static final char DELIM = ';';
	public static final char ROUND = 'R';
	public static final char INTERVAL = 'N';
	public static final char TSYS = 'M';
	public static final char TYPE = 'Y';
	public static final char PREC = 'D';
}
