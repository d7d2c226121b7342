package format;

/**
 * Stand-in for R8-merged library string helpers (not served by any registry): joining two strings,
 * and the name of a type-usage value held as its ordinal plus one.
 */
public final class ClassNameFormatter {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String format(int typeUsage) {
        return typeUsage == 1 ? "SUPERTYPE" : typeUsage == 2 ? "COMMON" : "null";
    }
}
