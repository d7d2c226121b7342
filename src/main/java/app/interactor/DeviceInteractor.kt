/*
 * Exposes two per-device streams, keyed by id: the state the device reports and its connection
 * holder. DeviceClient serves both from its repository.
 */
package app.interactor

import app.headset.DeviceIdHolder
import app.headset.RogerDeviceState
import kotlinx.coroutines.flow.Flow

/** The configuration one device reports, and whether it is connected. */
interface DeviceInteractor {
    fun observeConfig(id: String): Flow<RogerDeviceState>

    fun observeState(id: String): Flow<DeviceIdHolder>
}
