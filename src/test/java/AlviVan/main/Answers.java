package AlviVan.main;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Plays the user for the tests of both launchers: runs a job (a start or a click) on a thread of
 * its own and answers each modal dialog that it shows, in order. An answer of null presses OK, a
 * String is typed in and confirmed, a File is chosen in the file chooser, and CANCEL cancels the
 * chooser or an input dialog.
 */
public final class Answers
{
    public interface Job
    {
        void run() throws Exception;
    }

    public static final Object CANCEL = new Object();

    /** Returns the messages of the option panes that the job showed. */
    public static List<String> run(Job job, Object... answers) throws Exception
    {
        List<String> shown = new ArrayList<>();
        FutureTask<Void> task = new FutureTask<>(() -> { job.run(); return null; });
        new Thread(task).start();
        for (Object answer : answers)
        {
            JDialog dialog = nextDialog();
            SwingUtilities.invokeAndWait(() -> answer(dialog, answer, shown));
            while (dialog.isShowing())
            {
                Thread.sleep(20);
            }
        }
        task.get(10, TimeUnit.SECONDS);
        return shown;
    }

    /** Runs a click and returns the line that the stubs/ opener wrote for it: "opened: PATH". */
    public static String opened(Job click) throws Exception
    {
        Path log = Paths.get(System.getenv("XDG_DATA_HOME"), "opened.log");
        int before = Files.exists(log) ? Files.readAllLines(log).size() : 0;
        run(click);
        for (int i = 0; i < 500; i++)
        {
            List<String> lines = Files.exists(log) ? Files.readAllLines(log) : List.of();
            if (lines.size() > before)
            {
                return lines.get(before);
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static JDialog nextDialog() throws InterruptedException
    {
        for (int i = 0; i < 500; i++)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof JDialog && window.isShowing())
                {
                    return (JDialog) window;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog showed");
    }

    private static void answer(JDialog dialog, Object answer, List<String> shown)
    {
        JFileChooser chooser = find(dialog, JFileChooser.class);
        if (chooser != null)
        {
            assertTrue(answer == CANCEL || answer instanceof File, "a chooser showed instead of a message");
            if (answer == CANCEL)
            {
                chooser.cancelSelection();
                return;
            }
            chooser.setSelectedFile((File) answer);
            chooser.approveSelection();
            return;
        }
        JOptionPane pane = find(dialog, JOptionPane.class);
        assertNotNull(pane, "neither a chooser nor an option pane showed");
        shown.add(String.valueOf(pane.getMessage()));
        if (answer == CANCEL)
        {
            pane.setValue(JOptionPane.CANCEL_OPTION);
            return;
        }
        JTextField field = find(pane, JTextField.class);
        if (field != null)
        {
            field.setText((String) answer);
        }
        // The first button of an option pane is OK.
        find(pane, JButton.class).doClick();
    }

    private static <T> T find(Container container, Class<T> type)
    {
        for (Component child : container.getComponents())
        {
            if (type.isInstance(child))
            {
                return type.cast(child);
            }
            if (child instanceof Container)
            {
                T found = find((Container) child, type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
