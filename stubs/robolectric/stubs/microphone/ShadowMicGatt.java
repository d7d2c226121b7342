package stubs.microphone;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Part of the microphone stand-in: Robolectric's BluetoothGatt, backed by the FakeMicrophone at
 * the device's address. Like a phone's stack it answers on the main looper and refuses a second
 * operation while one is outstanding.
 */
@Implements(BluetoothGatt.class)
public class ShadowMicGatt extends ShadowBluetoothGatt {
    @RealObject
    private BluetoothGatt gatt;
    private boolean busy;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static BluetoothGattCallback callback(BluetoothGatt gatt) {
        return ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback();
    }

    private FakeMicrophone mic() {
        return FakeMicrophone.find(gatt.getDevice().getAddress());
    }

    /** Set when the device connects the GATT client: a microphone in range accepts the link. */
    @Override
    public void setGattCallback(BluetoothGattCallback callback) {
        super.setGattCallback(callback);
        FakeMicrophone mic = mic();
        if (mic == null) return;
        post(() -> {
            mic.connectedGatt = gatt;
            mic.subscribed.clear();
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
        });
    }

    @Implementation
    @Override
    protected void close() {
        FakeMicrophone mic = mic();
        if (mic != null && mic.connectedGatt == gatt) mic.connectedGatt = null;
        super.close();
    }

    @Implementation
    @Override
    protected boolean discoverServices() {
        post(() -> callback(gatt).onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    @Implementation
    @Override
    protected List<BluetoothGattService> getServices() {
        FakeMicrophone mic = mic();
        return mic == null ? Collections.emptyList() : mic.services();
    }

    @Implementation
    @Override
    protected BluetoothGattService getService(UUID uuid) {
        FakeMicrophone mic = mic();
        return mic == null ? null : mic.service(uuid);
    }

    @Implementation
    @Override
    protected boolean requestMtu(int mtu) {
        // The requested MTU is always reported as granted, whereas Android reports the MTU the two
        // sides agree on, which may be smaller.
        post(() -> callback(gatt).onMtuChanged(gatt, mtu, BluetoothGatt.GATT_SUCCESS));
        return true;
    }

    @Implementation
    @Override
    protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        // This only checks the characteristic's properties and enables nothing, unlike Android,
        // which registers the client for the characteristic's notifications.
        return (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
    }

    @Implementation
    @Override
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        FakeMicrophone mic = mic();
        if (mic == null || busy) return false;
        busy = true;
        if (characteristic.getUuid().equals(FakeMicrophone.STATE)) mic.bond(gatt);
        post(() -> {
            busy = false;
            if (mic.connectedGatt != gatt) return;
            byte[] value = mic.read(characteristic.getUuid());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                callback(gatt).onCharacteristicRead(gatt, characteristic, value, BluetoothGatt.GATT_SUCCESS);
            } else {
                characteristic.setValue(value);
                callback(gatt).onCharacteristicRead(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
            }
        });
        return true;
    }

    @Implementation
    @Override
    protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        // The value is dropped and the call goes to writeDescriptor(descriptor). That method
        // subscribes the characteristic whatever the bytes, even a disable value, whereas Android
        // writes these bytes to the device.
        return writeDescriptor(descriptor) ? BluetoothStatusCodes.SUCCESS : BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        FakeMicrophone mic = mic();
        if (mic == null || busy) return false;
        busy = true;
        post(() -> {
            busy = false;
            mic.subscribed.add(descriptor.getCharacteristic().getUuid());
            callback(gatt).onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
        });
        return true;
    }

    @Implementation
    @Override
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        FakeMicrophone mic = mic();
        if (mic == null || busy) return BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY;
        busy = true;
        post(() -> {
            busy = false;
            callback(gatt).onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
            // writeType and the characteristic's UUID are ignored, so every successful write is
            // applied as a microphone command, unlike Android, which writes to the given
            // characteristic.
            mic.apply(value);
        });
        return BluetoothStatusCodes.SUCCESS;
    }

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return writeCharacteristic(characteristic, characteristic.getValue(), characteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
    }
}
