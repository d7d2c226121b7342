/*
 * On attach it collects the device state stream and redraws the view for every new state, keeping
 * the latest one. onMicClicked sends the opposite of the last known mute flag. No result is
 * handled there; the redraw comes only from the state collector. All collection runs in the
 * presenter's scope, so nothing starts while there is none.
 */
package app.ralravio

import app.control.MuteControl
import app.control.StateSource
import app.dialog.ui.launchCollect
import app.headset.RogerDeviceState
import app.injection.BasePresenter
import app.injection.BaseView
import com.galvemex.roger.myrogermic.R
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Presenter mode, alone or in a multi-talker network (isMtnMode): shows whether the microphone
 * picks up and lets the user mute and unmute it.
 */
class RalravioModePresenter(
    private val micControl: MuteControl,
    private val stateSource: StateSource,
    dispatcher: CoroutineDispatcher
) : BasePresenter<AudioModePresenter, BaseView>(dispatcher) {

    /**
     * Must be set before attach: it decides whether the title is set on attach and the exit toast
     * is shown on detach.
     */
    var isMtnMode = false
    /**
     * Null until the first state arrives; until then onMicClicked does nothing and the exit toast
     * gets 0.
     */
    private var state: RogerDeviceState? = null

    /**
     * Public wrappers so the fragment can attach and detach itself as the view.
     */
    fun attach(view: AudioModePresenter) = setView(view)

    fun detach(view: AudioModePresenter) = detachView(view)

    override fun onViewAttached() {
        if (isMtnMode) view?.setDialogTitle()
        // Without a scope nothing is collected, though the title above is already set.
        val scope = scope ?: return
        launchCollect(stateSource.stateFlow(), scope) { newState ->
            state = newState
            // The mute flag drives both colour and alpha: muted gives divider_color at 0.5f,
            // unmuted gives primary_green at 1f.
            val muted = newState.micModeParams.isMicMuted
            // In auto mode the microphone's position holds the mode: the lock shows it.
            view?.setLockVisible(newState.micModeParams.micModeAuto)
            view?.setLockIcon(R.drawable.ic_lock)
            view?.updateStatus(
                StatusUiModel(
                    StatusUiModel.ColorState(StatusUiModel.TintColor(if (muted) R.color.divider_color else R.color.primary_green), if (muted) 0.5f else 1f),
                    if (muted) R.drawable.ic_mic_muted else R.drawable.ic_mic_default,
                    if (newState.stateParams.isPaired) R.drawable.ic_status_success else R.drawable.ic_status_error
                )
            )
        }
    }

    override fun onViewDetached() {
        // Passes the ordinal of the last mic mode, or 0 when no state or mode is known.
        if (isMtnMode) view?.showExitToast(state?.micMode?.ordinal ?: 0)
    }

    fun onMicClicked() {
        val current = state ?: return
        val scope = scope ?: return
        // Asks for the opposite of the current flag; for example, a muted microphone is sent
        // false. The empty collector only makes the flow run.
        launchCollect(micControl.muteFlow(current.deviceId, !current.micModeParams.isMicMuted), scope) { }
    }
}
