/*
 * RecyclerView adapter for the paired-device list. Each row shows the device name, a connected or
 * disconnected label in green or red, and an icon when the device is selected. The devices field
 * starts empty and is read on every count and bind, so assigning a new list does not by itself
 * refresh the rows. Row clicks go to onDeviceSelected and icon clicks go to onStatusClick, each
 * through a debounced listener created on every bind.
 */
package app.ui.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintTextImageBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.model.entity.MapiDevice;
import com.galvemex.roger.myrogermic.ui.settings.DeviceSelectHandler;
import com.galvemex.roger.myrogermic.ui.settings.DeviceStatusHandler;

import java.util.List;

import androidx.core.util.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class PairedDevicesAdapter extends RecyclerView.Adapter {

    public final Function1<MapiDevice, Unit> onDeviceSelected;
    public final Function1<MapiDevice, Unit> onStatusClick;
    /**
     * This field is public and mutable. Count and bind read it directly, so every bound position
     * must be within its current size.
     */
    public List<MapiDevice> devices;

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintTextImageBinding binding;

        public DeviceViewHolder(ConstraintTextImageBinding binding) {
            super(binding.container);
            this.binding = binding;
        }
    }

    public PairedDevicesAdapter(DeviceSelectHandler onDeviceSelected, DeviceStatusHandler onStatusClick) {
        this.onDeviceSelected = onDeviceSelected;
        this.onStatusClick = onStatusClick;
        // Starts as the shared empty list, so the adapter shows zero rows until a list is
        // assigned.
        devices = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        MapiDevice device = devices.get(position);
        ConstraintTextImageBinding binding = holder.binding;
        binding.firstText.setText(device.getName());

        // first is the label string and second is the color resource. A connected device gets the
        // connected label in primary green; any other device gets the disconnected label in alert
        // red.
        Pair<Integer, Integer> connectionStatus = device.getConnected() ?
                new Pair<>(R.string.SETTINGS_ROGER_STATUS_CONNECTED, R.color.primary_green) :
                new Pair<>(R.string.SETTINGS_ROGER_STATUS_DISCONNECTED, R.color.alert_red);
        binding.secondText.setText(connectionStatus.first);
        binding.secondText.setTextColor((ContextCompat.getColor(binding.container.getContext(), connectionStatus.second)));

        // An unselected device gets no drawable, which clears any icon left from the device this
        // recycled row showed before.
        binding.imageView.setImageDrawable(device.getSelected()
                ? ContextCompat.getDrawable(binding.container.getContext(), R.drawable.ic_device_selected)
                : null);

        View root = binding.container;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Each bind replaces the old listeners, so a recycled row calls back with its current
        // device; this also resets the row's 300 ms click window.
        root.setOnClickListener(new DeviceSelectClickListener(this, device));

        View deviceStatusIcon = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(deviceStatusIcon, "deviceStatusIcon");

        deviceStatusIcon.setOnClickListener(new DeviceStatusClickListener(this, device));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paired_device, parent, false);
        // missingId tracks the view currently being looked up, so a failed lookup reports that id.
        // The lookups run in order: deviceName, deviceStatus, deviceStatusIcon, rightChevron.
        int missingId = R.id.deviceName;
        MaterialTextView deviceName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.deviceName);
        if (deviceName != null) {
            missingId = R.id.deviceStatus;
            MaterialTextView deviceStatus = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.deviceStatus);
            if (deviceStatus != null) {
                missingId = R.id.deviceStatusIcon;
                ImageView deviceStatusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.deviceStatusIcon);
                if (deviceStatusIcon != null) {
                    missingId = R.id.rightChevron;
                    // rightChevron must exist in the layout but is not kept in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightChevron) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        ConstraintTextImageBinding binding = new ConstraintTextImageBinding(layout, deviceName, deviceStatus, deviceStatusIcon);
                        return new DeviceViewHolder(binding);
                    }
                }
            }
        }
        // If any required child is missing, creating the holder fails with a NullPointerException
        // that names the resource. For example, it names deviceStatus when the name view was found
        // but the status view was not.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
