/*
 * Builds the Swing window: a control column with display, matrix and file operation panels, and a
 * chart area. It turns button presses into Controller calls and redraws itself as the Controller's
 * observer. attachController must run before createAndShowGUI, which reads the diagonal setting
 * from the controller. Dialog buttons open modal dialogs, read their results after they close, and
 * pass them on only when OK was pressed. A PATH_CHNGD message refreshes the path field, and
 * CHART_CHNGD renders the current counts as a bar-chart image in a label.
 */
package syreNo.view;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import syreNo.controller.Controller;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class Gui extends JPanel implements ActionListener, Observer {
	
	/**
	 * Set by attachController; every handler and update call goes through it.
	 */
	private Controller control;
	
	private JFrame frame;
	
	private JPanel contentPanel;
	private JPanel controllingPanel;
	private JPanel chartPanel;
	private JPanel fileOpsPanel;
	private JPanel displayOpsPanel;
	private JPanel matrixOpsPanel;
	
	private JButton fileOpenButton;
	private JButton fileSaveButton;
	private JButton newCategoryButton;
	private JButton updateChartButton;
	private JButton replaceMatrixValuesButton;
	private JButton replaceHDValuesButton;
		
	private JLabel fileOpsLabel;
	private JLabel displayOpsLabel;
	private JLabel matrixOpsLabel;
	
	private JTextField currentFilePath;
	
	private JCheckBox includeHDCheckButton;
		
	private JLabel chartLabel;	
	
	private NeueKategorisierungDialog neueKategorisierung;
	private ErsetzenMatrixWerteDialog matrixWerteErs;
	private ErsetzenHDDialog hdErs;
	
	private static String[] catColNames = {"ID", "Untere Schr.", "Obere Schr.", "#N.k.stellen"};
	
	public void attachController(Controller control) {
		this.control = control;
		
	}
	
	/**
	 * Exceptions from setting the look and feel propagate to the caller instead of being handled
	 * here.
	 */
	public void createAndShowGUI() throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException, IOException {
		
		// Uses the platform's own look and feel, the Windows one on Windows.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		
		frame = new JFrame("SIMON-W - Matrix-Manipulation und -Analyse");
		frame.setSize(600,900);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//dialog
		
		neueKategorisierung = new NeueKategorisierungDialog(frame, true);
		// The three dialogs are built once, modal and owned by the frame, then reused on each
		// press after init clears them.
		matrixWerteErs = new ErsetzenMatrixWerteDialog(frame, true);
		hdErs = new ErsetzenHDDialog(frame, true);
				
		//content panel
		contentPanel = new JPanel();
		// The content pane holds the control column in grid column 0 and the chart in column 1.
		frame.setContentPane(contentPanel);
		contentPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints(); 
		c.fill = GridBagConstraints.BOTH;		
		c.gridx = 0;
		c.gridy = 0;
				
		controllingPanel = new JPanel();
		contentPanel.add(controllingPanel, c);
		
		c = new GridBagConstraints(); 
		c.gridx = 1;
		c.gridy = 0;
		
		chartPanel = new JPanel();
		contentPanel.add(chartPanel, c);
		
		//controlling panel
		controllingPanel.setLayout(new GridBagLayout());
		c = new GridBagConstraints(); 
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.insets = new Insets(10, 10, 10, 10);
		// Display operations go on top, matrix operations below them, and file operations at the
		// bottom spanning two columns.
		displayOpsPanel = new JPanel();
		controllingPanel.add(displayOpsPanel, c);
		
		c = new GridBagConstraints(); 
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.insets = new Insets(10, 10, 10, 10);
		matrixOpsPanel = new JPanel();
		controllingPanel.add(matrixOpsPanel, c);
		
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 2;
		c.weightx = 0.5;
		c.weighty = 0.5;
		c.insets = new Insets(10, 10, 10, 10);
		fileOpsPanel = new JPanel();
		controllingPanel.add(fileOpsPanel, c);
		
		//file ops panel
		fileOpsPanel.setLayout(new GridBagLayout());
		fileOpsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
			c = new GridBagConstraints();
			c.fill = GridBagConstraints.BOTH;
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 0.5;
			c.weighty = 0.5;
			fileOpsLabel = new JLabel("  Datei-Operationen");			
			fileOpsPanel.add(fileOpsLabel,c);
			
			currentFilePath = new JTextField(40);
			// Read-only; only PATH_CHNGD notifications fill it.
			currentFilePath.setEditable(false);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 0.5;
			c.weighty = 0.5;
			fileOpsPanel.add(currentFilePath, c);
		
			fileOpenButton = new JButton("Matrix laden");
			fileOpenButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 2;
			c.weightx = 0.5;
			c.weighty = 0.5;
			fileOpsPanel.add(fileOpenButton, c);
			
			fileSaveButton = new JButton("Matrix speichern");
			fileSaveButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 3;
			c.weightx = 0.5;
			c.weighty = 0.5;
			fileOpsPanel.add(fileSaveButton, c);
		
		//matrixOps panel
			matrixOpsPanel.setLayout(new GridBagLayout());
			matrixOpsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
					
			c = new GridBagConstraints();
			c.fill = GridBagConstraints.BOTH;
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 0.5;
			c.weighty = 0.5;
			matrixOpsLabel = new JLabel("  Matrix-Operationen");			
			matrixOpsPanel.add(matrixOpsLabel,c);
			
			replaceMatrixValuesButton = new JButton("Matrix-Werte ersetzen");
			replaceMatrixValuesButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 0.2;
			c.weighty = 0.5;
			matrixOpsPanel.add(replaceMatrixValuesButton, c);
			
			replaceHDValuesButton = new JButton("Hauptdiagonal-Werte ersetzen");
			replaceHDValuesButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 2;
			c.weightx = 0.2;
			c.weighty = 0.5;
			matrixOpsPanel.add(replaceHDValuesButton, c);
			
		//displayOps panel
		displayOpsPanel.setLayout(new GridBagLayout());
		displayOpsPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
			displayOpsLabel = new JLabel("  Anzeige-Operationen");
			c = new GridBagConstraints();
			c.fill = GridBagConstraints.BOTH;
			c.gridx = 0;
			c.gridy = 0;
			c.weightx = 0.5;
			c.weighty = 0.5;
			displayOpsPanel.add(displayOpsLabel,c);
			
			includeHDCheckButton = new JCheckBox("Hauptdiagonale anzeigen");
			// Mirrors the controller's showHD flag, so the controller must already be attached
			// here.
			includeHDCheckButton.setSelected(control.getShowHd());
			includeHDCheckButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.weightx = 0.5;
			c.weighty = 0.5;
			displayOpsPanel.add(includeHDCheckButton,c);
			
			newCategoryButton = new JButton("Neue Kategorisierung");
			newCategoryButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 2;
			c.weightx = 0.5;
			c.weighty = 0.5;
			displayOpsPanel.add(newCategoryButton, c);
			
			updateChartButton = new JButton("Analyse updaten");
			updateChartButton.setBackground(Color.GREEN);
			updateChartButton.addActionListener(this);
			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 3;
			c.weightx = 0.5;
			c.weighty = 0.5;
			displayOpsPanel.add(updateChartButton, c);
		
		//chart panel
		
		BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);					
		// A blank 600x400 image holds the chart's place until the first analysis, at the same size
		// updateChart renders.
		chartLabel = new JLabel(new ImageIcon(image));
		chartPanel.add(chartLabel);
		// pack sizes the frame to its contents' preferred size, replacing the earlier 600x900.
		frame.pack();
		frame.setVisible(true);			
	}
	
	public void actionPerformed(ActionEvent e) {
		
		// Each branch compares the event source, so only the matching control's work runs.
		if(e.getSource()==fileOpenButton) {
			JFileChooser fc = new JFileChooser();			
			int ret = fc.showOpenDialog(this);		
			if(ret == JFileChooser.APPROVE_OPTION) {
				// Only an approved file choice reaches the controller; cancelling leaves the
				// matrix as it is.
				control.loadMatrix(fc.getSelectedFile().getAbsolutePath());
			}			
		}
		if(e.getSource()==fileSaveButton) {
			JFileChooser fc = new JFileChooser();			
			int ret = fc.showSaveDialog(this);		
			if(ret == JFileChooser.APPROVE_OPTION) {
				control.storeMatrix(fc.getSelectedFile().getAbsolutePath());
			}
		}
		if (e.getSource()==includeHDCheckButton) {
			// Only stores the flag; the chart changes at the next press of Analyse updaten.
			control.setShowHD(includeHDCheckButton.isSelected());
			System.out.println("show hd: "+includeHDCheckButton.isSelected());
		}
		if(e.getSource()==newCategoryButton) {
			neueKategorisierung.init();
			neueKategorisierung.pack();
			neueKategorisierung.setVisible(true);
			//Blockiert bis neueKategorisierung ein'visible = false' erhalten hat
			Object[] res = neueKategorisierung.getKategorieWerte();
			// res holds isOk, upper, lower and steps in that order, and the casts rely on it.
			if(((Boolean)res[0]).booleanValue())
				control.addCategorisation(((Double)res[1]).doubleValue(), ((Double)res[2]).doubleValue(), ((Integer)res[3]).intValue()); 
		}
		if(e.getSource()==replaceHDValuesButton) {
			hdErs.init();
			hdErs.pack();
			hdErs.setVisible(true);
			//Blockiert bis hdErs ein'visible = false' erhalten hat
			Object[] res = hdErs.getErsetzenWerte();
			// init ran before the dialog opened, so isOk is a Boolean here rather than null.
			if(((Boolean)res[0]).booleanValue()) {
				if(((Integer)res[1]) == ErsetzenHDDialog.RPLC_CONST) 
					control.replaceHDValuesConst(((Double)res[2]).doubleValue());
				else if(((Integer)res[1])==ErsetzenHDDialog.RPLC_CLPBRD) {
					control.replaceHDValuesFromClipboard();
				}					
			}			
		}
		if(e.getSource()==replaceMatrixValuesButton) {
			matrixWerteErs.init();
			matrixWerteErs.pack();
			matrixWerteErs.setVisible(true);
			//Blockiert bis matrixWerteErs ein'visible = false' erhalten hat
			Object[] res = matrixWerteErs.getErsetzenWerte();
			// res holds isOk, upper, lower and replacement, passed in the controller's parameter
			// order.
			if(((Boolean)res[0]).booleanValue()) 
				control.replaceMatrixValues(((Double)res[1]).doubleValue(), ((Double)res[2]).doubleValue(), ((Double)res[3]).doubleValue()); 
		}
		if(e.getSource()==updateChartButton) {
			// The only path that recomputes counts; edits and new categorisations reach the chart
			// only after this.
			control.computeAnalysis();											
		}
		
	}
	
	/**
	 * The argument is cast to Controller.Message, so this observer expects only those messages;
	 * the parameter shadows the field, hence this.control below.
	 */
	public void update(Observable control, Object o) {
		
		if(((Controller.Message)o)==Controller.Message.PATH_CHNGD) currentFilePath.setText(this.control.getMatrixPath());
		if(((Controller.Message)o)==Controller.Message.CHART_CHNGD) updateChart();
	}

	private void updateChart() {
		
		// Runs only on CHART_CHNGD, which computeAnalysis sends after building a fresh analysis
		// array.
		int[] analysis = control.getAnalysis();
		DefaultCategoryDataset dataset = new DefaultCategoryDataset( );           
        // One bar per category index, keyed by that index in the single series Häufigkeit.
        for(int i=0; i<analysis.length; i++) 
        	dataset.addValue( new Integer(analysis[i]) , "Häufigkeit" , new Integer(i));
        
        // No legend, tooltips on, no URLs; the chart is drawn once into a static image rather than
        // an interactive panel.
        JFreeChart chart = ChartFactory.createBarChart("Häufikeitsverteilung der Matrixwerte","Unterteilung", "Häufigkeit", dataset,PlotOrientation.VERTICAL,false, true, false);
        
        BarRenderer renderer = (BarRenderer) chart.getCategoryPlot().getRenderer();
        // Item labels print each bar's count on the chart.
        renderer.setItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setItemLabelsVisible(true);
        chart.getCategoryPlot().setRenderer(renderer);
        
        BufferedImage image = chart.createBufferedImage(600, 400);          
        // Swapping the label's icon replaces the previous chart image in place.
        chartLabel.setIcon(new ImageIcon(image));
	}
		
}
