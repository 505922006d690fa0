package AlviVan.main;

import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;

public class Start extends JFrame
{

    public static final int FRAMEWIDTH = 300;
    public static final int FRAMEHEIGHT = 250;

    public static final int FRAMEX = 150;
    public static final int FRAMEY = 150;

    int loopIndex = 0;

    public static Graphics graphics = null;

    public static IO io = new IO();

    /**
     * Button i takes its label from line i+1, and buttonAction holds its path from line i+16.
     */
    public static JButton[] actionButton = new JButton[15];
    public static String[] buttonAction = new String[Start.actionButton.length];

    public static JButton assignButton = new JButton(new AbstractAction("Assign") {

        public void actionPerformed(ActionEvent e) {
            AssignWindow.run();
        }
    });

    public static JButton helpButton = new JButton(new AbstractAction("Help") {

        public void actionPerformed(ActionEvent e) {
            Dialogs.help();
        }
    });

    public static Start start = new Start();

    BufferedImage backgroundImg = null;

    public void Start()
    {

    }

    public static void main(String[] args)
    {
        start.start();
    }

    public void start()
    {
        // The first-start message shows only while the disk file does not exist yet; copyFile then
        // creates it.
        if (!io.exists("C:\\ButtonActions.txt"))
        {
            Dialogs.firstStart();
        }

        io.copyFile("C:\\ButtonActions.txt", "ButtonActions.txt");

        makeFrame();
        // refresh draws through this, so it must be set before refresh runs.
        graphics = this.getGraphics();
    }

    public void makeFrame()
    {
        this.setTitle("AlviVan ZENLABS");
        this.setSize(FRAMEWIDTH, FRAMEHEIGHT);
        this.setLocationByPlatform(true);
        this.setLayout(new FlowLayout());
        // Closing this window ends the program. The assign window keeps the default and only hides.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setResizable(false);

        this.addButtons(this);

        this.setVisible(true);
    }

    public BufferedImage getImage(String dir)
    {
        BufferedImage img = null;
        URL url = this.getClass().getClassLoader().getResource(dir);
        if (url == null)
        {
            Dialogs.fail("Could not load background image url from " + dir + " Error Code: 02");
        }
        try
        {
            img = ImageIO.read(url);
        }
        catch (IOException e)
        {
            Dialogs.fail("Could not read background image from " + dir + " Error Code: 03");
        }

        return img;
    }

    public void assignButtonActions()
    {
        for (int i = 0; i < buttonAction.length; i++)
        {
            buttonAction[i] = io.readSpecificFromHD("C:\\ButtonActions.txt", i + 1 + actionButton.length);
        }
    }

    public void assignButtonText()
    {
        for (int i = 0; i < actionButton.length; i++)
        {
            actionButton[i].setText(io.readSpecificFromHD("C:\\ButtonActions.txt", i + 1));
        }
    }

    public void addButtons(JFrame f)
    {
        for (int i = 0; i < actionButton.length; i++)
        {
            loopIndex = i;
            actionButton[i] = new JButton(new AbstractAction() {
                // Holds this button's index; loopIndex itself ends at 14 once the loop finishes.
                int buttonIndex = loopIndex;
                public void actionPerformed(ActionEvent e) {
                    //open the file assigned to this button
                    if (buttonAction[buttonIndex].equals("null"))
                    {
                        Dialogs.nullAction();
                    }
                    else
                    {
                        File file = new File(buttonAction[buttonIndex]);
                        Desktop dt = Desktop.getDesktop();

                        try
                        {
                            // Desktop.open launches the file or folder with its default
                            // application. A missing file raises IllegalArgumentException, which
                            // is reported here like an I/O error instead of ending the program.
                            dt.open(file);
                        }
                        catch (IOException | IllegalArgumentException e1)
                        {
                            Dialogs.msg("Could not open " + file.toString() + ". ReAssign. Error Code 05");
                        }
                    }
                }
            });
            f.add(actionButton[i]);
        }
        f.add(assignButton);
        f.add(helpButton);
        // Labels and paths are read only after all fifteen buttons exist, since assignButtonText
        // sets text on each one.
        assignButtonText();
        assignButtonActions();
    }

    public void destroy(Start s)
    {
        s.dispose();
    }

    public static void restart()
    {
        // Called by AssignWindow after it has rewritten the file.
        start.assignButtonActions();
        start.assignButtonText();
        start.repaint();
    }

    public Start getStart()
    {
        return start;
    }

    public void paint(Graphics g)
    {
        // The background is reloaded from the classpath on every paint, and any failure to load it
        // ends the program.
        g.drawImage(getImage("files/background.png"), 0, 0, FRAMEWIDTH, FRAMEHEIGHT, null);
        refresh();
    }

    public void refresh()
    {
        graphics.drawImage(getImage("files/background.png"), 0, 0, FRAMEWIDTH, FRAMEHEIGHT, null);
        for (int i = 0; i < actionButton.length; i++)
        {
            actionButton[i].repaint();
        }
        assignButton.repaint();
        helpButton.repaint();
    }
}
