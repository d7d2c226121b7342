/*
 * Most queries and commands take the device id and return flows. availableModes takes no id, and
 * select is the only call that returns nothing.
 */
package app.domain

import app.headset.BatteryState
import app.headset.DeviceIdHolder
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import app.model.DeviceMode
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.flow.Flow

/** The selected device as the home screen drives it: its connection, state, battery and modes. */
interface DeviceInteractor {
    fun connect(device: MapiDevice): Flow<Unit>

    /** Makes the device the selected one on this phone. */
    fun select(device: MapiDevice)

    fun deviceStates(id: String): Flow<RogerDeviceState>

    fun productId(id: String): Flow<RogerProductId>

    fun connectionStates(id: String): Flow<DeviceIdHolder>

    fun batteryLevel(id: String): Flow<BatteryState>

    fun availableModes(): Flow<List<DeviceMode>>

    /**
     * The five mode setters share the syncMode flag. setCustomMode alone also takes first, and
     * enableAllSectors takes only the id.
     */
    fun setAutoMode(id: String, syncMode: Boolean): Flow<Unit>

    fun setPresenterMode(id: String, syncMode: Boolean): Flow<Unit>

    fun setPointingMode(id: String, syncMode: Boolean): Flow<Unit>

    fun setCustomMode(id: String, first: Boolean, syncMode: Boolean): Flow<Unit>

    fun setTableMode(id: String, syncMode: Boolean): Flow<Unit>

    fun enableAllSectors(id: String): Flow<Unit>
}
