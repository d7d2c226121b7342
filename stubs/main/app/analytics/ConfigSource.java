package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): a source
 * of configuration values looked up by a name and a key.
 */
public interface ConfigSource {
    String b(String first, String second);
}
