/*
 * Attaches AudioModePresenter to a view built by CallRecorder over a connected PairedMicrophone.
 * It then clicks the fragment's throttled listeners and waits for each change to come back to the
 * view.
 */
package app.audio

import android.content.Context
import app.usecase.DeviceCommand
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

/** The audio screen's mic and audio buttons, through its presenter, over the microphone stand-in. */
@RunWith(RobolectricTestRunner::class)
class AudioModeTest {
    private val address = "00:11:22:33:44:55"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val recorder = CallRecorder()

    /**
     * Matches a call of name whose first argument equals value. A call with no arguments matches
     * only when value is null, because firstOrNull then gives null.
     */
    private fun awaitCall(name: String, value: Any?) = recorder.await(name) { it.firstOrNull() == value }

    @After
    fun tearDown() = FakeMicrophone.reset()

    @Test
    fun theButtonsMuteTheMicrophoneAndItsAudioInputAndTheScreenFollows() {
        // Audio-input mode, paired, nothing muted.
        val paired = PairedMicrophone(byteArrayOf(3, 1, 1, 0, 0), "audio")
        paired.connect()
        val repository = paired.repository
        val store = paired.store

        val presenter = AudioModePresenter(Dispatchers.Main, DeviceCommand(repository, 2), DeviceCommand(repository, 0), DeviceHelper(repository, store))
        val view = recorder.of<AudioModeView>()
        presenter.setView(view)
        // Waiting for the first unmuted report means the taps below start from a view that already
        // shows the microphone's state.
        awaitCall("setMicMuted", false)
        // The fragment is built but never added to an activity; only its presenter is set.
        val fragment = AudioModeFragment().also { it.presenter = presenter }

        ThrottledMicClickListener(fragment).onClick(null)
        awaitCall("setMicMuted", true)
        ThrottledAudioClickListener(fragment).onClick(null)
        awaitCall("setAudioMuted", true)
        // Both flags come back from the microphone's state, as the presenter read it.
        assertTrue(presenter.micMuted && presenter.audioMuted)

        presenter.detachView(view)
        // last gives the argument list of the newest showMessage call, hence a one-element list
        // holding the resource id.
        assertEquals(listOf(R.string.exit_audio_mode), recorder.last("showMessage"))
    }
}
