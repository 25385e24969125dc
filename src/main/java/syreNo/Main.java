package syreNo;

import javax.swing.SwingUtilities;

import syreNo.controller.Controller;
import syreNo.view.Gui;

/**
 * Starts the matrix program: joins the main window to its controller and shows it.
 */
public class Main {

	public static void main(String[] args) {
		start(new Controller());
	}

	/**
	 * Joins a new main window to the controller and shows it on the Swing thread.
	 */
	public static void start(Controller control) {
		Gui gui = new Gui();
		gui.attachController(control);
		control.addObserver(gui);
		SwingUtilities.invokeLater(() -> {
			try {
				gui.createAndShowGUI();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}
