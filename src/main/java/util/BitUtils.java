/*
 * Tests bit 0: 5 gives true, 4 gives false and -1 gives true.
 */
package util;

public final class BitUtils {
    public static boolean isLowBitSet(int value) {
        return (value & 1) != 0;
    }
}
