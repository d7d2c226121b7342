/*
 * Router callback the multiple-device screen uses to begin a search.
 */
package app.pairing;

import app.injection.BaseView;

public interface MultipleDevicePairedView extends BaseView {
    void startSearch();
}
