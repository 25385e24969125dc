/*
 * File filter whose description and format both come from Format.CSV_BLNK.
 */
package common.fileFormat;

public class CSVBlankFileFilter extends AbstractCSVFileFilter {

	@Override
	public String getDescription() {
		return Format.CSV_BLNK.getDesc();
	}
	
	@Override
	public Format getFormat(){
		return Format.CSV_BLNK;
	}
	
}
