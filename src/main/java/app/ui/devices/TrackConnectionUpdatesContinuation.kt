package app.ui.devices

import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import app.headset.DisconnectedDeviceId
import kotlinx.coroutines.flow.FlowCollector

// Emitted in place of the failed connection updates of the device
suspend fun FlowCollector<DisconnectedDeviceId>.trackConnectionUpdates(device: MapiDevice) {
    // Emits exactly one id and then returns, without suspending further.
    emit(DisconnectedDeviceId(device.id))
}

/** The catch action that reports the device disconnected when following its connection fails. */
class TrackConnectionUpdatesContinuation(
    private val device: MapiDevice,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<DisconnectedDeviceId>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DisconnectedDeviceId>, error: Throwable) =
        collector.trackConnectionUpdates(device)
}
