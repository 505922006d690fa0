/*
 * A launcher button: while unassigned, a click asks for a file and a title, and later clicks open
 * that file with the desktop's default application. After each assignment or reset it saves the
 * whole button set through Core.buttonInfo.
 */
package pelmetra.software.alvivan;

import AlviVan.main.Dialogs;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class Button extends JButton implements ActionListener {

	/**
	 * The string "assign" marks an unassigned button; any other value is treated as a file path to
	 * open.
	 */
	private String action = "assign";
	
	public Button() {
		addActionListener(this);
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		
		// Core.reset is shared by every button, so whichever button is clicked next is the one
		// cleared.
		if(Core.reset) {
			// Reset mode applies to a single button click
			Core.reset = false;
			action = "assign";
			setText("Assign");
			Core.buttonInfo.save();
		} else {
			
			if(action.equals("assign")) {
				
				String path = new FileChooser().choose();
				if(path.equals(""))
					path = "assign";
				else { 
					action = path; 
					setText(JOptionPane.showInputDialog("Enter Title For Button:"));
					Core.buttonInfo.save();
				}
			} else {
				File file = new File(action);
				Desktop desktop = Desktop.getDesktop();
				try { desktop.open(file); } catch(IOException | IllegalArgumentException ioe) { Dialogs.msg("Could not open " + action); }
			}
		}
	}
}
