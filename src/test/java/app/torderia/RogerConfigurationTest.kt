/*
 * Tests the configuration presenter against a paired, connected fake microphone. Setting its view
 * and router makes it show the device's name, and forgetting the only stored device empties the
 * store and routes to adding a new device. The view and router are proxies from CallRecorder, and
 * the test waits on recorded calls instead of screens. tearDown removes the installed microphones.
 */
package app.torderia

import android.content.Context
import app.session.SessionStoreImpl
import app.usecase.DeviceClient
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

/** The device configuration screen's presenter over the repository and the microphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class RogerConfigurationTest {
    private val address = "00:11:22:33:44:55"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()

    @After
    fun tearDown() = FakeMicrophone.reset()

    @Test
    fun theScreenShowsTheDeviceAndForgettingTheOnlyDeviceGoesBack() {
        // PairedMicrophone stores this microphone as the only known device in a preferences file
        // named "config", and connect must finish before the presenter uses it.
        val paired = PairedMicrophone(byteArrayOf(1, 3, 1, 1, 3), "config")
        paired.connect()
        val repository = paired.repository
        val store = paired.store
        val device = paired.device

        val presenter = RogerConfigurationPresenter(Dispatchers.Main, repository, DeviceClient(repository, 1), SessionStoreImpl())
        presenter.device = device
        // The presenter holds its view and router weakly; the test keeps them, as the fragment manager does.
        val view = recorder.of<TordeRiaView>()
        val router = recorder.of<RogerNavigator>()
        presenter.setView(view)
        presenter.setRouter(router)
        // The presenter pushes the name asynchronously, so the test waits for the call before
        // reading its single argument.
        recorder.await("setDeviceName")
        assertEquals(listOf("Mic A"), recorder.calls.first { it.first == "setDeviceName" }.second)

        // The forgotten device is the only one stored, so the presenter routes to adding a new
        // device instead of to another paired one.
        presenter.forgetCurrentDevice()
        recorder.await("toAddNewDevice")
        // Once the route was taken, the store holds no devices.
        assertTrue(store.getDevices().isEmpty())
        presenter.detachView(view)
        presenter.unsetRouter(router)
    }
}
