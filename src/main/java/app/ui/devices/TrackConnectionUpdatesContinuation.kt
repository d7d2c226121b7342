package app.ui.devices

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import app.headset.DisconnectedDeviceId
import kotlinx.coroutines.flow.FlowCollector

// Emitted in place of the failed connection updates of the device
suspend fun FlowCollector<DisconnectedDeviceId>.trackConnectionUpdates(device: MapiDevice) {
    // Emits exactly one id and then returns, without suspending further.
    emit(DisconnectedDeviceId(device.id))
}
