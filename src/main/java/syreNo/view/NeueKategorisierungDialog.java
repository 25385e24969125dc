package syreNo.view;

import javax.swing.JFrame;

/**
 * Modal dialog for the bounds and the number of categories of a new categorisation; results are
 * read from getKategorieWerte after the dialog is hidden.
 */
public class NeueKategorisierungDialog extends ErsetzenMatrixWerteDialog {

	public NeueKategorisierungDialog(JFrame owner, boolean modal) {
		super(owner, modal);
		replaceLabel.setText("Anzahl Kategorien");
	}

	/**
	 * Returns {isOk, upper, lower, steps}; a field that does not parse makes isOk false.
	 */
	public Object[] getKategorieWerte() {
		Object[] werte = getErsetzenWerte();
		Integer steps = 0;
		try {
			steps = Integer.parseInt(replaceField.getText().trim());
		}
		catch(NumberFormatException e) {
			werte[0] = false;
		}
		return new Object[] {werte[0], werte[1], werte[2], steps};
	}
}
