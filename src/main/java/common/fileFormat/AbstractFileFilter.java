package common.fileFormat;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Class extending FileFilter to select the suitable files. Classes extending this class specify the kinds of files
 * that are selected. It is possible to choose specific subcategories like different types of CSV separators.
 */
public abstract class AbstractFileFilter extends FileFilter {

	/**
	 * Subclasses decide which files the chooser shows.
	 */
	@Override
	public abstract boolean accept(File pathname);

	@Override
	public abstract String getDescription();
	
	/**
	 * identifier for the file format.
	 * @return identifier for the file type
	 */
	public abstract Format getFormat();
}
