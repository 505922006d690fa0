/*
 * Builds the fixed-size main window, loads the saved button set from disk or creates and saves a
 * new one, then places the buttons on the background panel. Static fields hold the shared state:
 * the reset flag read by each Button, the Buttons record they save through, and the window size
 * used when painting the background.
 */
package pelmetra.software.alvivan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Core extends JFrame {

	/**
	 * Raised by the panel's reset button; the next Button click consumes it and sets it back to
	 * false.
	 */
	public static boolean reset = false;
	
	public static Core core;
	public static Panel panel;
	private JButton[] buttons = new JButton[15];
	
	public static final int width = 300, height = 250;
	
	public static final String baseDir = "../";
	public static Buttons buttonInfo = null;
	
	private IO io = new IO();
	
	public Core() {
		
		setSize(width, height); 
		setResizable(false);
		setLocationRelativeTo(null); 
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		try { setIconImage(io.getImage(baseDir + "graphics/taskbar.jpg"));
		} catch(IOException ioe) { ioe.printStackTrace(); }
		
		initButtons();
		panel = new Panel(buttons);
		add(panel);
		
		setVisible(true);
	}
	
	private void initButtons() {
		
		try (FileInputStream fis = new FileInputStream(Core.baseDir + "/bin/buttons.btn");
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			buttonInfo = (Buttons) ois.readObject();
		} catch(Exception e) { e.printStackTrace(); JOptionPane.showMessageDialog(null, "Could not load saved button info. Creating new file..."); buttonInfo = new Buttons(); buttonInfo.save(); }	
		
		buttons = buttonInfo.getButtons();
	}
	
	
	public static void main(String[] args) {
				
		core = new Core();		
	}
}
