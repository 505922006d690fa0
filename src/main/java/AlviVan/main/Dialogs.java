/*
 * Wraps JOptionPane's static dialogs so the rest of the program can show fixed help and error
 * texts, or ask for a button name, with one call each and no parent window.
 */
package AlviVan.main;

import javax.swing.JOptionPane;

public class Dialogs extends JOptionPane
{

    public static void fail(String msg)
    {
        // Callers depend on this never returning: once the message is closed, the JVM exits with
        // status 0.
        showMessageDialog(null , msg);
        System.exit(0);
    }

    public static void firstStart()
    {
        showMessageDialog(null , "To start this with the computer, open the START menu, and find the STARTUP folder.\nDrag and drop this program into there.\nThis message will not show again.\nMADE BY: ZENLABS");
    }

    public static void assignmentInfo()
    {
        showMessageDialog(null , "To assign a button, use the file selection to navigate to your file/folder.\n Then click on the button that you want to assign,\nand enter a name for it. If you delete the file selected,\n the button has to be re-assigned.");
    }

    public static void help()
    {
        showMessageDialog(null , "This is a program designed to be customizeable to fit the\nusers need. To assign a button, click Assign,\nand follow the prompts. If you put this in the\nStartup folder, it will run when you\nturn on your computer.\nFor help and error messages, visit www.zenlabs.example\nMADE BY: ZENLABS");
    }

    public static void nullAction()
    {
        showMessageDialog(null , "That button does nothing! You have to\nassign it for it to work!");
    }

    public static void msg(String msg)
    {
        showMessageDialog(null , msg);
    }

    public static String getName(String msg)
    {
        // Returns null when the user cancels, which AssignWindow uses to abandon an assignment.
        return showInputDialog(msg);
    }
}
