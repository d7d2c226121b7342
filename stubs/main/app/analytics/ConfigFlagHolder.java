package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * holder of a measurement flag and a limit, each at its default until configured.
 */
public final class ConfigFlagHolder {
    public static final ConfigFlagHolder o = new ConfigFlagHolder();

    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        public boolean flag;
        public long limit;

        public boolean m() {
            return flag;
        }

        public long l() {
            return limit;
        }
    }
}
