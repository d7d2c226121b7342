package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * holder of the measurement service's numeric flag values, each at its default until configured.
 */
public final class NumericFlagHolder {
    public static final NumericFlagHolder o = new NumericFlagHolder();

    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        public long value;

        public boolean enabled;

        public long f() {
            return value;
        }

        public boolean F() {
            return enabled;
        }
    }
}
