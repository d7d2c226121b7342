package crashlytics;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for an R8-merged Crashlytics comparator (not served by any registry): kind 1 orders
 * event files by name, the oldest first.
 */
public final class EventFileComparator implements Comparator<File> {
    private final int kind;

    public EventFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        int byName = first.getName().compareTo(second.getName());
        return kind == 1 ? byName : -byName;
    }
}
