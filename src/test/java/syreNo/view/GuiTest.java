/*
 * Tests the Swing view by driving the real controller and dialogs and locating widgets through the
 * component tree, not through fields. Helpers gather components of one type recursively, pick
 * buttons by label and fill text fields in tree order before clicking, so the tests depend on the
 * labels and layout order of each view. The After hook disposes frames between tests.
 */
package syreNo.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import syreNo.Main;
import syreNo.controller.Controller;

public class GuiTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void closeWindows() {
		// Disposing every frame keeps visibleWindow in a later test from finding a window left
		// open by an earlier test.
		Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
	}

	private static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			// A matching container is both added and searched, giving depth-first order; answer
			// relies on that order to map texts onto fields.
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	private static JButton button(Container c, String text) {
		// get() throws when no button has exactly this text, which fails the test.
		return find(c, JButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
	}

	private static Container visibleWindow() {
		// The first visible frame is cast to JFrame, so a visible plain Frame would throw
		// ClassCastException here.
		return ((JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get()).getContentPane();
	}

	/** Types the texts into the dialog's text fields in order, then presses the button. */
	private static void answer(Container dialog, String buttonText, String... texts) {
		List<JTextField> fields = find(dialog, JTextField.class);
		for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
		button(dialog, buttonText).doClick();
	}

	@Test
	public void startedWindowShowsTheLoadedPathAndTheUpdatedChart() throws Exception {
		Controller control = new Controller();
		Main.start(control);
		// Waiting on an empty task lets events that start queued earlier on the event thread run
		// first.
		SwingUtilities.invokeAndWait(() -> {});
		Container window = visibleWindow();
		for (String text : new String[] {"Matrix laden", "Matrix speichern", "Neue Kategorisierung", "Analyse updaten",
				"Matrix-Werte ersetzen", "Hauptdiagonal-Werte ersetzen"})
			assertTrue(button(window, text).isShowing());
		// The chart's first icon is kept so that it can be compared by identity after the
		// analysis.
		JLabel chart = find(window, JLabel.class).stream().filter(l -> l.getIcon() != null).findFirst().get();
		Icon empty = chart.getIcon();

		File matrix = tmp.newFile("m.csv");
		Files.writeString(matrix.toPath(), "1;2;3\n2;1;8\n");
		control.loadMatrix(matrix.getAbsolutePath());
		assertEquals(matrix.getAbsolutePath(), find(window, JTextField.class).get(0).getText());

		control.addCategorisation(10, 0, 2);
		control.computeAnalysis();
		// assertNotSame passes only when a new Icon object has been set; it does not compare
		// pixels.
		assertNotSame(empty, chart.getIcon());
	}

	@Test
	public void dialogsAnswerOkOnlyWhenEveryValueParses() {
		NeueKategorisierungDialog kat = new NeueKategorisierungDialog(null, true);
		kat.init();
		answer(kat, "OK", "10", "0", "4");
		// The flag comes first, then the values; the third value is an int, so "2.5" below fails
		// to parse and sets the flag to false.
		assertArrayEquals(new Object[] {true, 10.0, 0.0, 4}, kat.getKategorieWerte());
		kat.init();
		answer(kat, "OK", "10", "0", "2.5");
		assertFalse((Boolean) kat.getKategorieWerte()[0]);

		ErsetzenMatrixWerteDialog werte = new ErsetzenMatrixWerteDialog(null, true);
		werte.init();
		answer(werte, "OK", "5", "1", "0");
		assertArrayEquals(new Object[] {true, 5.0, 1.0, 0.0}, werte.getErsetzenWerte());
		werte.init();
		answer(werte, "OK", "5", "eins", "0");
		assertFalse((Boolean) werte.getErsetzenWerte()[0]);

		ErsetzenHDDialog hd = new ErsetzenHDDialog(null, true);
		hd.init();
		answer(hd, "OK", "2");
		assertArrayEquals(new Object[] {true, ErsetzenHDDialog.RPLC_CONST, 2.0}, hd.getErsetzenWerte());
		hd.init();
		answer(hd, "OK", "zwei");
		assertFalse((Boolean) hd.getErsetzenWerte()[0]);
	}
}
