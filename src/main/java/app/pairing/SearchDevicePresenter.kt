/*
 * Runs the device search screen. On attach it routes scan results through a channel, filters out
 * devices the device manager already knows, and shows the rest. Each newly seen device gets a
 * disappearance timer that removes it after disappearTimeoutMs unless it is seen again.
 * foundDevices and deviceJobs hold this shared state. Detaching cancels collection and timers,
 * clears the list and disconnects.
 */
package app.pairing

import app.observers.BluetoothState
import app.devices.DeviceManager
import app.dialog.ui.launchCollect
import app.injection.BasePresenter
import app.preferences.PreferenceContract
import app.repository.PairingRepository
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.repository.DeviceRepositoryImpl
import device.repository.SubscribeDevices
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchDevicePresenter(
    dispatcher: CoroutineDispatcher,
    private val pairingRepository: PairingRepository,
    private val deviceManager: DeviceManager,
    private val connectivity: BluetoothState,
    private val preferences: PreferenceContract
) : BasePresenter<SearchDeviceView, SearchDevicesView>(dispatcher) {

    private var taskJob: Job? = null

    /**
     * For example, a device seen at 0 s and again at 2 s stays listed until 5 s.
     */
    internal val disappearTimeoutMs = 3000L
    /**
     * Shared with DeviceDisappearanceTimer, which removes entries from it.
     */
    internal val foundDevices = mutableSetOf<MapiDevice>()
    /**
     * Holds the pending disappearance timer for each device ID, so only one timer runs per device.
     */
    private val deviceJobs = HashMap<String, Job>()

    /**
     * Stops collection and all pending timers, and forgets the found devices, before disconnecting.
     */
    override fun onViewDetached() {
        taskJob?.cancel()
        deviceJobs.forEach { it.value.cancel() }
        foundDevices.clear()
        (pairingRepository.getDeviceRepository() as DeviceRepositoryImpl).connection.disconnect()
    }

    override fun onRouterAttached() {
        // Disabled Bluetooth is only reported to the router; the search still starts when the view
        // attaches.
        if (!connectivity.isEnabled()) router?.showBluetoothDisabled()
    }

    override fun onViewAttached() {
        // Nothing is collected unless the base presenter supplies a job, and both collection and
        // timers are launched in it.
        job?.let { job ->

            val knownDevices = deviceManager.getDevices()

            // This is a rendezvous channel by default, so a value is handed over only when the
            // collector receives it.
            val outputFlow = Channel<MapiDevice>()

            // Found devices are delivered through the channel.
            (pairingRepository.getDeviceRepository() as DeviceRepositoryImpl).connection
                .setListener(SubscribeDevices(outputFlow))

            taskJob = FilteredDeviceFlow(outputFlow.receiveAsFlow(), knownDevices)
                .launchCollect(job) { device ->
                    // Every sighting restarts the disappearance timer of that device
                    deviceJobs[device.id]?.cancel()
                    deviceJobs[device.id] = job.launch { DeviceDisappearanceTimer(this@SearchDevicePresenter, device)(this) }
                    foundDevices.add(device)
                    view?.showDevices(foundDevices.toList())
                }
        }
    }

    // Passes on only the devices that are not already known
    private class FilteredDeviceFlow(
        private val upstream: Flow<MapiDevice>,
        private val knownDevices: Map<String, MapiDevice>
    ) :
        Flow<MapiDevice> {

        override suspend fun collect(collector: FlowCollector<MapiDevice>) {
            upstream.collect(NewDeviceFilter(collector, knownDevices))
        }

        private class NewDeviceFilter(
            private val collector: FlowCollector<MapiDevice>,
            private val knownDevices: Map<String, MapiDevice>
        ) :
            FlowCollector<MapiDevice> {

            override suspend fun emit(value: MapiDevice) {
                // Known devices are matched by ID only, because the ID is the map key.
                if (!knownDevices.containsKey(value.id)) collector.emit(value)
            }
        }
    }
}
