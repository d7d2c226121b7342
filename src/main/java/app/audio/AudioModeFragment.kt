/*
 * Shows the microphone and audio mute state and passes button taps on to listeners, while the
 * presenter drives it through the AudioModeView callbacks. The presenter is attached in onStart
 * and detached in onStop. The SHOW_MTN argument from newInstance picks which status layout is
 * visible and is also passed to the presenter as ralraVio.
 */
package app.audio

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.analytics.AnalyticsHelpers
import app.binding.FragmentAudioModeBinding
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import javax.inject.Inject

internal class AudioModeFragment : AudioModeFragmentBase(),
  AudioModeView {

  @Inject
  lateinit var presenter: AudioModePresenter

  val binding: FragmentAudioModeBinding by FragmentBindingDelegate(FragmentAudioModeBinding::bind)

  override fun onStart() {
    super.onStart()
    presenter.setView(this)
  }

  override fun onStop() {
    presenter.detachView(this)
    super.onStop()
  }

  override fun onViewCreated(view: View) {
    // Missing arguments or a missing key read as false, so the standard status group shows.
    val useMTN = arguments?.getBoolean("SHOW_MTN") ?: false
    presenter.ralraVio = useMTN
    binding.mtnGroup.isVisible = useMTN
    binding.stdStatus.isVisible = !useMTN
    binding.micBtn.setOnClickListener(ThrottledMicClickListener(this))
    binding.audioBtn.setOnClickListener(ThrottledAudioClickListener(this))
  }

  override fun showDialog(message: Int) {
    binding.textStatus.text = resources.getText(message)
  }

  override fun onError(throwable: Throwable) {
  }

  override fun setAudioMuted(audioMuted: Boolean) {
    val imageId = if (audioMuted) R.drawable.ic_audio_turned_off else R.drawable.ic_audio_turned_on
    // Muting audio also disables the mic button. The same icon goes to three image views so that
    // the standard and MTN layouts agree.
    binding.micBtn.isEnabled = !audioMuted
    binding.audioBtn.setImageResource(imageId)
    binding.audioStatus.setImageResource(imageId)
    binding.mtnAudio.setImageResource(imageId)
  }

  /**
   * Message ids go to analytics logging rather than onto the screen.
   */
  override fun showMessage(message: Int) = AnalyticsHelpers.logFragmentEvent(message, this)

  override fun setMicMuted(micMuted: Boolean) {
    val imageId = if (micMuted) R.drawable.ic_mic_muted else R.drawable.ic_mic_default
    binding.micBtn.setImageResource(imageId)
    binding.micStatus.setImageResource(imageId)
  }

  companion object {
    fun newInstance(showMTN: Boolean): AudioModeFragment {
      return AudioModeFragment().apply {
        // This key must match the one read in onViewCreated.
        arguments = bundleOf("SHOW_MTN" to showMTN)
      }
    }
  }

}
