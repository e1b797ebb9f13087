/*
 * Runs the gmail.emailAddress program end to end in a separate JVM inside a fresh temporary
 * folder, then checks its exit code, its console output and the email.txt it writes; run() returns
 * these as one string, the exit code, a space, then the output.
 */
package gmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class emailAddressTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs the program's main in its own JVM, with the temporary folder as its working folder. */
    private String run() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Passing the test's own class path lets the child JVM load gmail.emailAddress, and the
        // working folder makes relative names such as tyc.txt resolve inside the temporary folder.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "gmail.emailAddress")
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        // Output is read fully before waitFor, and stderr is merged into it so exception text
        // appears in the result.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor() + " " + output;
    }

    @Test
    public void writesKeptAddressesToEmailTxt() throws Exception {
        Path root = folder.getRoot().toPath();
        Files.write(root.resolve("tyc.txt"), Arrays.asList(
                "sales: a@example.com, b_2@corp-x.org.cn",
                "contact john.smith@mail.example.net",
                "free 12345@qq.com",
                "no address here"), StandardCharsets.UTF_8);

        // "0 " means exit code 0 and no console output at all.
        assertEquals("0 ", run());
        List<String> written = Files.readAllLines(root.resolve("email.txt"), StandardCharsets.UTF_8);
        // Expects the three addresses in input order, with the qq.com address and the address-free
        // line left out.
        assertEquals(Arrays.asList("a@example.com", "b_2@corp-x.org.cn", "john.smith@mail.example.net"), written);
    }

    @Test
    public void failsWithoutTycTxt() throws Exception {
        String result = run();
        // Passes only on a nonzero exit that reports the missing input file.
        assertTrue(result, !result.startsWith("0 ") && result.contains("java.io.FileNotFoundException: tyc.txt"));
    }
}
