/*
 * Base for the CSV format filters; it accepts every file whatever its name.
 */
package common.fileFormat;

import java.io.File;

public abstract class AbstractCSVFileFilter extends AbstractFileFilter {

	@Override
	public boolean accept(File pathname) {
		return true;
	}
}
