/*
 * File filter whose description and format both come from Format.CSV_SEMC.
 */
package common.fileFormat;

public class CSVSemicolonFileFilter extends AbstractCSVFileFilter {

	@Override
	public String getDescription() {
		return Format.CSV_SEMC.getDesc();
	}

	@Override
	public Format getFormat(){
		return Format.CSV_SEMC;
	}
	
}
