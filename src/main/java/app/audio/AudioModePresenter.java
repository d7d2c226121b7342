/*
 * A presenter for the audio mode screen. On view attach it shows a dialog and starts collecting
 * device state from the state source. Each state copies the device id and both mute flags into
 * fields and pushes the flags to the view. The throttled click listeners read selectedId, micMuted
 * and audioMuted to build the opposite mute request, so these fields are shared state between the
 * collector and the click handlers. onViewDetached cancels the collection and shows an exit
 * message.
 */
package app.audio;

import app.injection.BasePresenter;
import app.injection.BaseView;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.headset.MicModeParams;
import app.headset.RogerDeviceState;

import app.dialog.ui.ScopesKt;

import app.control.MuteControl;
import app.control.RalraVioStateSource;
import app.control.StateSource;

import logging.Logger;

import com.galvemex.roger.myrogermic.R;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AudioModePresenter extends BasePresenter<AudioModeView, BaseView> {
    /**
     * This is the second constructor argument, and the audio listener uses it. Swapping the
     * arguments would make each button mute the other channel.
     */
    public final MuteControl audioControl;
    /**
     * This mirrors the latest device state. It stays false until the first state arrives, so an
     * early click requests mute = true.
     */
    public boolean audioMuted;
    public final MuteControl micControl;
    public boolean micMuted;
    public boolean ralraVio;
    /**
     * The device id is null until the first state arrives, and the click listeners pass it on as
     * it is.
     */
    public String selectedId;
    /**
     * The handle of the running state collection. onViewDetached cancels it.
     */
    public Job stateJob;
    public final StateSource stateSource;

    @DebugMetadata(c = "com.galvemex.roger.myrogermic.ui.home.modes.audio.AudioModePresenter$onTakeView$1$1", f = "AudioModePresenter.kt", l = {}, m = "invokeSuspend")
    final class StateUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object state;

        public StateUpdateHandler(Continuation<? super StateUpdateHandler> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            StateUpdateHandler stateUpdateHandler = new StateUpdateHandler((Continuation) continuation);
            stateUpdateHandler.state = value;
            return (Continuation<Unit>) (Continuation) stateUpdateHandler;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            RogerDeviceState deviceState = (RogerDeviceState) this.state;
            // The fields are updated before the view, so a click arriving after this point already
            // toggles against the new state.
            AudioModePresenter.this.selectedId = deviceState.deviceId;
            MicModeParams micModeParams = deviceState.micModeParams;
            AudioModePresenter audioModePresenter = AudioModePresenter.this;
            audioModePresenter.micMuted = micModeParams.isMicMuted;
            audioModePresenter.audioMuted = micModeParams.isAudioInputMuted;
            AudioModePresenter presenter = AudioModePresenter.this;
            StringBuilder sb = new StringBuilder("AudioMode presenter got new state: MicMuted = ");
            sb.append(presenter.micMuted);
            sb.append(", audioMuted = ");
            sb.append(presenter.audioMuted);
            Logger.debug(sb.toString());
            // getView() is fetched and null-checked before each call, because the view may be
            // detached while a state is still being delivered.
            AudioModeView audioView = AudioModePresenter.this.getView();
            if (audioView != null) {
                audioView.setAudioMuted(AudioModePresenter.this.audioMuted);
            }
            AudioModeView micView = AudioModePresenter.this.getView();
            if (micView != null) {
                micView.setMicMuted(AudioModePresenter.this.micMuted);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object value, Object completion) {
            // Unlike the button collectors, the result of invokeSuspend is passed back to the
            // caller.
            return ((StateUpdateHandler) (Object) create((RogerDeviceState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public AudioModePresenter(CoroutineDispatcher baseTaskHandler, MuteControl muteControl, MuteControl muteControl2, RalraVioStateSource ralraVioStateSource) {
        super(baseTaskHandler);
        // This is the first MuteControl argument, and the mic listener uses it.
        this.micControl = muteControl;
        this.audioControl = muteControl2;
        this.stateSource = ralraVioStateSource;
    }

    @Override
    public final void onViewAttached() {
        CoroutineScope connectionState;
        // Without a presenter scope, the method returns before the dialog or the collection
        // starts, so stateJob stays as it was.
        if (this.job == null || (connectionState = this.job) == null) {
            return;
        }
        // ralraVio picks the dialog text here, and the exit message in onViewDetached.
        int i = this.ralraVio ? R.string.MTN_DIALOG_TITLE : R.string.SPECIAL_MODE_AUDIO_MESSAGE;
        AudioModeView view = getView();
        if (view != null) {
            view.showDialog(i);
        }
        // The cast holds because the constructor only accepts a RalraVioStateSource. The job
        // is kept so onViewDetached can cancel it.
        this.stateJob = ScopesKt.launchCollect(((RalraVioStateSource) this.stateSource).stateFlow(), connectionState, new StateUpdateHandler(null));
    }

    @Override
    public final void onViewDetached() {
        Job job = this.stateJob;
        if (job != null) {
            // Cancelling stops any further state from reaching a view that is going away.
            job.cancel(null);
        }
        AudioModeView view = getView();
        if (view != null) {
            // The exit message is sent before the base class drops the view, so getView() can
            // still return it here.
            view.showMessage(this.ralraVio ? R.string.exit_ralravio_mode : R.string.exit_audio_mode);
        }
    }
}
