/*
 * Reads and writes single lines of text files, either from the classpath or from disk, and seeds
 * the disk copy of the button file from a bundled template. Line numbers are 1-based, and every
 * read opens the file afresh and walks from its start, so reading thirty lines costs thirty
 * passes. Any I/O failure ends the program through Dialogs.fail.
 */
package AlviVan.main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IO
{

    public String readSpecificFromJar(String dir, int line)
    {
        String read = null;
        try
        {
            // The name is resolved relative to this class's package unless it starts with a slash.
            InputStream in = getClass().getResourceAsStream(dir);
            BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(in));
            read = bufferedReader.readLine();

            for (int i = 1; i < line; i++)
            {
                read = bufferedReader.readLine();
            }

            bufferedReader.close();
            return read;
        }
        catch (IOException ioexception)
        {
            Dialogs.fail("Could not read txt file from the JAR!!! Error Code: 06");
        }
        return read;
    }

    public String readSpecificFromHD(String dir, int line)
    {
        String read = null;
        try
        {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr);

            read = br.readLine();

            for (int i = 1; i < line; i++)
            {
                read = br.readLine();
            }

            br.close();
            return read;
        }
        catch (IOException e)
        {
            Dialogs.fail("Could not read from the file " + dir + " to get button info. Error Code: 04");
        }
        return read;
    }

    public void write(String dir, String write , int line, boolean dontOverWrite) // write(the file, what to enter)
    {
        try
        {
            // With dontOverWrite true the text is appended; with false the file is truncated
            // first. Each call adds one line separator.
            FileWriter fileWriter = new FileWriter(dir , dontOverWrite);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

            bufferedWriter.write(write);
            bufferedWriter.newLine();
            bufferedWriter.close();
        }
        catch (IOException ioexception)
        {
            Dialogs.fail("Could not write to " + dir + ". Error Code: 07");
        }

    }

    public void deleteFileContents(String dir)
    {
        // Leaves one empty line rather than a zero-length file.
        write(dir, "", 1, false);
    }

    public String[] copyFile(String newFile, String oldFile)
    {
        String[] strings = new String[30];

        File file = new File(newFile);

        // An existing file is kept as it is, and the caller gets thirty nulls instead of its
        // contents.
        if (file.exists())
        {
            return strings;
        }

        try
        {
            file.createNewFile();
        }
        catch (IOException e)
        {
            Dialogs.fail("Could not create copy of file in " + file.getPath() + ". Error Code: 01");
        }

        for (int i = 0; i < strings.length; i++)
        {
            strings[i] = readSpecificFromJar(oldFile, i + 1);
        }
        for (int i = 0; i < strings.length; i++)
        {
            write(file.getPath(), strings[i], i + 1, true);
        }
        return strings;
    }

    public boolean exists(String dir)
    {
        File file = new File(dir);
        if (file.exists())
        {
            return true;
        }
        else return false;
    }

}
