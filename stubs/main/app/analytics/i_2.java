package app.analytics;

import java.util.EnumSet;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a consent: the storage kinds granted, read from a string of G (granted) and D (denied) per kind.
 */
public class i_2 {
    private final EnumSet<h_2> granted;

    private i_2(EnumSet<h_2> granted) {
        this.granted = granted;
    }

    public static i_2 b(String settings) {
        EnumSet<h_2> granted = EnumSet.noneOf(h_2.class);
        for (h_2 kind : h_2.values()) {
            boolean denied = settings != null && settings.length() > kind.ordinal() && settings.charAt(kind.ordinal()) == 'D';
            if (!denied) {
                granted.add(kind);
            }
        }
        return new i_2(granted);
    }

    public boolean f(h_2 kind) {
        return granted.contains(kind);
    }
}
