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
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.microphone.FakeMicrophone
import testutil.PairedMicrophone
import testutil.onMainLooper
import java.lang.reflect.Proxy

/** The home screen's presenter over the use cases, the device layer and the microphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {
    private val address = "00:11:22:33:44:55"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as T

    private fun last(name: String) = calls.last { it.first == name }.second

    private fun awaitCall(name: String, check: (List<Any?>) -> Boolean = { true }) = onMainLooper {
        while (calls.none { it.first == name && check(it.second) }) delay(100)
    }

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
        val session = SessionStoreImpl()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val presenter = HomePresenter(DeviceClient(repository, 1), DeviceHelper(repository, store), DeviceClient(repository, 2),
            ValueHolder(context.resources), DeviceClient(repository, 0), HomeAnalytics(), preferences, session,
            FirmwareBannerPolicy(session, ValueHolder(10)), ValueHolder(BluetoothConnector(context, adapter, BuildInfo())),
            BuildInfo(), Dispatchers.Main)

        // The presenter holds its view and router weakly; the test keeps them, as the fragment manager does.
        val router = recorder<HomeViewActions>()
        val view = recorder<HomeMvpView>()
        presenter.setRouter(router)
        presenter.setView(view)
        awaitCall("showUnpairDialog")
        awaitCall("showDeviceMode")

        assertEquals("Mic A", last("showRenameDialog")[0])
        assertEquals(R.string.roger_connection_success, last("showStatusMessages")[0])
        assertEquals("FW-3", session.revision)
        assertEquals(DeviceMode.AutoMode(DeviceMode.TableMode), last("showUnpairDialog")[2])
        assertEquals(false, last("showUnpairDialog")[3])
        assertEquals(BatteryIndicator(80, R.drawable.battery_progress_bar), last("showDeviceMode")[0])

        presenter.selectMode(DeviceMode.PointingMode)
        awaitCall("showUnpairDialog") { it[2] == DeviceMode.PointingMode }
        assertEquals(2.toByte(), mic.state()[0])
        assertTrue(calls.any { it.first == "showDeviceDetails" && it.second[0] == DeviceMode.PointingMode })
        presenter.detachView(view)
        presenter.unsetRouter(router)
    }
}
