/*
 * Exercises the device repository, the service and its GATT client against one installed fake
 * microphone, with no screens. setUp grants the Bluetooth permissions and installs the microphone.
 * It stores the microphone as the only known device in a ValueHolder over a "test" preferences
 * file, and builds the service and repository over them. Each test connects through
 * ConnectDeviceCoroutine, then runs repository operations. Flow-body operations run through
 * emitted, and service flows are read with awaitFirst; both spin the main looper until a value
 * arrives. tearDown removes the microphone.
 */
package device.repository

import android.Manifest
import android.content.Context
import app.common.ValueHolder
import app.headset.ActiveBeams
import app.headset.BatteryState
import app.headset.MicMode
import app.headset.MicModeParams
import app.headset.ReceiverPairingState
import app.headset.RogerDeviceState
import app.headset.RogerProductId
import app.headset.RogerStateParams
import app.preferences.AppPreferences
import app.tracking.TrackingService
import bridator.RogerServiceImp
import com.galvemex.roger.myrogermic.model.entity.MapiDevice
import device.model.Beam
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.microphone.FakeMicrophone
import testutil.awaitFirst
import testutil.emitted
import testutil.onMainLooper
import java.net.ConnectException

/** The repository, the service and the GATT client over the microphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceLayerTest {
    private val address = "00:11:22:33:44:55"
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var mic: FakeMicrophone
    private lateinit var service: RogerServiceImp
    private lateinit var store: ValueHolder
    private lateinit var repository: DeviceRepositoryImpl
    private val device = MapiDevice(address, "Mic A", true, false)

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Table mode, both receivers, paired, auto mode, beams 1 and 2.
        mic = FakeMicrophone.install(address, "Mic A", byteArrayOf(1, 3, 1, 1, 3), 80, true,
            "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        val preferences = AppPreferences(context.getSharedPreferences("test", 0), TrackingService(context))
        store = ValueHolder(preferences)
        // The repository finds the device through this store, which is also where forgetting and
        // saving custom modes write.
        store.setDevices(mapOf(address to device))
        service = RogerServiceImp(context)
        repository = DeviceRepositoryImpl(service, preferences, store)
    }

    @After
    fun tearDown() = FakeMicrophone.reset()

    /**
     * Runs the connect flow body up to its first emission. A failure is thrown from here, which is
     * how the refused-bond test sees it.
     */
    private fun connect() = emitted { ConnectDeviceCoroutine(repository, device)(this) }

    @Test
    fun scanFindsTheMicrophone() {
        // The channel has no buffer, so the listener's send waits until the flow below receives.
        val found = Channel<MapiDevice>()
        service.setListener(SubscribeDevices(found))
        // The first device the scan reports must be the installed microphone, the only one in
        // range.
        val first = found.receiveAsFlow().awaitFirst()
        assertEquals(address, first.id)
        assertEquals("Mic A", first.name)
    }

    @Test
    fun connectingReadsStateBatteryAndProductId() {
        connect()
        // The expected state is compared whole, so any field read differently from the installed
        // state bytes fails the test.
        val expected = RogerDeviceState(address, MicMode.TABEL, ReceiverPairingState(true, true),
            RogerStateParams(true, false, false, false, false),
            MicModeParams(true, false, false, false, false, false, false),
            ActiveBeams(true, true, false, false, false, false))
        assertEquals(expected, service.observeDevice(address).awaitFirst())
        assertEquals(BatteryState(address, 80), service.observeState(address).awaitFirst())
        assertEquals(RogerProductId("Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4"),
            emitted { ReadDeviceInformationCoroutine(repository, address)(this) })
        // single fails on zero connections or on more than one.
        assertTrue(service.getConnectedDevices().single().connectionStatus)
    }

    @Test
    fun commandsChangeTheMicrophoneAndComeBackAsState() {
        connect()
        // Each command waits for its own result before the next starts, so the writes reach the
        // microphone in this order.
        SwitchToPointingAction(repository, address, true)().awaitFirst()
        emitted { MuteMicCoroutine(repository, true, address)(this) }
        emitted { MuteAudioCoroutine(repository, true, address)(this) }
        emitted { EnableRangeExtenderCoroutine(repository, address, true, false)(this) }
        // Six beams, with only the last one (index 5) switched on.
        SetBeamsAction(repository, address, List(6) { Beam(it, it == 5) })().awaitFirst()
        // An empty looper run delivers pending writes and notifications before the state is read.
        onMainLooper { }
        // Compares the microphone's raw state with the bytes expected after all five commands.
        assertArrayEquals(byteArrayOf(2, 3, 5, 0b1110, 0b100000), mic.state())
        val state = service.observeDevice(address).awaitFirst()
        assertEquals(MicMode.POINTING, state.micMode)
        assertTrue(state.micModeParams.isMicMuted && state.micModeParams.isAudioInputMuted)
        assertTrue(state.stateParams.boosterEnabled)
        assertEquals(ActiveBeams(false, false, false, false, false, true), state.activeBeams)
        // A battery change on the microphone side must reach observeState as a new value, 42 in
        // place of 80.
        mic.setBattery(42)
        onMainLooper { }
        assertEquals(BatteryState(address, 42), service.observeState(address).awaitFirst())
    }

    @Test
    fun savingCustomModesFillsSlotOneThenSlotTwo() {
        connect()
        // The first two beams (indices 0 and 1) are switched on.
        val beams = List(6) { Beam(it, it < 2) }
        SaveCustomModeAction(repository, address, beams, "Desk")().awaitFirst()
        SaveCustomModeAction(repository, address, beams, "Room")().awaitFirst()
        onMainLooper { }
        val saved = store.getDevices().getValue(address)
        // Saving twice fills slot one, then slot two; the second save does not overwrite the
        // first.
        assertEquals("Desk" to "Room", saved.customMode1Name to saved.customMode2Name)
        assertTrue(saved.hasCustomMode1 && saved.hasCustomMode2)
        // Checks that both bits under mask 0x30 of the fourth state byte are set on the
        // microphone.
        assertEquals(0x30, mic.state()[3].toInt() and 0x30)
    }

    @Test
    fun forgettingRemovesTheDeviceAndItsConnection() {
        connect()
        // The forget flow body emits true, and both the store and the service's connections are
        // then empty.
        assertTrue(emitted { ForgetDeviceCoroutine(repository, device)(this) })
        assertTrue(store.getDevices().isEmpty())
        assertTrue(service.getConnectedDevices().isEmpty())
    }

    @Test
    fun refusedBondingFailsTheConnection() {
        // Clears the microphone setUp installed, so the reinstalled one is the only one at this
        // address.
        FakeMicrophone.reset()
        mic = FakeMicrophone.install(address, "Mic A", byteArrayOf(1, 3, 1, 1, 3), 80, false,
            "Maker", "M-1", "SN-7", "HW-2", "FW-3", "SW-4")
        mic.refuseBonding()
        // runCatching turns the failure into a value so its type can be checked. If connect
        // succeeded, failure is null and the message below reads "null".
        val failure = runCatching { connect() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ConnectException)
        // The failed connection leaves no entry for this device in the service's active
        // connections.
        assertFalse(service.activeConnections.containsKey(
            android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)))
    }
}
