package app.analytics;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * holder of the engagement flags, reached through its supplier.
 */
public final class EngagementFlagHolder {
    public static final EngagementFlagHolder o = new EngagementFlagHolder();

    public final Supplier n = new Supplier();

    public static final class Supplier {
        private final EngagementFlags flags = new EngagementFlags();

        public Object a() {
            return flags;
        }
    }
}
