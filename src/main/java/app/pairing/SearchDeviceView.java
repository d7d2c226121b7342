/*
 * Receives the devices a search has found so far, replacing what was shown, with errors through
 * ErrorHandler.
 */
package app.pairing;

import java.util.List;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import app.injection.ErrorHandler;

/** The list of microphones the search finds. */
public interface SearchDeviceView extends ErrorHandler {
    void showDevices(List<MapiDevice> devices);
}
