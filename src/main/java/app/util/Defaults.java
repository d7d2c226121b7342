/*
 * Shared constant that supplies zero as the default index.
 */
package app.util;

public final class Defaults {
    public static final int DEFAULT_INDEX = 0;
}
