/*
 * Checks how IO reads numbered lines, copies a resource and writes single lines, using a scratch
 * file one folder above the working directory and the ButtonActions.txt resource. Each test sets
 * the scratch file's content before it reads it, by Files.write or by a non-appending io.write, so
 * the tests do not depend on their order.
 */
package AlviVan.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules of IO that the launcher's file of names and paths rests on. */
class IOTest
{
    final IO io = new IO();
    /**
     * The scratch file is not deleted after the tests, and each test replaces its content.
     */
    final Path file = Paths.get("../io-test.txt");

    @Test
    void linesAreOneBasedAndNullPastTheEnd() throws Exception
    {
        Files.write(file, List.of("first", "second"));

        assertEquals("first", io.readSpecificFromHD(file.toString(), 1));
        assertEquals("second", io.readSpecificFromHD(file.toString(), 2));
        assertNull(io.readSpecificFromHD(file.toString(), 3));
        assertEquals("Empty", io.readSpecificFromJar("ButtonActions.txt", 15));
        assertEquals("null", io.readSpecificFromJar("ButtonActions.txt", 16));
        assertNull(io.readSpecificFromJar("ButtonActions.txt", 31));
    }

    @Test
    void copyFileKeepsAnExistingFile() throws Exception
    {
        Files.write(file, List.of("mine"));

        // When the target already exists, copyFile leaves it alone and returns 30 nulls, which is
        // what new String[30] holds.
        assertArrayEquals(new String[30], io.copyFile(file.toString(), "ButtonActions.txt"));
        assertEquals(List.of("mine"), Files.readAllLines(file));
    }

    @Test
    void writeTruncatesOrAppendsOneLine() throws Exception
    {
        io.write(file.toString(), "a", 1, false);
        // Line "a" was written without appending and so replaced the file, and "b" with appending
        // lands after it.
        io.write(file.toString(), "b", 2, true);
        assertEquals(List.of("a", "b"), Files.readAllLines(file));

        io.write(file.toString(), "c", 1, false);
        assertEquals(List.of("c"), Files.readAllLines(file));

        // Emptying leaves one blank line rather than a zero-length file, since readAllLines gives
        // [""] and not an empty list.
        io.deleteFileContents(file.toString());
        assertEquals(List.of(""), Files.readAllLines(file));
    }
}
