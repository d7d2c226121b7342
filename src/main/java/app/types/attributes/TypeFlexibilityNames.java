/*
 * Maps flexibility codes 1, 2 and 3 to names for JavaTypeAttributes.toString; any other code,
 * including 0, yields the string "null".
 */
package app.types.attributes;

public final class TypeFlexibilityNames {
    public static String nameOf(int flexibility) {
        if (flexibility == 1) {
            return "INFLEXIBLE";
        }
        if (flexibility == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if (flexibility == 3) {
            return "FLEXIBLE_LOWER_BOUND";
        }
        return "null";
    }
}
