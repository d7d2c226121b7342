/*
 * The view callbacks that the presenter drives: a dialog or a message by string resource id, plus
 * two mute indicators.
 */
package app.audio;

import app.injection.ErrorHandler;

public interface AudioModeView extends ErrorHandler {
    void showDialog(int messageId);

    void showMessage(int messageId);

    void setAudioMuted(boolean muted);

    void setMicMuted(boolean muted);
}
