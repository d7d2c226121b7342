package y4;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for an R8-merged Crashlytics comparator (not served by any registry): kind 1 orders
 * event files by name, the oldest first.
 */
public final class h0_2 implements Comparator<File> {
    private final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        int byName = first.getName().compareTo(second.getName());
        return kind == 1 ? byName : -byName;
    }
}
