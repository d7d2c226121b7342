/*
 * Builds the device list shown after pairing. The pair request leads to a device state fetch, then
 * a product lookup, then recording the result and reading the paired devices. Each stage is
 * chained with flatMapLatest, so a new upstream value cancels the inner flow that is still
 * running. Any failure upstream of the catch falls back to showing all paired devices.
 */
package app.pairing

import app.headset.ConnectedDeviceId
import app.headset.DeviceIdHolder
import app.headset.RogerDevice
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class PairDeviceFlow(private val presenter: PairingPresenter, private val timeoutMillis: Long) {
    suspend operator fun invoke(connectedDeviceId: DeviceIdHolder): Flow<List<RogerDevice>> {
        // Only a ConnectedDeviceId starts pairing; any other holder yields one empty list.
        return if (connectedDeviceId is ConnectedDeviceId) {
            return presenter.pairingRepository.pair(presenter.device)
                .flatMapLatest { FetchDeviceState(presenter)() }
                .flatMapLatest { state ->
                    PairDeviceStep(presenter)(state)
                }
                .flatMapLatest {
                    RecordPairingResult(presenter, timeoutMillis)(it)
                }
                .catch { PairDeviceErrorHandler(presenter).handle(this, it) }
        } else flowOf(emptyList())
    }

    /**
     * Supplies device states for the presenter's device and drops null states.
     */
    class FetchDeviceState(private val presenter: PairingPresenter) {
        suspend operator fun invoke(): Flow<RogerDeviceState> =
            presenter.pairingRepository.getDeviceState(presenter.device.id).filterNotNull()
    }

    class PairDeviceStep(private val presenter: PairingPresenter) {
        suspend operator fun invoke(state: RogerDeviceState): Flow<RogerProductId> {
            return presenter.pairingRepository.getDevice(presenter.device.id)
        }

    }

    class RecordPairingResult(private val presenter: PairingPresenter, private val timeoutMillis: Long) {
        suspend operator fun invoke(productId: RogerProductId): Flow<List<RogerDevice>> {
            // Records the result with the timeout and the current wall-clock time before handing
            // back the paired devices flow.
            presenter.recordPairingResult(timeoutMillis, System.currentTimeMillis(), productId)
            return presenter.pairedDevicesStore.getPairedDevices()
        }

    }

    /**
     * Logs a warning and replaces the failed flow with every emission of the paired devices store;
     * the throwable itself is not inspected.
     */
    class PairDeviceErrorHandler(private val presenter: PairingPresenter) {
        suspend fun handle(flowCollector: FlowCollector<List<RogerDevice>>, throwable: Throwable) {
            Logger.warn("Could not collect device analytics, falling back to showing all paired devices")
            flowCollector.emitAll(presenter.pairedDevicesStore.getPairedDevices())
        }

    }

}
