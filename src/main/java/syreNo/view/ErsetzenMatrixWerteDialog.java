/*
 * Dialog collecting a value range and a replacement value for the off-diagonal matrix cells. The
 * caller runs init, pack and setVisible(true), then reads the three parsed fields through
 * getErsetzenWerte once OK or Abbrechen has hidden the dialog. The labels mark the upper bound as
 * exclusive and the lower bound as inclusive.
 */
package syreNo.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ErsetzenMatrixWerteDialog extends JDialog implements ActionListener{
	
	private JTextField upperField;
	private JTextField lowerField;
	protected JTextField replaceField;
	
	private JLabel upperLabel;
	private JLabel lowerLabel;
	protected JLabel replaceLabel;
	
	private JButton okButton;
	private JButton discardButton;
	
	/**
	 * True only after OK; init resets it to false, because the same dialog instance is reused.
	 */
	private Boolean isOk;

	public ErsetzenMatrixWerteDialog(JFrame owner, boolean modal) {
		super(owner, modal);
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		c.gridx = 0;
		c.gridy = 0;
		upperLabel = new JLabel("Obere Schranke (exkl.)");
		add(upperLabel, c);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		upperField = new JTextField(15);
		add(upperField, c);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		lowerLabel = new JLabel("Untere Schranke (inkl.)");
		add(lowerLabel, c);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		lowerField = new JTextField(15);
		add(lowerField, c);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		replaceLabel = new JLabel("Ersetzen durch");
		add(replaceLabel, c);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 2;
		replaceField = new JTextField(15);
		add(replaceField, c);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		add(okButton, c);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 3;
		discardButton = new JButton("Abbrechen");
		discardButton.addActionListener(this);
		add(discardButton, c);
		
	}
	
	/**
	 * Returns {isOk, upper, lower, replacement}; a field that does not parse makes isOk false.
	 */
	public Object[] getErsetzenWerte() {
		// Defaults returned for any field not parsed before an exception.
		Double u = new Double(0);
		Double l = new Double(0);
		Double r = new Double(0);
		
		try {
			// Parsed in order, and a failure anywhere clears isOk so Gui skips the replacement.
			// Example: upper "5" and lower empty give u 5.0, l and r 0, and isOk false.
			u = Double.parseDouble(upperField.getText());
			l = Double.parseDouble(lowerField.getText());
			r = Double.parseDouble(replaceField.getText());
		}
		catch(Exception e) {
			System.out.println("werte konnten nicht ermittelt werden");			
			isOk = false;
		}
		
		return new Object[] {isOk, u, l, r};
	}

	/**
	 * Empties all three fields, so values from an earlier use don't reappear.
	 */
	public void init() {
		isOk = false;
		upperField.setText("");
		lowerField.setText("");
		replaceField.setText("");
	}

	/**
	 * Both buttons only record the outcome and hide the dialog; hiding releases the caller's
	 * blocked setVisible call.
	 */
	public void actionPerformed(ActionEvent event) {				
		if(event.getSource() == okButton) {
			isOk = true;
			this.setVisible(false);
		}
		if(event.getSource() == discardButton) {
			isOk = false;
			this.setVisible(false);
		}
	}
}
