package unnamed;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class encapsulates knowledge of uploadNamePattern and installationId. It provides APIs for
 * creating uploadNamePattern compliant uploadFileName strings as well as APIs for extracting values from
 * uploadFileName strings.<br><br><b>Hierarchy Summary:</b>
 * <ul><li>LogUploads<ul>
 *     <li>{@link LogFileUpload}</li>
 *     <li>{@link ParsedLogFileName}</li>
 *     <li>{@link InstallationIdGetter}</li>
 * </ul></li></ul>
 */
public class LogUploads {
    /**
     * Four groups: a UUID-shaped installationId, 2 to 8 digits, exactly 13 digits, and a name of
     * letters, digits, '-', '.' and '_'. The name group may contain '-' because the three groups
     * before it have fixed shapes, so 'a-b.log' is read as one name.
     */
    private static final Pattern uploadNamePattern = Pattern.compile("^(\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12})-(\\d{2,8})-(\\d{13})-([-a-zA-Z0-9._]+)$");

    /**
     * Only a holder for the nested types and the static setter, so it is never instantiated.
     */
    private LogUploads() {
    }

    /**
     * Creates a 'uploadNamePattern' compliant string(the uploadName) that wraps installationId, file size,
     * last modification time and the fileName.<br/><br/>
     * In code that depends on this patterns please call the
     * {@link LogFileUpload#getUploadName getUploadName} method, <b>do not</b> use string
     * concatenation!
     *
     * @see #setInstallationIdGetter(InstallationIdGetter)
     */
    public static class LogFileUpload {
        /**
         * Shared by every LogFileUpload and read only when an instance has no installationId of
         * its own. setInstallationIdGetter must run before getUploadName is called on such an
         * instance.
         */
        public static InstallationIdGetter installationIdGetter;

        private final File logFile;
        private final String installationId;
        private final String fileSize;

        public LogFileUpload(File logFile) {
            this(logFile, null, null);
        }

        @SuppressWarnings({"SameParameterValue"})
        LogFileUpload(File logFile, String installationId) {
            this(logFile, installationId, null);
        }

        /**
         * A non-null fileSize replaces the file's length in the second field, and
         * ParsedLogFileName reads that field back as the file index.
         */
        LogFileUpload(File logFile, String installationId, String fileSize) {
            this.logFile = logFile;
            this.installationId = installationId;
            this.fileSize = fileSize;
        }

        public File getLogFile() {
            return this.logFile;
        }

        /**
         * @return the uploadName: installationId, file size, last modification time and file name joined by '-'.
         *         A warning is printed to System.err if it does not match uploadNamePattern.
         */
        public String getUploadName() {
            String uploadId = installationId == null ? installationIdGetter.getInstallationId() : installationId;
            // length() and lastModified() are read on every call, so the name follows the file's
            // current state. For a missing file both are 0, and '0' fits neither the 2-8 digit
            // group nor the 13-digit group.
            String fileSize = this.fileSize == null ? ("" + logFile.length()) : this.fileSize;
            // Example: id 123e4567-e89b-12d3-a456-426614174000, a 2048-byte app.log and
            // lastModified 1340000000000 give
            // '123e4567-e89b-12d3-a456-426614174000-2048-1340000000000-app.log'.
            String uploadName = uploadId + "-" + fileSize + "-" + logFile.lastModified() + "-" + logFile.getName();

            // A mismatch, such as a size under 10 or over 99999999 bytes or a space in the file
            // name, is only reported, and the name is still returned.
            if(!uploadNamePattern.matcher(uploadName).matches()) {
                System.err.println(getClass().getName() + ": " +
                        "generated logFileUploadName does not match expected uploadFilePattern!" +
                        " logFileUploadName='" + uploadName + "'");
            }

            return uploadName;
        }
    }

    /**
     * This class parses 'uploadNamePattern' compliant strings(the 'uploadName') and extracts the
     * originalFileName and uploadFileIndex.
     */
    public static class ParsedLogFileName {
        private final int fileIndex;
        private final String filePath;
        private final boolean matchesPattern;

        /**
         * if rawFileName matches the 'uploadNamePattern' then ...
         * <ul><li>The installationId becomes the directory of the filePath</li>
         * <li>The uploadIndex will be available via getFileIndex</li></ul>
         * Otherwise,
         * <ul><li>'unknown' is used for installationId and originalFileName</li>
         * <li>uploadFileIndex assigned a random value between 0 and 10000.</li></ul>
         *
         * @throws IllegalArgumentException if rawFileName is null or length 0(after trim)
         */
        public ParsedLogFileName(String rawFileName) throws IllegalArgumentException {
            if(rawFileName == null || rawFileName.trim().length() == 0) {
                throw new IllegalArgumentException("bad rawFileName: '" + rawFileName + "'");
            }

            Matcher matcher = uploadNamePattern.matcher(rawFileName);
            matchesPattern = matcher.matches();

            // Read once, so a non-matching name gets the same value in both timestamp fields.
            String nowStr = "" + System.currentTimeMillis();
            String installationIdStr;
            String fileIndexStr;
            String lastModifiedStr;
            String originalFileNameStr;
            if(matchesPattern) {
                installationIdStr = matcher.group(1);
                fileIndexStr = matcher.group(2);
                lastModifiedStr = matcher.group(3);
                originalFileNameStr = matcher.group(4);
            }
            else {
                originalFileNameStr = "unknown";
                installationIdStr = "unknown";
                // Math.random() is below 1, so this gives 0 to 9999.
                fileIndexStr = "" + (int)(Math.random() * 10000);
                lastModifiedStr = nowStr;
            }
            // At most 8 digits, so at most 99999999, which fits in an int.
            this.fileIndex = Integer.parseInt(fileIndexStr);
            // The example above becomes
            // '123e4567-e89b-12d3-a456-426614174000/1340000000000-<now>-2048-app.log' with the
            // platform separator. Two parses of the same name differ only in <now>.
            this.filePath = new File(
                    new File(installationIdStr),
                    lastModifiedStr + "-" + nowStr + "-" + fileIndexStr + "-" + originalFileNameStr).getPath();
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileIndex() {
            return fileIndex;
        }

        public boolean isMatchingPattern() {
            return matchesPattern;
        }
    }

    /**
     * This interface allows the injection of the method that returns the session specific installationId.
     *
     * @see #setInstallationIdGetter(InstallationIdGetter)
     */
    public interface InstallationIdGetter {
        String getInstallationId();
    }

    /**
     * @param installationIdGetter supplies the installationId used in upload names
     * @see InstallationIdGetter
     * @throws IllegalStateException if installationIdGetter has already been set
     */
    public static void setInstallationIdGetter(InstallationIdGetter installationIdGetter) {
        // A second non-null set throws. Passing null leaves the field unset, so a later call can
        // still set it.
        if(LogFileUpload.installationIdGetter != null) {
            throw new IllegalStateException("InstallationIdGetter already set!");
        }

        LogFileUpload.installationIdGetter = installationIdGetter;
    }
}
