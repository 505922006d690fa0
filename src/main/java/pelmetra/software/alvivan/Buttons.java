/*
 * Holds the fifteen launcher buttons shared with the window. It saves them by serializing this
 * whole object, buttons included, to bin/buttons.btn under Core.baseDir, where Core reads it back
 * at startup.
 */
package pelmetra.software.alvivan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JButton;

public class Buttons implements Serializable {

	public Button[] buttons = new Button[15];
	
	public Buttons() { 
		for(int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button();
			buttons[i].setText("Assign");
		}
	}
	
	public JButton[] getButtons() {  return buttons; }
	
	public JButton getButton(int index) { return buttons[index]; }
	public void setButtonText(String txt, int index) { buttons[index].setText(txt); }
	public void setButtonAction(String action, int index) { buttons[index].setAction(action); }
	public void setButton(Button b, int index) { buttons[index] = b; }
	
	public void save() {
		
		try {
			
			// Any existing file is deleted and replaced; failures are only printed, so the
			// in-memory buttons stay as they are.
			File dir = new File(Core.baseDir + "/bin/buttons.btn");
			if(dir.exists()) dir.delete();
			FileOutputStream fos = new FileOutputStream(dir);
			ObjectOutputStream oos = new ObjectOutputStream (fos);
			oos.writeObject(this);
			oos.flush();
			oos.close();
		} catch(Exception e) { e.printStackTrace(); }
	}
}
