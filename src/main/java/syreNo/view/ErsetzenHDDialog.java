/*
 * Dialog asking how to replace the main-diagonal values: with a constant typed into a text field,
 * or from the clipboard. The caller runs init, pack and setVisible(true), which blocks for a modal
 * dialog until OK or Abbrechen hides it. It then reads the choice through getErsetzenWerte.
 */
package syreNo.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ErsetzenHDDialog extends JDialog implements ActionListener{
	
	private JTextField constField;
	private JRadioButton constButton;
	private JRadioButton clipButton;	
	
	private JButton okButton;
	private JButton discardButton;
	
	/**
	 * Null until init or a button sets it; true only after OK.
	 */
	private Boolean isOk;
	
	private ButtonGroup selection;
	
	/**
	 * Selection codes returned in the second slot; Gui compares them with ==, which matches
	 * because getErsetzenWerte hands back these same Integer objects.
	 */
	public static Integer RPLC_CONST = 1;
	public static Integer RPLC_CLPBRD = 2;

	public ErsetzenHDDialog(JFrame owner, boolean modal) {
		super(owner, modal);
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;		
		constButton = new JRadioButton("Konstant");
		add(constButton, c);
		
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		clipButton = new JRadioButton("Zwischenablage (Excel)");
		add(clipButton, c);
		
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		constField = new JTextField(5);
		add(constField, c);
			
		selection = new ButtonGroup();
		selection.add(constButton);
		selection.add(clipButton);
		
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
	 * Returns {isOk, selection, constant}; a constant that does not parse makes isOk false.
	 */
	public Object[] getErsetzenWerte() {
		// The constant is parsed only when Konstant is selected; for the clipboard choice it stays
		// 0.
		Double c = new Double(0);			
		
		try {
			if(constButton.isSelected()) {
				c = Double.parseDouble(constField.getText());
			}			
		}
		catch(Exception e) {
			System.out.println("werte konnten nicht ermittelt werden");			
			isOk = false;
		}
		
		// Null only if neither option is selected, which init prevents by selecting Konstant.
		Integer sel= null;
		if(constButton.isSelected()) sel=RPLC_CONST;
		else if(clipButton.isSelected()) sel=RPLC_CLPBRD;
		
		return new Object[] {isOk, sel, c};
	}

	public void init() {
		isOk = false;
		constField.setText("");		
		// Resets to the Konstant option, so a selection exists every time the dialog opens.
		selection.setSelected(constButton.getModel(), true);
	}

	public void actionPerformed(ActionEvent event) {				
		// Both buttons only record the outcome and hide the dialog; hiding is what lets the
		// caller's blocked setVisible return.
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
