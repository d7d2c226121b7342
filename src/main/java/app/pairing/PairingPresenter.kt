/*
 * pairWithDevice builds the pairing stream. It stores the device, chains PairDeviceCoroutine into
 * PairDeviceFlow with flatMapLatest, and wraps each resulting device list at 100 percent. The
 * screen collects the stream and reports back through onPairingProgress and onPaired, and
 * recordPairingResult logs a successful connection with analytics parameters. Results go to the
 * view, a PairingStatusView, and navigation to the router, a PairingPresenterView. Both are
 * nullable, so these calls do nothing once detached.
 */
package app.pairing

import app.analytics.HomeAnalytics
import app.headset.DeviceIdHolder
import app.headset.RogerProductId
import app.injection.BasePresenter
import app.preferences.PreferenceContract
import app.repository.PairingRepository
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Pairs the device picked in the search: connects to it (real devices only), stores it as the
 * selected device, reads its state and product id, and ends with the paired devices: the first
 * one is shown paired, a further one leads to the several-paired screen.
 */
class PairingPresenter(
    dispatcher: CoroutineDispatcher,
    @JvmField val pairingRepository: PairingRepository,
    @JvmField val pairedDevicesStore: PairedDevicesSource,
    private val analytics: HomeAnalytics,
    @JvmField val connectivity: PreferenceContract,
) : BasePresenter<PairingStatusView, PairingPresenterView>(dispatcher) {

    /**
     * Set by pairWithDevice. onPaired and recordPairingResult read it, so calling either before
     * pairing throws UninitializedPropertyAccessException.
     */
    lateinit var device: MapiDevice

    /**
     * Lets the screen tell whether pairing was reached from onboarding.
     */
    @JvmField
    var isFromBoarding = false

    /** Pairing progress per second of the last pairing. */
    var stopwatch = 0.0

    var pairingJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun pairWithDevice(device: MapiDevice): Flow<PairingProgress> {
        this.device = device
        // The unchecked cast lets PairDeviceCoroutine be passed straight to flatMapLatest as a
        // suspend function from Unit to a stream of connection holders.
        val connect = PairDeviceCoroutine(this, null) as suspend (Unit) -> Flow<DeviceIdHolder>
        // flowOf(Unit) is a single trigger, so the connect step runs once per collection. Each
        // connection holder then starts PairDeviceFlow with the 40-second timeout, and every list
        // it yields is reported as 100 percent; no smaller percentage is produced here.
        return flowOf(Unit)
            .flatMapLatest(connect)
            .flatMapLatest { PairDeviceFlow(this, PAIRING_TIMEOUT_MS)(it) }
            .map { PairingProgress(100, it) }
    }

    fun onPairingProgress(progress: PairingProgress) {
        // Counts a connect attempt in analytics for every progress report; the progress value
        // itself is not inspected.
        analytics.onConnectAttempt()
    }

    /**
     * Chooses the outcome by how many devices the result holds. Zero is an error naming the
     * device, two or more opens the several-paired screen, and exactly one reports the device as
     * paired.
     */
    fun onPaired(progress: PairingProgress, startTime: Long) {
        if (progress.devices.isEmpty()) {
            view?.onError(IllegalStateException("${device.name} was not paired"))
        } else if (progress.devices.size > 1) {
            router?.navigateToMultipleDevicePaired()
        } else {
            view?.onDevicePaired(device.name)
        }
        // Runs after every outcome, error included, so the next pairing begins with fresh
        // analytics.
        analytics.reset()
    }

    fun recordPairingResult(timeoutMillis: Long, now: Long, productId: RogerProductId) {
        // The LinkedHashMap keeps insertion order, device parameters first and then attempt
        // parameters. putAll lets an attempt value replace a device value under the same key.
        val params = LinkedHashMap(HomeAnalytics.deviceParams(productId))
        // The elapsed time is now minus the attempt's start; for example, 52000 - 40000 gives
        // 12000 ms.
        params.putAll(HomeAnalytics.attemptParams(timeoutMillis, analytics.attempts, now - analytics.attemptStartTime, device.id))
        view?.logConnectionEvent(R.string.roger_connection_success, params)
    }

    companion object {
        /**
         * 40 000 ms, that is 40 seconds, is the timeout handed to PairDeviceFlow.
         */
        const val PAIRING_TIMEOUT_MS = 40_000L
    }
}
