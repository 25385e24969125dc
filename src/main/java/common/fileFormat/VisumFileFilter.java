/*
 * File filter for Format.VISUM that accepts every file and takes its description from that format.
 */
package common.fileFormat;

import java.io.File;

public class VisumFileFilter extends AbstractFileFilter {

	@Override
	public boolean accept(File pathname) {
		return true;
	}

	@Override
	public String getDescription() {
		return Format.VISUM.getDesc();
	}
	
	@Override
	public Format getFormat(){
		return Format.VISUM;
	}
	
}
