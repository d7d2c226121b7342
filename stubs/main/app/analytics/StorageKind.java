package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): the kinds of storage a user consents to.
 */
public enum StorageKind {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
