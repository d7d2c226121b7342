package text;

/**
 * Stand-in for an R8-merged library string helper (not served by any registry): three strings
 * joined in order.
 */
public final class TextJoiner {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
