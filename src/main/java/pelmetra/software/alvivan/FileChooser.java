package pelmetra.software.alvivan;

import javax.swing.JFileChooser;

public class FileChooser {

	/**
	 * Returns the path of the chosen file or folder, or "" when the chooser is cancelled.
	 */
	public String choose() {
		
		JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		
		if(jfc.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION)
			return jfc.getSelectedFile().getPath();
		return "";
	}
}
