package format;

/**
 * Stand-in for an R8-merged library string helper (not served by any registry): the name of a
 * type-usage value held as its ordinal plus one.
 */
public final class ClassNameFormatter {
    public static String format(int typeUsage) {
        return typeUsage == 1 ? "SUPERTYPE" : typeUsage == 2 ? "COMMON" : "null";
    }
}
