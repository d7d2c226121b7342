/*
 * Navigation argument holder for the pairing screen, carrying one required MapiDevice. fromBundle
 * rebuilds it from a Bundle's "device" entry and fails fast when that entry is missing, null, or
 * of a type a bundle cannot hold; equals, hashCode and toString depend only on the device.
 */
package app.pairing;

import android.os.Bundle;
import android.os.Parcelable;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class PairingFragmentArgs implements NavArgs {

    public final MapiDevice device;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingFragmentArgs)) {
            return false;
        }
        PairingFragmentArgs pairingFragmentArgs = (PairingFragmentArgs) obj;
        return Intrinsics.areEqual(this.device, pairingFragmentArgs.device);
    }

    @Override
    public final int hashCode() {
        // Relies on device being non-null, which fromBundle enforces; a null passed to the
        // constructor throws NullPointerException here.
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "PairingFragmentArgs(device=" + this.device + ")";
    }

    public PairingFragmentArgs(MapiDevice device) {
        this.device = device;
    }

    public static final PairingFragmentArgs fromBundle(Bundle bundle) {
        MapiDevice mapiDevice;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set so the stored device can be unmarshalled with the app's own
        // classes.
        bundle.setClassLoader(PairingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("device")) {
            // Checked at run time: unless MapiDevice is Parcelable or Serializable,
            // UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(MapiDevice.class) || Serializable.class.isAssignableFrom(MapiDevice.class)) {
                // The untyped get is cast to MapiDevice, so a value of another type under "device"
                // throws ClassCastException.
                mapiDevice = (MapiDevice) bundle.get("device");
                if (mapiDevice == null) {
                    throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MapiDevice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        return new PairingFragmentArgs(mapiDevice);
    }
}
