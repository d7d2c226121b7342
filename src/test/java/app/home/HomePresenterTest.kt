/*
 * Builds HomePresenter by hand from real use cases over one PairedMicrophone and attaches a router
 * and view made by CallRecorder. It checks the first reports after connecting, then selects a mode
 * and checks both the microphone's state and the view.
 */
package app.home

import android.bluetooth.BluetoothManager
import android.content.Context
import app.analytics.HomeAnalytics
import app.common.ValueHolder
import app.connectivity.BluetoothConnector
import app.eventloop.BuildInfo
import app.firmware.FirmwareBannerPolicy
import app.model.BatteryIndicator
import app.model.DeviceMode
import app.session.SessionStoreImpl
import app.usecase.DeviceClient
import app.usecase.DeviceHelper
import com.galvemex.roger.myrogermic.R
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.microphone.FakeMicrophone
import testutil.PairedMicrophone
import testutil.CallRecorder

/** The home screen's presenter over the use cases, the device layer and the microphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    private val address = "00:11:22:33:44:55"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()

    @After
    fun tearDown() = FakeMicrophone.reset()

    @Test
    fun attachingConnectsAndShowsTheDeviceThenAModeSelectionSwitchesTheMicrophone() {
        // Table mode in auto, paired, both receivers, beams 1 and 2.
        val paired = PairedMicrophone(byteArrayOf(1, 3, 1, 1, 3), "home")
        val mic = paired.mic
        val context = paired.context
        val preferences = paired.preferences
        val store = paired.store
        val repository = paired.repository
        // A fresh SessionStoreImpl, so the revision asserted below can only come from this
        // presenter's connection.
        val session = SessionStoreImpl()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Arguments are positional; the three DeviceClient instances differ only in the number
        // each is built with.
        val presenter = HomePresenter(DeviceClient(repository, 1), DeviceHelper(repository, store), DeviceClient(repository, 2),
            ValueHolder(context.resources), DeviceClient(repository, 0), HomeAnalytics(), preferences, session,
            FirmwareBannerPolicy(session, ValueHolder(10)), ValueHolder(BluetoothConnector(context, adapter, BuildInfo())),
            BuildInfo(), Dispatchers.Main)

        // The presenter holds its view and router weakly; the test keeps them, as the fragment manager does.
        val router = recorder.of<HomeViewActions>()
        val view = recorder.of<HomeMvpView>()
        presenter.setRouter(router)
        presenter.setView(view)
        // Both names are awaited because the assertions below read the newest call of each.
        recorder.await("showUnpairDialog")
        recorder.await("showDeviceMode")

        // The assertions index arguments by position: the rename dialog's first argument carries
        // the device name, and the unpair dialog's third carries the mode and its fourth a flag.
        assertEquals("Mic A", recorder.last("showRenameDialog")[0])
        assertEquals(R.string.roger_connection_success, recorder.last("showStatusMessages")[0])
        assertEquals("FW-3", session.revision)
        // The starting bytes must be reported as AutoMode wrapping TableMode, not as plain
        // TableMode.
        assertEquals(DeviceMode.AutoMode(DeviceMode.TableMode), recorder.last("showUnpairDialog")[2])
        assertEquals(false, recorder.last("showUnpairDialog")[3])
        assertEquals(BatteryIndicator(80, R.drawable.battery_progress_bar), recorder.last("showDeviceMode")[0])

        presenter.selectMode(DeviceMode.PointingMode)
        // The predicate skips the earlier showUnpairDialog calls, whose third argument is still
        // the auto mode.
        recorder.await("showUnpairDialog") { it[2] == DeviceMode.PointingMode }
        // Byte 0 reads 2 afterwards, so the command reached the microphone and not only the view.
        assertEquals(2.toByte(), mic.state()[0])
        // Any showDeviceDetails call with PointingMode counts, since last would see only the
        // newest call.
        assertTrue(recorder.calls.any { it.first == "showDeviceDetails" && it.second[0] == DeviceMode.PointingMode })
        presenter.detachView(view)
        presenter.unsetRouter(router)
    }
}
