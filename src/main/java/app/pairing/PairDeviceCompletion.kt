/*
 * Emits a single empty device list into the given flow collector when invoked.
 */
package app.pairing

import app.headset.RogerDevice
import kotlinx.coroutines.flow.FlowCollector

class PairDeviceCompletion(val flowCollector: FlowCollector<List<RogerDevice>>) {
    suspend operator fun invoke() {
        flowCollector.emit(emptyList())
    }

}
