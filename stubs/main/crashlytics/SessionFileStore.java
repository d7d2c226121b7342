package crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): the folders that crash reports
 * and their sessions are kept in, under one root.
 */
public final class SessionFileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File primaryReportsDir;
    public final File secondaryReportsDir;

    public SessionFileStore(File root) {
        sessionsDir = new File(root, "sessions");
        reportsDir = new File(root, "reports");
        primaryReportsDir = new File(root, "priority-reports");
        secondaryReportsDir = new File(root, "native-reports");
    }

    public static List<File> asList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public File getSessionFile(String sessionId, String fileName) {
        File session = new File(sessionsDir, sessionId);
        session.mkdirs();
        return new File(session, fileName);
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
