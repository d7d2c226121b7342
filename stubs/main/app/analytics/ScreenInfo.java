package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry; the
 * measurement engine is not rebuilt): a screen: where it was set from, its name and when.
 */
public class ScreenInfo {
    public final String source;
    public final String name;
    public final long timestamp;

    public ScreenInfo(String source, String name, long timestamp) {
        this.source = source;
        this.name = name;
        this.timestamp = timestamp;
    }
}
