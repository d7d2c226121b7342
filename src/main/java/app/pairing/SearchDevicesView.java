/*
 * Actions the search screen's router performs for the search presenter.
 */
package app.pairing;

import app.injection.BaseView;

/** Where the search screen leads. */
public interface SearchDevicesView extends BaseView {
    void restartSearch();

    void onPermissionDenied();

    void showBluetoothDisabled();
}
