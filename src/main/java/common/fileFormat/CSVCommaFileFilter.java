/*
 * File filter whose description and format both come from Format.CSV_CMA.
 */
package common.fileFormat;

public class CSVCommaFileFilter extends AbstractCSVFileFilter {

	@Override
	public String getDescription() {
		return Format.CSV_CMA.getDesc();
	}

	@Override
	public Format getFormat(){
		return Format.CSV_CMA;
	}
	
}
