/*
 * Receives a dialog's outcome, either as a result Bundle or as a cancellation.
 */
package app.dialog.callbacks;

import android.os.Bundle;

public interface DialogStateCallback {
    void onResult(Bundle bundle);

    void onCancel();
}
