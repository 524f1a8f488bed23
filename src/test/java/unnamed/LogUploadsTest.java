/*
 * Tests how LogUploads builds upload names and parses them back. Each naming test makes a
 * temporary file with a chosen size and a fixed modification time. It then either sets the static
 * installation id getter or passes an id directly, and compares the exact name. Stderr is captured
 * to check that odd names are warned about rather than refused. The parsing tests cover both the
 * matched form and the fallback form of path and index.
 */
package unnamed;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import static org.junit.Assert.*;

public class LogUploadsTest {
    private static final String id = UsageTrackingConstants.fakeInstallationIdPrefix + "0123456789ab";
    private static final long lastModified = 1340000000000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    @After
    public void resetGetter() {
        // Cleared through the field directly because the setter refuses a second value, as the
        // last test shows. Running before and after each test keeps one test's getter from leaking
        // into the next.
        LogUploads.LogFileUpload.installationIdGetter = null;
    }

    private File logFile(String name, int size) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        // A fixed timestamp makes the expected names exact, and the assert fails early if the file
        // system refuses to set it.
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    private static String capturingStdErr(Runnable runnable) {
        PrintStream saved = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Autoflush makes written bytes reach the buffer before it is read, and the finally
        // restores the real stream even when the runnable throws.
        System.setErr(new PrintStream(err, true));
        try {
            runnable.run();
        } finally {
            System.setErr(saved);
        }
        return err.toString();
    }

    @Test
    public void uploadNameJoinsGetterIdSizeLastModifiedAndName() throws Exception {
        LogUploads.setInstallationIdGetter(() -> id);
        LogUploads.LogFileUpload upload = new LogUploads.LogFileUpload(logFile("app.log", 2048));
        // One-slot array because the lambda cannot assign a local variable.
        String[] name = new String[1];
        String err = capturingStdErr(() -> name[0] = upload.getUploadName());
        assertEquals(id + "-2048-1340000000000-app.log", name[0]);
        assertEquals("", err);
    }

    @Test
    public void nonMatchingUploadNameIsWarnedAboutAndStillReturned() throws Exception {
        LogUploads.setInstallationIdGetter(() -> id);
        // A five-byte file and a name containing a space both fall outside the expected pattern,
        // yet each name comes back unchanged.
        assertWarnedAndReturned(logFile("tiny.log", 5), id + "-5-1340000000000-tiny.log");
        assertWarnedAndReturned(logFile("my app.log", 100), id + "-100-1340000000000-my app.log");
    }

    private static void assertWarnedAndReturned(File file, String expectedName) {
        String[] name = new String[1];
        String err = capturingStdErr(() -> name[0] = new LogUploads.LogFileUpload(file).getUploadName());
        assertEquals(expectedName, name[0]);
        assertTrue(err, err.contains("does not match") && err.contains(expectedName));
    }

    @Test
    public void explicitIdAndFileSizeReplaceGetterAndLength() throws Exception {
        LogUploads.setInstallationIdGetter(() -> "not-used");
        File file = logFile("a-b.log", 2048);
        assertEquals(id + "-2048-1340000000000-a-b.log",
                new LogUploads.LogFileUpload(file, id).getUploadName());
        // The third argument stands in for the file length, so 17 appears where 2048 would.
        assertEquals(id + "-17-1340000000000-a-b.log",
                new LogUploads.LogFileUpload(file, id, "17").getUploadName());
    }

    @Test
    public void parsedUploadNameGivesIndexAndPathUnderInstallationId() throws Exception {
        String uploadName = new LogUploads.LogFileUpload(logFile("a-b.log", 10), id, "42").getUploadName();
        LogUploads.ParsedLogFileName parsed = new LogUploads.ParsedLogFileName(uploadName);
        assertTrue(parsed.isMatchingPattern());
        assertEquals(42, parsed.getFileIndex());
        // The 42 passed as size becomes the index. The path is the id, a separator, lastModified,
        // a 13-digit value left unpinned, then the index and the file name.
        String path = Pattern.quote(id + File.separator + lastModified + "-") + "\\d{13}" + Pattern.quote("-42-a-b.log");
        assertTrue(parsed.getFilePath(), parsed.getFilePath().matches(path));
    }

    @Test
    public void nonMatchingNameParsesAsUnknownWithRandomIndex() {
        LogUploads.ParsedLogFileName parsed = new LogUploads.ParsedLogFileName("app.log");
        assertFalse(parsed.isMatchingPattern());
        assertTrue(parsed.getFileIndex() >= 0 && parsed.getFileIndex() < 10000);
        // The backreference requires both 13-digit fields to hold the same value, followed by the
        // random index.
        String path = Pattern.quote("unknown" + File.separator) + "(\\d{13})-\\1-" + parsed.getFileIndex() + "-unknown";
        assertTrue(parsed.getFilePath(), parsed.getFilePath().matches(path));
    }

    @Test
    public void emptyNamesAreRejected() {
        for (String raw : new String[]{null, "", "   "}) {
            try {
                new LogUploads.ParsedLogFileName(raw);
                fail("accepted '" + raw + "'");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void installationIdGetterIsSetOnlyOnce() throws Exception {
        // A null getter is accepted and does not use up the single allowed set, since the next
        // call succeeds.
        LogUploads.setInstallationIdGetter(null);
        LogUploads.setInstallationIdGetter(() -> id);
        try {
            LogUploads.setInstallationIdGetter(() -> "other");
            fail("second set accepted");
        } catch (IllegalStateException expected) {
        }
        assertTrue(new LogUploads.LogFileUpload(logFile("app.log", 10)).getUploadName().startsWith(id));
    }
}
