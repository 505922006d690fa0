/*
 * Drives Core through its first start, assigning, opening, a restart and a reset, in @Order
 * sequence because each test builds on the buttons that earlier tests saved to
 * Core.baseDir/bin/buttons.btn. saved() reads that file back by Java deserialization as a Buttons
 * object, so the checks can compare what is on disk with Core.buttonInfo in memory.
 */
package pelmetra.software.alvivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import AlviVan.main.Answers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of the launcher in pelmetra.software.alvivan, in the order a user meets them; each
 * start is a new Core, as Core.main makes it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CoreTest
{
	static final Path SAVED = Paths.get(Core.baseDir + "/bin/buttons.btn");

	/**
	 * Test 2 sets this, and tests 3 and 6 read it, so those tests only pass when run after test 2.
	 */
	static File doc;

	static Buttons saved() throws Exception {
		try(ObjectInputStream ois = new ObjectInputStream(new FileInputStream(SAVED.toFile()))) {
			return (Buttons) ois.readObject();
		}
	}

	@Test
	@Order(1)
	void aMissingOrBrokenFileGivesFifteenSavedAssignButtons() throws Exception {
		
		// A null entry stands for a missing file and "broken" for bytes that are not a serialized
		// object, and both cases must end in the same message and fresh buttons.
		for(byte[] content : new byte[][] { null, "broken".getBytes() }) {
			Files.deleteIfExists(SAVED);
			if(content != null) Files.write(SAVED, content);
			
			List<String> shown = Answers.run(() -> Core.main(new String[0]), (Object) null);
			
			assertEquals(List.of("Could not load saved button info. Creating new file..."), shown);
			for(JButton button : saved().getButtons())
				assertEquals("Assign", button.getText());
			for(JButton button : Core.buttonInfo.getButtons())
				assertEquals("Assign", button.getText());
		}
		// Buttons 0 to 14 come first in the panel, so component 15 is the reset button.
		assertEquals("Reset a Button", ((JButton) Core.panel.getComponent(15)).getText());
		assertNotNull(Core.core.getIconImage());
		// Paints the panel into an image the size of the window, and masks pixel (0,0) to its RGB
		// bits before comparing it with white.
		BufferedImage shot = new BufferedImage(Core.width, Core.height, BufferedImage.TYPE_INT_RGB);
		Core.panel.paint(shot.getGraphics());
		assertEquals(0xFFFFFF, shot.getRGB(0, 0) & 0xFFFFFF, "the blank background is drawn");
	}

	@Test
	@Order(2)
	void assignAsksForATitleAndSavesWhileCancelLeavesAssign() throws Exception {
		
		doc = new File("../pelmetra-doc.txt").getCanonicalFile();
		Files.writeString(doc.toPath(), "doc");
		
		// Here the chooser comes first and then the title input, so doc is chosen and "Doc" is
		// typed.
		Answers.run(Core.buttonInfo.getButton(0)::doClick, doc, "Doc");
		// Cancelling the chooser leaves button 1 on "Assign".
		Answers.run(Core.buttonInfo.getButton(1)::doClick, Answers.CANCEL);
		
		assertEquals("Doc", Core.buttonInfo.getButton(0).getText());
		assertEquals("Assign", Core.buttonInfo.getButton(1).getText());
		assertEquals("Doc", saved().getButton(0).getText());
	}

	@Test
	@Order(3)
	void anAssignedButtonOpensItsPath() throws Exception {
		
		assertEquals("opened: " + doc.getPath(), Answers.opened(Core.buttonInfo.getButton(0)::doClick));
	}

	@Test
	@Order(4)
	void aNewStartRestoresTitlesAndPaths() throws Exception {
		
		// No answers: the load failing would show its message and leave the start waiting.
		Answers.run(() -> Core.main(new String[0]));
		
		assertEquals("Doc", Core.buttonInfo.getButton(0).getText());
		assertEquals("opened: " + doc.getPath(), Answers.opened(Core.buttonInfo.getButton(0)::doClick));
	}

	@Test
	@Order(5)
	void resetReturnsTheNextClickedButtonToAssignOnce() throws Exception {
		
		((JButton) Core.panel.getComponent(15)).doClick();
		// A click after reset shows no dialog, and it turns button 0 back to "Assign" in memory
		// and on disk.
		Answers.run(Core.buttonInfo.getButton(0)::doClick);
		
		assertEquals("Assign", Core.buttonInfo.getButton(0).getText());
		assertEquals("Assign", saved().getButton(0).getText());
		// The reset is spent: the next click assigns again, and the cancel leaves it on Assign.
		Answers.run(Core.buttonInfo.getButton(0)::doClick, Answers.CANCEL);
	}

	@Test
	@Order(6)
	void buttonsCallsActOnTheGivenIndex() throws Exception {
		
		Button button = new Button();
		// The setters act on index 4 alone, and assertSame shows the very Button object given is
		// the one stored.
		Core.buttonInfo.setButton(button, 4);
		Core.buttonInfo.setButtonText("Folder", 4);
		Core.buttonInfo.setButtonAction(doc.getParent(), 4);
		
		assertSame(button, Core.buttonInfo.getButtons()[4]);
		assertEquals("Folder", button.getText());
		// A folder path opens like a file path, through the same opener.
		assertEquals("opened: " + doc.getParent(), Answers.opened(Core.buttonInfo.getButton(4)::doClick));
	}
}
