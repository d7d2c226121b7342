/*
 * Pairing works in steps: pair(id) connects, pair(device) stores the selection, and the two reads
 * fetch the device's state and product id. DeviceClient implements each step as a cold stream over
 * its repository.
 */
package app.repository

import app.headset.DeviceIdHolder
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.DeviceRepository
import kotlinx.coroutines.flow.Flow

/** Pairing a found microphone: connecting to it, storing it and reading what it is. */
interface PairingRepository {
    /**
     * Gives access to the device repository this pairing works on.
     */
    fun getDeviceRepository(): DeviceRepository

    /** Connects to the microphone; emits once connected. */
    fun pair(id: String): Flow<DeviceIdHolder>

    /** Stores the microphone as the selected, connected one. */
    fun pair(device: MapiDevice): Flow<Unit>

    /**
     * Items are nullable, since a device may not have reported a state yet;
     * DeviceClient.deviceStates drops the nulls.
     */
    fun getDeviceState(id: String): Flow<RogerDeviceState?>

    /**
     * Reads what product the device with this id is, as its product id.
     */
    fun getDevice(id: String): Flow<RogerProductId>
}
