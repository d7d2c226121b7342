/*
 * Callback that receives the device picked from a list.
 */
package app.pairing;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

public interface DeviceSelectionListener {
    void onDeviceSelected(MapiDevice device);
}
