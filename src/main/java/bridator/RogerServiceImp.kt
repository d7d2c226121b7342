/*
 * Keeps one GattClient per Bluetooth device in a concurrent map and turns each DeviceManager call
 * into GATT operations queued on that device's client. setListener starts a BLE scan filtered by a
 * service UUID, and stopScan ends it. awaitDevice and awaitState suspend while a Connection
 * operation runs, passing their continuation to a ConnectCallback. Nearly every other command goes
 * through getConnection, which throws unless the device is already in activeConnections, so a
 * connection must exist before commands, reads or state flows are used. Entries leave the map on
 * disconnect, on removeDevice, or when a connect attempt is cancelled.
 */
package bridator

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import app.headset.ActiveBeams
import app.headset.AudioInMute
import app.headset.BatteryState
import app.headset.DeviceIdHolder
import app.headset.Connection
import app.headset.MicMode
import app.headset.MuteMic
import app.headset.OutputBooster
import app.headset.ReadDeviceInfo
import app.headset.RogerDevice
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import app.headset.SetCustomMode
import app.headset.SetTableBeams
import app.headset.SwitchMode
import ble.gatt.ConnectCallback
import ble.gatt.DeviceManager
import ble.gatt.GattClient
import ble.gatt.ResultCallback
import ble.gatt.ScanResultCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger
import device.repository.DeviceListener

@SuppressLint("MissingPermission")
class RogerServiceImp(private val context: Context) : DeviceManager, CoroutineScope {

    /**
     * Nullable so that setListener can refuse to scan when no manager is present; every other use
     * goes through safe calls.
     */
    private var bluetoothManager: BluetoothManager? =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private var scanCallback: ScanResultCallback? = null
    /**
     * Keyed by BluetoothDevice, and BluetoothDevice equality compares the hardware address, so a
     * fresh getRemoteDevice(id) result finds the entry stored for the same address.
     */
    @JvmField
    val activeConnections = ConcurrentHashMap<BluetoothDevice, GattClient>()

    /**
     * Closes every client and then empties the map, so later getConnection calls throw until a
     * device is connected again.
     */
    override fun disconnect() {
        for (entry in activeConnections) {
            entry.value.close()
        }
        activeConnections.clear()
    }

    override fun stopScan() {
        // Without scan permission this returns silently and leaves scanCallback set.
        if (hasScanPermission()) {
            Logger.debug("stopScanRogers() called")
            scanCallback?.let { cb ->
                bluetoothManager?.adapter?.bluetoothLeScanner?.stopScan(cb)
                // Clearing the field makes a repeated stopScan a no-op instead of stopping an
                // unknown callback.
                scanCallback = null
            }
        }
    }

    /**
     * Bit i is set when element i is true, so [true, false, true] gives 1 or 0 or 4 = 5. An empty
     * list makes reduce throw, and any bit from index 8 up is lost by toByte.
     */
    private fun List<Boolean>.toByteMask(): Byte =
        mapIndexed { index, bit -> if (bit) 1 shl index else 0 }
            .reduce { acc, value -> acc or value }.toByte()

    /**
     * Stops a second resume when a result callback fires after the continuation has already
     * completed, timed out or been cancelled.
     */
    private fun <T> CancellableContinuation<T>.resumeIfActive(result: Result<T>) {
        if (isActive) {
            resumeWith(result)
        }
    }

    /**
     * Below Android 12, BLUETOOTH_CONNECT is not a runtime permission, so the check counts as
     * passed.
     */
    fun hasConnectPermission(): Boolean {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
    }


    private fun hasScanPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

    /**
     * A missing adapter gives IllegalStateException, and getRemoteDevice itself throws
     * IllegalArgumentException for a malformed address string.
     */
    private fun getDevice(deviceId: String): BluetoothDevice {
        return bluetoothManager?.adapter?.getRemoteDevice(deviceId) ?: throw IllegalStateException(
            "No device for $deviceId"
        )
    }

    /**
     * Fails with IllegalArgumentException when the device was never connected or has been removed.
     */
    private fun getConnection(deviceId: String): GattClient {
        val device = getDevice(deviceId)
        return activeConnections[device]
            ?: throw IllegalArgumentException("No active connection for $device")
    }

    /**
     * The unmute is queued after the mode switch, so it follows the switch on the client's queue.
     */
    private fun sendCommand(deviceId: String, operation: SwitchMode, resetMute: Boolean) {
        val client = getConnection(deviceId)
        client.enqueueOperation(operation)
        if (resetMute) {
            client.enqueueOperation(MuteMic(false))
        }
    }

