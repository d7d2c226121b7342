package g3;

/**
 * Stand-in for a Google Play services measurement internal (not served by any registry): the
 * holder of the engagement flags, reached through its supplier.
 */
public final class u9_2 {
    public static final u9_2 o = new u9_2();

    public final Supplier n = new Supplier();

    public static final class Supplier {
        private final v9_2 flags = new v9_2();

        public Object a() {
            return flags;
        }
    }
}
