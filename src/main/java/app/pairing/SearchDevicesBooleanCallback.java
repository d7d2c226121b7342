/*
 * Callback for a boolean outcome that tells the search router a permission was denied when the
 * value is false; a true value causes no call.
 */
package app.pairing;

import kotlin.jvm.internal.Lambda;

import com.galvemex.roger.myrogermic.ui.pairing.SearchDevicesFragment;

import app.injection.BasePresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SearchDevicesBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SearchDevicesFragment fragment;

    public SearchDevicesBooleanCallback(SearchDevicesFragment searchDevicesFragment) {
        super(1);
        this.fragment = searchDevicesFragment;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxes the Boolean, so a null argument throws NullPointerException.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        BasePresenter<?, SearchDevicesView> presenter = this.fragment.getPresenter();
        if (!it) {
            // When no router is attached, the denial is dropped without notice.
            SearchDevicesView searchDevicesView = (SearchDevicesView) presenter.getRouter();
            if (searchDevicesView != null) {
                searchDevicesView.onPermissionDenied();
            }
        }
    }
}
