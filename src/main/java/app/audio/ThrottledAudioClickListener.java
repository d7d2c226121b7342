/*
 * A click handler that toggles audio input mute. It asks the presenter's audio MuteControl for its
 * repository, builds a MuteAudioCoroutine that requests the opposite of the current audioMuted for
 * selectedId, wraps it in a FlowWrapper and collects it in the presenter scope. Clicks closer
 * together than 300 ms are ignored.
 */
package app.audio;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import device.repository.DeviceRepositoryImpl;
import device.repository.MuteAudioCoroutine;

import app.dialog.ui.ScopesKt;

import app.control.MuteControl;

import flows.FlowWrapper;

public final class ThrottledAudioClickListener implements View.OnClickListener {
    public final AudioModeFragment fragment;
    public long lastClickTime;

    public ThrottledAudioClickListener(AudioModeFragment audioModeFragment) {
        this.fragment = audioModeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime is updated even for ignored clicks, so steady tapping keeps being dropped.
        // With clicks at 0, 200 and 450 ms, the one at 0 fires (last starts at 0), 200 is dropped
        // and sets last to 200, and 450 is dropped because 450 < 500.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            AudioModePresenter presenter = this.fragment.getPresenter();
            CoroutineScope connectionState = presenter.job;
            // Without a presenter scope the click is dropped, but it still counts for throttling.
            if (connectionState != null) {
                MuteControl audioControl = presenter.audioControl;
                // The cast requires the repository to be a DeviceRepositoryImpl. Any other
                // implementation throws ClassCastException here.
                DeviceRepositoryImpl repository = (DeviceRepositoryImpl) audioControl.getRepository();
                MuteAudioCoroutine muteAudio = new MuteAudioCoroutine(repository, !presenter.audioMuted, presenter.selectedId);
                ScopesKt.launchCollect(new FlowWrapper<>(muteAudio), connectionState, new AudioBtnClickedContinuation(null));
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}
