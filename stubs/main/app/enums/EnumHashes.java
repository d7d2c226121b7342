package app.enums;

/**
 * Stand-in for a kotlin-reflect internal (R8-merged, not served by any registry): the hash of an
 * enum value held as its ordinal plus one.
 */
public final class EnumHashes {
    public static int hashOf(int value) {
        return value == 0 ? 0 : value - 1;
    }
}
