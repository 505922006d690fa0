/*
 * Starts each launcher with its saved file deleted, points button 0 at an existing file and clicks
 * it on a desktop that can open nothing. The test checks the single message each launcher shows,
 * and the two launchers word the failure differently.
 */
package AlviVan.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

import pelmetra.software.alvivan.Core;

/** Both launchers on a desktop that registers no application (the pom's no-opener run). */
class NoOpenerTest
{
    @Test
    void eachLauncherSaysItCouldNotOpenAPath() throws Exception
    {
        File doc = new File("../no-opener.txt").getCanonicalFile();
        Files.writeString(doc.toPath(), "doc");
        // Deleting both saved files makes each start a first start, and each first start shows one
        // message that the null answer confirms.
        Files.deleteIfExists(Paths.get("C:\\ButtonActions.txt"));
        Files.deleteIfExists(Paths.get(Core.baseDir + "/bin/buttons.btn"));

        Answers.run(() -> Start.main(new String[0]), (Object) null);
        // The path is set straight into Start's static array without going through its file.
        Start.buttonAction[0] = doc.getPath();
        assertEquals(List.of("Could not open " + doc + ". ReAssign. Error Code 05"),
            Answers.run(Start.actionButton[0]::doClick, (Object) null));

        Answers.run(() -> Core.main(new String[0]), (Object) null);
        Core.buttonInfo.setButtonAction(doc.getPath(), 0);
        assertEquals(List.of("Could not open " + doc), Answers.run(Core.buttonInfo.getButton(0)::doClick, (Object) null));
    }
}
