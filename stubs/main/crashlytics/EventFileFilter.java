package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for a Crashlytics internal (not served by any registry): accepts a session's event files. */
public final class EventFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
