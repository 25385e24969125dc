/*
 * Tests Controller on a small graph file that is loaded before each test. It covers the category
 * analysis, storing and reloading, failed file access and the replacement of values. Stored
 * results are read back through FileIOManager as a matrix in numeric node order.
 */
package syreNo.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fileIO_v2.FileIOManager;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import syreNo.model.Categorisation;

public class ControllerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Controller control = new Controller();
	private List<Object> messages = new ArrayList<>();
	private String path;

	/** Nodes 1, 2 and 10: in numeric order 10 is the last row and column. */
	@Before
	public void loadMatrix() throws Exception {
		// The blank line is skipped, giving a 3 by 3 matrix with rows and columns for nodes 1, 2
		// and 10.
		path = write("matrix.csv", "1;1;1\n1;2;5\n2;1;9.5\n\n10;10;3\n2;10;7\n");
		// The observer is added before loading, so the first message is the one from loadMatrix.
		control.addObserver((o, arg) -> messages.add(arg));
		control.loadMatrix(path);
	}

	private String write(String name, String content) throws Exception {
		File f = tmp.newFile(name);
		Files.writeString(f.toPath(), content);
		return f.getAbsolutePath();
	}

	private double[][] storedMatrix() throws Exception {
		// storeMatrix also makes this file the controller's matrix path.
		String stored = new File(tmp.getRoot(), "stored.csv").getAbsolutePath();
		control.storeMatrix(stored);
		FileIOManager fiom = new FileIOManager();
		return fiom.convertGraphContainerToArrayNumericallySorted(fiom.readGraphFile(stored));
	}

	@Test
	public void analysisCountsTheValuesPerCategoryWithOrWithoutTheDiagonal() {
		assertEquals(List.of(Controller.Message.PATH_CHNGD), messages);
		assertEquals(path, control.getMatrixPath());
		control.addCategorisation(10, 0, 2);
		control.computeAnalysis();
		// There are two categories of width 5: [0, 5) holds 1, 3 and the four zeros, 6 values in
		// all, and [5, 10) holds 5, 7 and 9.5.
		assertArrayEquals(new int[] {6, 3}, control.getAnalysis());
		assertEquals(Controller.Message.CHART_CHNGD, messages.get(1));

		control.setShowHD(false);
		control.computeAnalysis();
		// Without the diagonal values 1, 0 and 3, the lower category keeps only the three
		// off-diagonal zeros.
		assertArrayEquals(new int[] {3, 3}, control.getAnalysis());
	}

	@Test
	public void storedMatrixLoadsAgainToTheSameMatrix() throws Exception {
		double[][] stored = storedMatrix();
		assertArrayEquals(new double[][] {{1, 5, 0}, {9.5, 0, 7}, {0, 0, 3}}, stored);
		assertEquals(new File(tmp.getRoot(), "stored.csv").getAbsolutePath(), control.getMatrixPath());
		control.loadMatrix(control.getMatrixPath());
		// Reloading the stored file and storing it again must give the same matrix.
		assertArrayEquals(stored, storedMatrix());
	}

	@Test
	public void failedReadOrWriteKeepsPathAndMatrix() throws Exception {
		// A missing file, a value that is not a number and a missing directory each fail without
		// an exception reaching the test.
		control.loadMatrix(new File(tmp.getRoot(), "missing.csv").getAbsolutePath());
		control.loadMatrix(write("broken.csv", "1;2;x\n"));
		control.storeMatrix(new File(tmp.getRoot(), "no/such/dir.csv").getAbsolutePath());
		assertEquals(path, control.getMatrixPath());
		assertArrayEquals(new double[][] {{1, 5, 0}, {9.5, 0, 7}, {0, 0, 3}}, storedMatrix());
	}

	@Test
	public void replaceMatrixValuesChangesOnlyOffDiagonalValuesInRange() throws Exception {
		control.replaceMatrixValues(7, 0, -1);
		// Off-diagonal values from 0 up to but not including 7 become -1, which changes 5 and the
		// three zeros; 7, 9.5 and the diagonal stay.
		assertArrayEquals(new double[][] {{1, -1, -1}, {9.5, 0, 7}, {-1, -1, 3}}, storedMatrix());
	}

	@Test
	public void replaceDiagonalByConstantOrFromClipboard() throws Exception {
		control.replaceHDValuesConst(4);
		assertArrayEquals(new double[][] {{4, 5, 0}, {9.5, 4, 7}, {0, 0, 4}}, storedMatrix());

		// Tabs and line breaks both separate the numbers, which fill the diagonal in order.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\t8\n9\n"), null);
		control.replaceHDValuesFromClipboard();
		assertArrayEquals(new double[][] {{7, 5, 0}, {9.5, 8, 7}, {0, 0, 9}}, storedMatrix());

		// Too few numbers, or a decimal comma, leave the whole diagonal as it was.
		for (String clip : new String[] {"1 2", "1 2,5 3"}) {
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(clip), null);
			control.replaceHDValuesFromClipboard();
			assertArrayEquals(new double[][] {{7, 5, 0}, {9.5, 8, 7}, {0, 0, 9}}, storedMatrix());
		}
	}

	@Test
	public void categorisationPutsBoundaryValuesIntoTheUpperCategory() {
		Categorisation cat = new Categorisation(10, 0, 4);
		// getSteps is read from the class, not from cat.
		assertEquals(4, Categorisation.getSteps());
		assertEquals(0, cat.getCategoryOfValue(0));
		assertEquals(1, cat.getCategoryOfValue(2.5));
		// Width 2.5 gives [0, 2.5), [2.5, 5), [5, 7.5) and [7.5, 10), so 7.5 falls into category
		// 3.
		assertEquals(3, cat.getCategoryOfValue(7.5));
		assertEquals(3, cat.getCategoryOfValue(9.99));
		// The upper bound 10 and anything below 0 belong to no category and give -1.
		assertEquals(-1, cat.getCategoryOfValue(10));
		assertEquals(-1, cat.getCategoryOfValue(-0.01));
	}
}
