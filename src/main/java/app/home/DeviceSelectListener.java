/*
 * Handles a tap on a row in the device popup. It finds the tapped device in the fragment's
 * popupAdapter by position and shows its name in the deviceName view. It then records the device
 * as the presenter's selection in deviceSource, asks the presenter to fetch the device, and closes
 * the popup.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DeviceSelectListener implements android.widget.AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final HomeFragment fragment;

    public DeviceSelectListener(HomeFragment fragment, ListPopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        HomeFragment fragment = this.fragment;
        ListPopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // popupAdapter must be set before any row is tapped; while it is null the method throws an
        // uninitialized-property exception instead of selecting anything.
        DeviceSpinnerAdapter deviceSpinnerAdapter = fragment.popupAdapter;
        if (deviceSpinnerAdapter != null) {
            // position indexes the adapter's devices list directly, so the popup must show rows in
            // that list's order.
            MapiDevice mapiDevice = deviceSpinnerAdapter.devices.get(position);
            fragment.getBinding().deviceName.setText(mapiDevice.getName());
            HomePresenter presenter = fragment.getPresenter();
            presenter.deviceSource.select(mapiDevice);
            presenter.fetchDevice();
            popupWindow.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("popupAdapter");
        throw null;
    }
}
