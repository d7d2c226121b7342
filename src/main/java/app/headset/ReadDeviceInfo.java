/*
 * Message that carries a ResultCallback and is compared and hashed through that callback alone.
 */
package app.headset;

import ble.gatt.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ReadDeviceInfo extends Message {
    public final ResultCallback listener;

    public ReadDeviceInfo(ResultCallback listener) {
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
        // This check is null-safe, so two messages with null listeners are equal. hashCode,
        // however, needs a non-null listener.
        return Intrinsics.areEqual(listener, ((ReadDeviceInfo)object).listener);
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }

    @Override
    public final String toString() {
        return "ReadDeviceInfo(listener=" + listener + ')';
    }
}
