/*
 * Lays out the launcher buttons and a reset button in a flow layout over a background image.
 * Clicking reset only raises Core.reset; the next launcher button clicked then clears itself.
 */
package pelmetra.software.alvivan;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Panel extends JPanel {

	private JButton[] buttons;
	private JButton resetButton = new JButton("Reset a Button");
	
	private String imageDir = Core.baseDir + "graphics/background.jpg";
	private IO io = new IO();
	
	@SuppressWarnings("unused")
	private boolean errMsg = false;
	
	public Panel(JButton[] buttons) {
	
		this.buttons = buttons;
		setLayout(new FlowLayout());
		
		resetButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Core.reset = true; 
			}
		});
		
		for(int i = 0; i < buttons.length; i++)
			add(buttons[i]);
		
		add(resetButton);
	}
	
	/**
	 * The background is read from disk again on every paint and stretched to the window size, and
	 * then each button is asked to repaint over it.
	 */
	@Override
	public void paint(Graphics g){
		try {
			g.drawImage(io.getImage(imageDir), 0, 0, Core.width, Core.height, null);
		} catch(Exception e) { e.printStackTrace(); }
		
		for(int i = 0; i < buttons.length; i++)
			buttons[i].repaint();
	
		resetButton.repaint();
	}
}
