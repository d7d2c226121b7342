/*
 * One public static flag, true by default, that any code may reassign.
 */
package config;

/**
 * The debug-logging switch: on until the application turns it off at start.
 */
public final class AppConfig {
    public static boolean enabled = true;
}
