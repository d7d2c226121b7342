package app.headset;

import ble.gatt.DeviceInfoListener;
import ble.gatt.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ReadDeviceInfo extends Message {
    public final ResultCallback listener;

    /**
     * The DeviceInfoListener argument is stored under the wider ResultCallback type.
     */
    public ReadDeviceInfo(DeviceInfoListener listener) {
        this.listener = listener;
    }

    public final ResultCallback getListener() {
        return listener;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReadDeviceInfo)) {
            return false;
        }
        return Intrinsics.areEqual(listener, ((ReadDeviceInfo)object).listener);
    }

    @Override
    public final int hashCode() {
        // listener must be non-null, or this throws.
        return listener.hashCode();
    }

    @Override
    public final String toString() {
        return "ReadDeviceInfo(listener=" + listener + ')';
    }
}
