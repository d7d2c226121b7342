/*
 * Callbacks the pairing presenter uses to show progress and the result, with errors delivered
 * through ErrorHandler.
 */
package app.pairing;

import java.util.Map;

import app.injection.ErrorHandler;

/** The pairing screen's progress and result. */
public interface PairingStatusView extends ErrorHandler {
    void showPairing(String deviceName);

    void onPairingSuccess();

    void onDevicePaired(String name);

    void onMultibeamSupport(boolean supported);

    /**
     * eventName is a string resource id, as recordPairingResult passes R.string values; the params
     * keys are ints.
     */
    void logConnectionEvent(int eventName, Map<Integer, String> params);
}
