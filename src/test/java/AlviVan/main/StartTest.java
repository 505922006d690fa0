/*
 * Drives the AlviVan.main launcher through one user session, and the methods run in @Order
 * sequence because each one relies on the file and the static fields left by the tests before it.
 * The first start builds the file, assigning rewrites button 3, and both cancels must leave the
 * bytes unchanged. The last test loads Start in a fresh class loader, so it reads the saved file
 * as a new process would. Answers plays each dialog, and Answers.opened reads the line that the
 * stub opener logged.
 */
package AlviVan.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of the launcher in AlviVan.main, in the order a user meets them, in one run of the
 * program (its state is static) and then a second run in classes loaded anew.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest
{
    /**
     * Start reads and writes this file, which holds 15 labels followed by 15 paths.
     */
    static final Path FILE = Paths.get("C:\\ButtonActions.txt");

    /**
     * Builds the expected new file: "Empty" labels at indexes 0 to 14 and "null" paths at indexes
     * 15 to 29.
     */
    static List<String> template()
    {
        List<String> lines = new ArrayList<>(Collections.nCopies(15, "Empty"));
        lines.addAll(Collections.nCopies(15, "null"));
        return lines;
    }

    @Test
    @Order(1)
    void firstStartCreatesTheFileFromTheTemplateAndShowsItsLabels() throws Exception
    {
        // Removing the file makes this a first start, so main shows the welcome message that the
        // null answer confirms.
        Files.deleteIfExists(FILE);

        List<String> shown = Answers.run(() -> Start.main(new String[0]), (Object) null);

        assertTrue(shown.get(0).startsWith("To start this with the computer"));
        assertEquals(template(), Files.readAllLines(FILE));
        assertTrue(Start.start.isShowing());
        for (int i = 0; i < 15; i++)
        {
            assertEquals("Empty", Start.actionButton[i].getText());
        }
        // The help button must sit directly in the content pane and not inside a nested panel.
        assertEquals(Start.start.getContentPane(), Start.helpButton.getParent());
    }

    @Test
    @Order(2)
    void helpShowsTheHelpMessage() throws Exception
    {
        List<String> shown = Answers.run(Start.helpButton::doClick, (Object) null);

        assertTrue(shown.get(0).startsWith("This is a program designed to be customizeable"));
    }

    @Test
    @Order(3)
    void anUnassignedButtonSaysItDoesNothing() throws Exception
    {
        // Button 14 still holds the "null" path from the template, so it counts as unassigned.
        List<String> shown = Answers.run(Start.actionButton[14]::doClick, (Object) null);

        assertTrue(shown.get(0).startsWith("That button does nothing!"));
    }

    @Test
    @Order(4)
    void assignRewritesTheButtonsTwoLinesAndTheMainWindowOpensTheNewPath() throws Exception
    {
        File doc = new File("../doc.txt").getCanonicalFile();
        Files.writeString(doc.toPath(), "doc");

        // These answers confirm the instructions and then choose doc in the file chooser, and the
        // assign window stays open for the next step.
        List<String> shown = Answers.run(Start.assignButton::doClick, null, doc);
        assertTrue(shown.get(0).startsWith("To assign a button"));
        assertTrue(AssignWindow.aw.isShowing());
        // Clicking slot 3 of the assign window asks for a name, and "Doc" is typed in.
        Answers.run(AssignWindow.aw.buttons[3]::doClick, "Doc");

        List<String> expected = template();
        // The label of button i is at index i and its path at i + 15, so 3 + 15 = 18.
        expected.set(3, "Doc");
        expected.set(18, doc.getPath());
        assertEquals(expected, Files.readAllLines(FILE));
        assertFalse(AssignWindow.aw.isShowing());
        assertEquals("Doc", Start.actionButton[3].getText());
        assertEquals("opened: " + doc.getPath(), Answers.opened(Start.actionButton[3]::doClick));
    }

    @Test
    @Order(5)
    void cancellingTheNameKeepsTheFileAndTheAssignWindow() throws Exception
    {
        byte[] before = Files.readAllBytes(FILE);
        // The parent folder is chosen here only to get the assign window open.
        Answers.run(Start.assignButton::doClick, null, new File("..").getCanonicalFile());

        // Cancelling the name input must change neither the file nor the window.
        Answers.run(AssignWindow.aw.buttons[0]::doClick, Answers.CANCEL);

        assertEquals(new String(before), new String(Files.readAllBytes(FILE)));
        assertTrue(AssignWindow.aw.isShowing());
        AssignWindow.destroy();
    }

    @Test
    @Order(6)
    void cancellingTheChooserClosesTheAssignWindowAndKeepsTheFile() throws Exception
    {
        byte[] before = Files.readAllBytes(FILE);

        // These answers confirm the instructions, cancel the chooser and confirm the message that
        // follows, so shown.get(1) is the cancel message.
        List<String> shown = Answers.run(Start.assignButton::doClick, null, Answers.CANCEL, null);

        assertTrue(shown.get(1).startsWith("You cancled selecting a file"));
        assertFalse(AssignWindow.aw.isShowing());
        assertEquals(new String(before), new String(Files.readAllBytes(FILE)));
    }

    @Test
    @Order(7)
    void aSecondStartShowsTheSavedLabelsAndPathsWithoutTheFirstStartMessage() throws Exception
    {
        List<String> lines = Files.readAllLines(FILE);
        // The platform class loader is the parent, so Start loads anew from its class folder with
        // none of the static state left by tests 1 to 6.
        URL classes = Start.class.getProtectionDomain().getCodeSource().getLocation();
        Class<?> again = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())
            .loadClass(Start.class.getName());

        // No answers: a first-start message would leave the start waiting, and fail the run.
        Answers.run(() -> again.getMethod("main", String[].class).invoke(null, (Object) new String[0]));

        // Reflection is needed because this Start is a different class from the one the test
        // compiled against.
        JButton[] labels = (JButton[]) again.getField("actionButton").get(null);
        String[] paths = (String[]) again.getField("buttonAction").get(null);
        for (int i = 0; i < 15; i++)
        {
            assertEquals(lines.get(i), labels[i].getText());
            assertEquals(lines.get(i + 15), paths[i]);
        }
        assertEquals("Doc", labels[3].getText());
    }
}
