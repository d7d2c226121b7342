/*
 * A click handler that toggles mic mute. It gets the opposite of micMuted from the presenter's mic
 * MuteControl as a flow for selectedId and collects it in the presenter scope. The 300 ms throttle
 * works as in the audio listener.
 */
package app.audio;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import app.dialog.ui.ScopesKt;

public final class ThrottledMicClickListener implements View.OnClickListener {
    public final AudioModeFragment fragment;
    public long lastClickTime;

    public ThrottledMicClickListener(AudioModeFragment audioModeFragment) {
        this.fragment = audioModeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is recorded after every click, so a click is accepted only 300 ms or more
        // after the previous click, whether or not that one was accepted.
        if (currentTimeMillis >= this.lastClickTime + 300) {
            AudioModePresenter presenter = this.fragment.getPresenter();
            CoroutineScope connectionState = presenter.job;
            if (connectionState != null) {
                ScopesKt.launchCollect(presenter.micControl.muteFlow(presenter.selectedId, !presenter.micMuted), connectionState, new MicBtnClickedContinuation(null));
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}
