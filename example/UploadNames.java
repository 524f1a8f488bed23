import org.apache.log4j.BasicConfigurator;

import java.io.File;

import unnamed.LogUploads;
import unnamed.UsageTrackingConstants;

/**
 * Plays the embedding application's part: hands in the installation id, configures log4j, and
 * for each log file named on the command line prints its upload name and that name parsed back.
 */
public class UploadNames {
    public static void main(String[] args) {
        BasicConfigurator.configure();
        LogUploads.setInstallationIdGetter(() -> UsageTrackingConstants.fakeInstallationIdPrefix + "0123456789ab");

        for (String arg : args) {
            String uploadName = new LogUploads.LogFileUpload(new File(arg)).getUploadName();
            LogUploads.ParsedLogFileName parsed = new LogUploads.ParsedLogFileName(uploadName);
            System.out.println("name:  " + uploadName);
            System.out.println("path:  " + parsed.getFilePath());
            System.out.println("index: " + parsed.getFileIndex() + ", matches: " + parsed.isMatchingPattern());
            UsageTrackingConstants.getUsageLogger().info(UsageTrackingConstants.fileImportXmlKey + uploadName);
        }
    }
}
