/*
 * Adapts the DeviceListener scan callback to a coroutine SendChannel.
 */
package device.repository

import app.headset.RogerDevice
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Listens to a scan and sends each device it finds into the channel, as an unselected,
 * unconnected MapiDevice; each send waits until the channel's reader takes it.
 */
class SubscribeDevices(private val channel: SendChannel<MapiDevice>) : DeviceListener {
    /**
     * MainScope dispatches on the main thread and uses a supervisor job, so one failed send does
     * not cancel the others.
     */
    private val scope = MainScope()

    override fun invoke(device: RogerDevice) {
        // A new coroutine per device lets invoke return at once while send suspends.
        scope.launch { channel.send(MapiDevice(device.deviceId, device.deviceName, false, false)) }
    }
}
