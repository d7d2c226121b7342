/*
 * Puts the platform version test behind one interface method that implementations answer.
 */
package buildversion;

/** The Android version checks the screens make. */
public interface BuildVersionInteractor {
    boolean isAndroid12OrHigher();
}
