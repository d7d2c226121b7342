package app.checks;

/**
 * Stand-in for a kotlin-reflect internal (R8-merged, not served by any registry): the null check of
 * an enum argument held as its ordinal plus one, where 0 stands for null.
 */
public final class ArgumentChecks {
    public static void checkNotDefault(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
