/*
 * Navigation arguments for the device configuration screen, carrying one required device.
 * fromBundle reads and validates the device from a Bundle, and equality, hashing and the string
 * form depend on the device alone.
 */
package app.torderia;

import android.os.Bundle;
import android.os.Parcelable;

import com.galvemex.roger.myrogermic.model.entity.MapiDevice;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


import androidx.navigation.NavArgs;

public final class RogerConfigurationFragmentArgs implements NavArgs {

    public final MapiDevice device;

    public RogerConfigurationFragmentArgs(MapiDevice device) {

        this.device = device;
    }

    public static final RogerConfigurationFragmentArgs fromBundle(Bundle bundle) {

        // Setting the class loader first lets the bundle rebuild the stored device with the app's
        // classes when it is read.
        bundle.setClassLoader(RogerConfigurationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("device")) {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        // The device type must be Parcelable or Serializable for a Bundle to hold it; otherwise
        // reading is refused.
        if (!Parcelable.class.isAssignableFrom(MapiDevice.class)
                && !Serializable.class.isAssignableFrom(MapiDevice.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(MapiDevice.class.getName(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A value of another type under this key fails the cast with ClassCastException.
        MapiDevice device = (MapiDevice) bundle.get("device");
        if (device == null) {
            throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
        }
        return new RogerConfigurationFragmentArgs(device);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        return obj instanceof RogerConfigurationFragmentArgs && Intrinsics.areEqual(device, ((RogerConfigurationFragmentArgs) obj).device);
    }

    @Override
    public final int hashCode() {

        // Assumes a non-null device, which fromBundle guarantees but the public constructor does
        // not check.
        return device.hashCode();
    }

    @Override
    public final String toString() {

        return "RogerConfigurationFragmentArgs(device=" + device + ")";
    }
}