    /**
     * A device with no name or address is listed with empty strings rather than null.
     */
    override fun getConnectedDevices(): List<RogerDevice> {
        return activeConnections.entries.map { entry ->
            RogerDevice(
                entry.key.address ?: "",
                entry.key.name ?: "",
                entry.value.isConnected(),
            )
        }

    }

    override fun setListener(listener: DeviceListener) {
        Logger.debug("startScanRogers() called")
        // Throws IllegalStateException before any scan state is touched.
        check(bluetoothManager != null) { "Service is not bound to an application" }
        // Stops any earlier scan so that only one ScanResultCallback stays registered.
        stopScan()
        Logger.debug("attemptScan() - starting new device scan")
        // The callback is stored even when permission is missing, so a later stopScan still knows
        // what to stop.
        val callback = ScanResultCallback(this, listener).also { scanCallback = it }

        if (hasScanPermission()) {
            // Only advertisers of this service UUID are reported, in low-latency mode, which
            // favours speed over battery.
            bluetoothManager?.adapter?.bluetoothLeScanner?.startScan(
                listOf(
                    ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString("5a791800-0d19-4fd9-87f9-e934aedbce59"))
                        .build()
                ),
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                callback,
            )
        }
    }

    override suspend fun awaitDevice(
        deviceId: String,
    ) {
        // withTimeoutOrNull yields null after 30 seconds, and the elvis below turns that into
        // TimeoutException.
        withTimeoutOrNull<Unit>(30_000) {
            suspendCancellableCoroutine { continuation ->
                val device = bluetoothManager?.adapter?.getRemoteDevice(deviceId)
                    ?: error("Unknown device")

                // An existing client is reused, so connecting an already-connected device queues a
                // new Connection on the same client instead of opening a second one.
                val (message, client) = if (activeConnections.containsKey(device)) {
                    "attempted connection to already connected device" to getConnection(deviceId)
                } else {
                    "attempting to connect to new device" to GattClient(context)
                }
                Logger.debug(message)

                // Timeout message
                continuation.invokeOnCancellation {
                    // On timeout or caller cancellation, the client is closed and its map entry
                    // dropped so no half-open connection stays registered.
                    Logger.debug("Connection attempt cancelled or timed out")
                    client.close()
                    activeConnections.remove(device)
                    continuation.resumeWithException(TimeoutException("Could not connect in time"))
                }

                // The ConnectCallback gets this service, the continuation and the device, and
                // finishes the suspended call from the GATT side.
                client.enqueueOperation(
                    Connection(device, ConnectCallback(this@RogerServiceImp, continuation, device))
                )
            }
        } ?: throw TimeoutException("Could not connect in time")
    }


    override suspend fun awaitConnection(deviceId: String): RogerProductId {
        // Unlike the connect calls, this uses withTimeout, so the caller sees
        // TimeoutCancellationException after 30 seconds.
        return withTimeout(30_000) {
            suspendCancellableCoroutine { continuation -> // Get GattClient instance
                Logger.debug("Start reading device information for $deviceId")
                val client = getConnection(deviceId)
                client.enqueueOperation(ReadDeviceInfo(object : ResultCallback {
                    override fun onComplete() {
                        // onComplete without an earlier onResult means nothing was read. If
                        // onResult already ran, resumeIfActive ignores this failure.
                        continuation.resumeIfActive(Result.failure(Error("failed to read device info")))
                    }

                    override fun onResult(result: RogerProductId) {
                        continuation.resumeIfActive(Result.success(result))
                    }
                }))


                continuation.invokeOnCancellation {
                    continuation.resumeWithException(
                        TimeoutException("Could not read in time")
                    )
                }
            }
        }
    }


    /**
     * For example, setRetry(addr, true) queues SwitchMode(LAPEL, false, true) and then
     * MuteMic(false), because autoConnect is passed as true.
     */
    override fun setRetry(address: String, enabled: Boolean) {
        connectDevice(address, MicMode.LAPEL, false, enabled, true)
    }

    override fun setAutoConnect(address: String, enabled: Boolean) {
        connectDevice(address, MicMode.TABEL, false, enabled, true)
    }

    override fun setPaired(address: String, value: Boolean) {
        Logger.debug("Muting mic for $address")
        getConnection(address).enqueueOperation(MuteMic(value))
    }

    override fun setConnected(address: String, value: Boolean) {
        Logger.debug("Muting audio for $address")
        getConnection(address).enqueueOperation(AudioInMute(value))
    }


    override fun setBonded(address: String, value: Boolean) {
        connectDevice(address, MicMode.POINTING, false, value, true)
    }

    override fun setEnabled(
        address: String,
        enabled: Boolean,
    ) {
        // Always switches to TABEL with the reset flag set, with enabled as the third argument,
        // and then unmutes.
        sendCommand(address, SwitchMode(MicMode.TABEL, true, enabled), true)
    }

    override fun addDevice(address: String, tableBeams: ActiveBeams) {
        Logger.debug("Write table beams")
        // Each beam becomes one bit of the mask built by toByteMask.
        getConnection(address).enqueueOperation(
            SetTableBeams(
                tableBeams.toList().toByteMask()
            )
        )
    }

    override fun observeDevice(address: String): Flow<RogerDeviceState> {
        Logger.debug("Requesting device state for $address")
        // Callers get a read-only view of the client's shared flow, so every subscriber sees the
        // same events.
        return getConnection(address).stateEvents.asSharedFlow()
    }


    override fun observeState(deviceId: String): Flow<BatteryState> {
        Logger.debug("Requesting battery state for $deviceId")
        return getConnection(deviceId).batteryEvents.asSharedFlow()

    }

    override fun observeConnection(address: String): Flow<DeviceIdHolder> {
        Logger.debug("Requesting connection state for $address")
        return getConnection(address).connectionEvents.asSharedFlow()

    }


    override fun connectDevice(
        id: String,
        micMode: MicMode,
        resetMic: Boolean,
        retry: Boolean,
        autoConnect: Boolean,
    ) {
        // The autoConnect argument only decides whether MuteMic(false) follows the SwitchMode.
        sendCommand(id, SwitchMode(micMode, resetMic, retry), autoConnect)
    }


    override fun setFlags(address: String, enabled: Boolean, enabledExtra: Boolean) {
        getConnection(address).enqueueOperation(OutputBooster(enabled, enabledExtra))
    }

    override suspend fun awaitState(deviceId: String) {
        // Scanning is stopped before connecting, and this variant allows 40 seconds instead of 30.
        stopScan()
        return withTimeoutOrNull(40_000) {
            suspendCancellableCoroutine { continuation ->
                val device = bluetoothManager?.adapter?.getRemoteDevice(deviceId)
                    ?: error("Unknown device")

                val (message, client) = if (activeConnections.containsKey(device)) {
                    "attempted connection to already connected device" to getConnection(deviceId)
                } else {
                    "attempting to connect to new device" to GattClient(context)
                }
                Logger.debug(message)


                continuation.invokeOnCancellation {
                    Logger.debug("Connection attempt cancelled or timed out")
                    client.close()
                    activeConnections.remove(device)
                    continuation.resumeWithException(
                        TimeoutException("Could not connect in time")
                    )
                }

                client.enqueueOperation(
                    Connection(device, ConnectCallback(this@RogerServiceImp, continuation, device))
                )
            }
        } ?: throw TimeoutException("Could not connect in time")
    }

    /**
     * Unlike getConnection, a device with no client is tolerated here, and only the map entry
     * removal takes effect.
     */
    override fun removeDevice(address: String) {
        val device = getDevice(address) // Get the device using the provided address

        val client = activeConnections[device] // Get the GattClient for the specific device
        client?.close() // Close the connection for this specific device
        activeConnections.remove(device) // Remove the device from the active connections map
    }

    override fun replaceDevice(address: String, tableBeams: ActiveBeams) {
        val client = getConnection(address)

        // The same beam mask as addDevice, sent through SetCustomMode with its first flag false.
        // updateDevice sends true.
        client.enqueueOperation(SetCustomMode(false, tableBeams.toList().toByteMask()))
    }

    override fun updateDevice(address: String, tableBeams: ActiveBeams) {
        val client = getConnection(address)

        client.enqueueOperation(SetCustomMode(true, tableBeams.toList().toByteMask()))
    }


    override fun setStatus(deviceId: String, useCustomOne: Boolean, enabled: Boolean) {

        // useCustomOne chooses between the two custom modes. The mode switch is always followed by
        // an unmute.
        val mode = if (useCustomOne) MicMode.CUSTOM1 else MicMode.CUSTOM2

        sendCommand(deviceId, SwitchMode(mode, false, enabled), true)
    }


    override val coroutineContext: CoroutineContext
        get() {
            // A new SupervisorJob is built on each access, so coroutines launched from this scope
            // share no parent job. They run on the main thread, dispatched immediately when
            // already there.
            return SupervisorJob().plus(Dispatchers.Main.immediate).plus(CoroutineName("RogerServiceCoroutine"))
        }


}
