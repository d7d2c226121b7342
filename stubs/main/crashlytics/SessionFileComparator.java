package crashlytics;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for an R8-merged Crashlytics comparator (not served by any registry): kind 1 puts the
 * files with the greatest name, the latest sessions, first.
 */
public final class SessionFileComparator implements Comparator<File> {
    private final int kind;

    public SessionFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        int byName = first.getName().compareTo(second.getName());
        return kind == 1 ? -byName : byName;
    }
}
