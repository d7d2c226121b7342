package app.analytics;

/**
 * Supplies a value on demand.
 */
public interface ValueSource {

    /**
     * Returns a value from the configured source.
     *
     * @return the value from the source
     */
    Object get();
}
