/*
 * Collectors receive each RogerDeviceState the returned Flow emits, in emission order.
 */
package device.interactor

import app.headset.RogerDeviceState
import kotlinx.coroutines.flow.Flow

/** The state of the selected device, as it reports it. */
interface DeviceProvider {
    fun getDeviceFlow(): Flow<RogerDeviceState>
}
