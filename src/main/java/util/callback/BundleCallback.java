package util.callback;

import android.os.Bundle;

/**
 * Receives a Bundle; implementations are not shown.
 */
public interface BundleCallback {
    void onBundle(Bundle bundle);
}
