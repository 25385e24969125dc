/*
 * Keeps one numeric matrix with its file path, a categorisation, and the per-category counts
 * derived from them, and reports changes to observers. Loading and storing go through
 * FileIOManager and announce PATH_CHNGD. The replace methods edit the matrix in place without
 * notifying anyone. computeAnalysis recounts the cells into categories and announces CHART_CHNGD.
 * A categorisation must be added before computeAnalysis, or every count stays zero.
 */
package syreNo.controller;

import common.datastructures.Indexing;

import fileIO_v2.FileIOManager;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.StringTokenizer;

import syreNo.model.Categorisation;
import syreNo.model.Category;

public class Controller extends Observable {
	
	/**
	 * Path of the last successfully loaded or stored file; only loadMatrix and storeMatrix set it.
	 */
	private String matrixPath;	
	private Categorisation cat;
	
	/**
	 * Sent as the notification argument, so observers can tell a path change from a new analysis.
	 */
	public static enum Message {
		PATH_CHNGD,
		CHART_CHNGD
	}
	
	/**
	 * When false, diagonal cells are left out of the counts; replacement by range skips them
	 * either way.
	 */
	private boolean showHD = true;	
	private double[][] matrix;
	/**
	 * Count per category index; null after loadMatrix until computeAnalysis builds it again.
	 */
	private int[] analysis;
	private FileIOManager fiom = new FileIOManager();
	private Indexing<String> index;

	public int[] getAnalysis() {
		return analysis;
	}

	public void setShowHD(boolean val) {
		showHD = val;
	}
	
	public boolean getShowHd() {
		return showHD;
	}
	
	public void computeAnalysis() {
		if(matrix == null) return;
		
		categoriseMatrix();				
		setChanged();
		notifyObservers(Message.CHART_CHNGD);
	}
		
	private void categoriseMatrix() {
		// Sized from the static step count of the most recently built Categorisation, so before
		// any exists the array is empty; it is reset even when the matrix or categorisation is
		// missing.
		analysis = new int[Categorisation.getSteps()];
		
		if(matrix == null) return;
		if(cat == null) return;
		
		for (int i=0;i<matrix.length;i++) {
			for(int j=0;j<matrix[0].length;j++) {
				// Example: a 3x3 matrix with showHD false visits only its 6 off-diagonal cells,
				// and values that fit no category get -1 and are not counted.
				if(i!=j || showHD) {
					int c = cat.getCategoryOfValue(matrix[i][j]);
					if (c>=0) analysis[c]++;
				}
			}
		}						
	}
	
	public void replaceMatrixValues(double upperBound, double lowerBound, double newValue) {
		if(matrix == null) return;
		
		// A throwaway Category with id -1 serves only as the interval test; diagonal cells are
		// never replaced here.
		Category c = new Category(-1, upperBound, lowerBound);
		for (int i=0;i<matrix.length;i++) {
			for (int j=0; j<matrix[0].length; j++) {
				if (i!=j && c.fits(matrix[i][j])) matrix[i][j] = newValue;
			}
		}
		
	}

	public void replaceHDValuesConst(double newValue) {
		if(matrix == null) return;
		
		for (int i=0;i<matrix.length;i++) {
			matrix[i][i] = newValue;
		}
	}
	
	/**
	 * Reads whitespace-separated numbers from the clipboard into the diagonal in order; with fewer
	 * tokens than rows, or a non-numeric token, the diagonal stays as it was.
	 */
	public void replaceHDValuesFromClipboard() {
		if(matrix == null) return;
		
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable clipData = clipboard.getContents(clipboard);
        try {
            String s = (String)clipData.getTransferData(DataFlavor.stringFlavor);
            StringTokenizer t = new StringTokenizer(s);
            // Tokens beyond the row count are ignored.
            double[] hd = new double[matrix.length];
            for (int i=0; i<matrix.length; i++) {
            	hd[i] = Double.parseDouble(t.nextToken());
            }
            for (int i=0; i<matrix.length; i++) {
            	matrix[i][i] = hd[i];
            }
        }
        catch(NoSuchElementException | NumberFormatException | UnsupportedFlavorException e) {
        	e.printStackTrace();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
	}
	
	public void loadMatrix(String path) {
		// The old analysis is cleared before loading; if reading fails, the previous matrix and
		// its path are kept.
		analysis = null;
		try {			
			matrix = fiom.convertGraphContainerToArrayNumericallySorted(fiom.readGraphFile(path));
			matrixPath = path;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Notifies even when reading failed, so the view shows whichever path is still current.
		setChanged();
		notifyObservers(Message.PATH_CHNGD);
		
	}

	public String getMatrixPath() {		
		return matrixPath;		
	}

	public void addCategorisation(double upperBound, double lowerBound,
			int steps) {
		cat = new Categorisation(upperBound, lowerBound, steps);	
	}

	public void storeMatrix(String path) {		
		// Path and notification change only after the write succeeds; with no matrix nothing
		// happens.
		if(matrix != null) {
			try {
				fiom.writeGraphFile(path, fiom.convertArrayToGraphContainerNumericallySorted(matrix));
				matrixPath = path;
				setChanged();
				notifyObservers(Message.PATH_CHNGD);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
