package app.analytics;

import java.util.EnumSet;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a consent: the storage kinds granted, read from a string of G (granted) and D (denied) per kind.
 */
public class StorageConsent {
    private final EnumSet<StorageKind> granted;

    private StorageConsent(EnumSet<StorageKind> granted) {
        this.granted = granted;
    }

    public static StorageConsent b(String settings) {
        EnumSet<StorageKind> granted = EnumSet.noneOf(StorageKind.class);
        for (StorageKind kind : StorageKind.values()) {
            boolean denied = settings != null && settings.length() > kind.ordinal() && settings.charAt(kind.ordinal()) == 'D';
            if (!denied) {
                granted.add(kind);
            }
        }
        return new StorageConsent(granted);
    }

    public boolean f(StorageKind kind) {
        return granted.contains(kind);
    }
}
