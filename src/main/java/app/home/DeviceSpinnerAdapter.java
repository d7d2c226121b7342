/*
 * Adapter that feeds a list of devices to a drop-down. Each row is an item_drop_down view whose
 * itemDeviceName text is the device's name, and row ids come from the device id's hash. The list
 * passed in is held by reference, so the adapter reads whatever that list holds at the time of
 * each call.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import java.util.ArrayList;
import java.util.List;

public final class DeviceSpinnerAdapter extends BaseAdapter {
    public final List<MapiDevice> devices;
    public final LayoutInflater inflater;

    public DeviceSpinnerAdapter(ArrayList devices, Context context) {
        this.devices = devices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.devices.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.devices.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Row ids are the hashCode of the device id, so two devices whose ids hash alike get the
        // same row id.
        return this.devices.get(i).getId().hashCode();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup parent) {
        // A recycled row view is reused and only its text is replaced. A new row is inflated
        // without attaching it to parent, because the list view attaches the returned view itself.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_drop_down, parent, false);
        }
        TextView itemDeviceName = (TextView) view.findViewById(R.id.itemDeviceName);
        itemDeviceName.setText(this.devices.get(i).getName());
        return view;
    }
}
