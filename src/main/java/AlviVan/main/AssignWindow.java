/*
 * Lets the user bind one of fifteen launcher slots to a file or folder. run shows instructions,
 * loads the background, opens a frame of fifteen Assign buttons and then asks for a path with a
 * file chooser, keeping it in fileDir. Clicking a button asks for a name and rewrites that slot's
 * label and path in the thirty-line C:\ButtonActions.txt. It then closes the window and has Start
 * reload its buttons. One shared instance, aw, serves every run, so its fields and buttons persist
 * between uses.
 */
package AlviVan.main;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class AssignWindow extends JFrame
{

    public static BufferedImage bgImage = null;
    /**
     * Stays null until setGraphics runs; refresh draws through it.
     */
    public Graphics graphics = null;

    public final int FRAMEWIDTH = 300;
    public final int FRAMEHEIGHT = 250;

    /**
     * Path from the last approved file chooser; a button click writes it as the slot's path.
     */
    public String fileDir = null;
    public String buttonName = null;

    public int loopIndex;

    /**
     * run reuses aw, so this flag keeps repeated runs from adding a second set of fifteen buttons.
     */
    public boolean buttonsAdded = false;

    public JButton[] buttons = new JButton[15];

    /**
     * Single instance reached through run and destroy.
     */
    static AssignWindow aw = new AssignWindow();

    /**
     * The chooser opens last, after the frame is visible, and fileDir changes only if the user
     * approves a selection.
     */
    public static void run()
    {
        Dialogs.assignmentInfo();

        bgImage = aw.getImage("files/background.png");
        aw.makeFrame();
        aw.setGraphics();

        aw.fileChooser();

    }

    public void fileChooser()
    {
        // The system look and feel is set only while the chooser is built, so the chooser takes
        // the native look and components made later get the previous one. If either switch fails,
        // the exception is dropped and the current look stays.
        LookAndFeel previousLF = UIManager.getLookAndFeel();
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }

        JFileChooser jfc = new JFileChooser();

        try {
            UIManager.setLookAndFeel(previousLF);
        } catch (UnsupportedLookAndFeelException e) {
        }

        jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if (jfc.showDialog(null, "Select") == JFileChooser.APPROVE_OPTION)
        {
            // Files and folders are both accepted, so this may be a directory path.
            fileDir = jfc.getSelectedFile().getPath();
        }
        else
        {
            Dialogs.msg("You cancled selecting a file. Returning to file frame...");
            // Cancelling closes the window but keeps any earlier fileDir.
            AssignWindow.destroy();
        }
    }

    public void makeFrame()
    {
        this.setTitle("AlviVan ZENLABS");
        this.setSize(FRAMEWIDTH, FRAMEHEIGHT);
        this.setLocationByPlatform(true);
        this.setLayout(new FlowLayout());
        this.setResizable(false);

        this.addButtons(this);

        this.setVisible(true);
    }

    public static void destroy()
    {
        aw.dispose();
    }

    public void addButtons(JFrame f)
    {
        if (!buttonsAdded)
        {
            buttonsAdded = true;
            for (int i = 0; i < buttons.length; i++)
            {
                loopIndex = i;
                buttons[i] = new JButton(new AbstractAction() {
                    // Copies the index when the button is built. Reading loopIndex at click time
                    // would give 14 for every button.
                    int buttonIndex = loopIndex;
                    public void actionPerformed(ActionEvent e) {
                        buttonName = Dialogs.getName("Enter a name for your button:");
                        // A cancelled name leaves the file and the window as they are.
                        if (buttonName == null)
                        {
                            return;
                        }
                        // first 15 lines hold button names, next 15 the assigned paths
                        String[] strings = new String[30];
                        IO io = new IO();

                        for (int i = 0; i < strings.length; i++)
                        {
                            strings[i] = io.readSpecificFromHD("C:\\ButtonActions.txt", i + 1);
                        }

                        strings[buttonIndex] = buttonName;
                        strings[buttonIndex + buttons.length] = fileDir;

                        // The first write below truncates the file again and the rest append, so
                        // the file ends with exactly these thirty lines in order.
                        io.deleteFileContents("C:\\ButtonActions.txt");

                        for (int i = 0; i < strings.length; i++)
                        {
                            if (i == 0)
                            {
                                io.write("C:\\ButtonActions.txt", strings[i], i, false);
                            }
                            else
                            {
                                io.write("C:\\ButtonActions.txt", strings[i], i, true);
                            }
                        }
                        AssignWindow.destroy();
                        // Start rereads the file, so the new label and path take effect at once.
                        Start.restart();
                    }
                });
                buttons[i].setText("Assign");
                f.add(buttons[i]);
            }
        }
    }

    public void setGraphics()
    {
        graphics = this.getGraphics();
    }

    public BufferedImage getImage(String dir)
    {
        BufferedImage img = null;
        // The path is looked up from the classpath root. A missing resource ends the program
        // through Dialogs.fail, while a read error only prints a message and returns null.
        URL url = this.getClass().getClassLoader().getResource(dir);
        if (url == null)
        {
            Dialogs.fail("Could not load background image url from " + dir);
        }
        try
        {
            img = ImageIO.read(url);
        }
        catch (IOException e)
        {
            System.out.println("Cannot find background image");
        }

        return img;
    }

    public void paint(Graphics g)
    {
        // Scales the background to the fixed frame size. refresh then draws it again and repaints
        // each button over it, which needs setGraphics to have run first.
        g.drawImage(bgImage, 0, 0, FRAMEWIDTH, FRAMEHEIGHT, null);
        refresh();
    }

    public void refresh()
    {
        graphics.drawImage(bgImage, 0, 0, FRAMEWIDTH, FRAMEHEIGHT, null);
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].repaint();
        }
    }

}
