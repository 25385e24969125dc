package common.fileFormat;

/**
 * File formats that the file filters offer.
 */
public enum Format {
	CSV_BLNK("CSV (blank-separated)"),
	CSV_CMA("CSV (comma-separated)"),
	CSV_SEMC("CSV (semicolon-separated)"),
	VISUM("Visum");

	private String desc;

	private Format(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
