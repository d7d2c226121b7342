/*
 * Maps the eleven debug mode numbers, 1 to 11, to the radio button ids that select them, and
 * _values lists every mode in order so callers can search for the one matching a checked button.
 */
package debug;

import com.galvemex.roger.myrogermic.R;

public final class ModeIds {
    /**
     * Builds a new array on each call.
     */
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    }

    // Radio button id that selects the given debug mode.
    public static int idForMode(int mode) {
        if (mode == 1) {
            return R.id.rogerConnected;
        }
        if (mode == 2) {
            return R.id.rogerNoHiPaired;
        }
        if (mode == 3) {
            return R.id.rogerNotConnected;
        }
        if (mode == 4) {
            return R.id.rogerConnectedToUsb;
        }
        if (mode == 5) {
            return R.id.rogerFirmware;
        }
        if (mode == 6) {
            return R.id.rogerVerification;
        }
        if (mode == 7) {
            return R.id.audioMode;
        }
        if (mode == 8) {
            return R.id.mtnMuted;
        }
        if (mode == 9) {
            return R.id.mtnBlocked;
        }
        if (mode == 10) {
            return R.id.mtnAudio;
        }
        if (mode == 11) {
            return R.id.headsetMode;
        }
        // Any number outside 1 to 11 ends here and throws a NullPointerException.
        throw null;
    }
}
