/*
 * Receives RogerProductId results and a separate completion signal.
 */
package ble.gatt;

import app.headset.RogerProductId;

public interface ResultCallback {
    void onResult(RogerProductId result);
    void onComplete();
}
