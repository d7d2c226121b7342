/*
 * Defines a callback that is handed a state callback and is then told of a dismissal or given a
 * text message.
 */
package app.dialog.callbacks;

public interface DialogResultCallback {
    void setStateCallback(DialogStateCallback dialogStateCallback);

    void onDismiss();

    void onMessage(String message);
}
