/*
 * Navigation arguments for the alert dialog, holding one required AlertDialogArgs under the bundle
 * key "dialogInfo". fromBundle is the only way shown to build it from saved state. It fails loudly
 * when the key is missing, when the value is null, or when the type cannot be stored in a Bundle.
 */
package app.dialog.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.galvemex.roger.myrogermic.utils.AlertDialogArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFragmentArgs implements NavArgs {
    public final AlertDialogArgs dialogInfo;

    public AlertDialogFragmentArgs(AlertDialogArgs alertDialogArgs) {
        this.dialogInfo = alertDialogArgs;
    }

    public static final AlertDialogFragmentArgs fromBundle(Bundle bundle) {
        AlertDialogArgs alertDialogArgs;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the bundle resolve the AlertDialogArgs class when it
        // unparcels or deserializes the stored value.
        bundle.setClassLoader(AlertDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dialogInfo")) {
            // This tests the class, not the value, so the outcome is the same on every call:
            // either every bundle is accepted at this step or every bundle fails.
            if (Parcelable.class.isAssignableFrom(AlertDialogArgs.class) || Serializable.class.isAssignableFrom(AlertDialogArgs.class)) {
                alertDialogArgs = (AlertDialogArgs) bundle.get("dialogInfo");
                // A key that is present but maps to null is rejected in the same way as a missing
                // key.
                if (alertDialogArgs == null) {
                    throw new IllegalArgumentException("Argument \"dialogInfo\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(AlertDialogArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dialogInfo\" is missing and does not have an android:defaultValue");
        }
        return new AlertDialogFragmentArgs(alertDialogArgs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertDialogFragmentArgs)) {
            return false;
        }
        // Compared by reference, so two args holding equal but distinct AlertDialogArgs objects
        // are not equal.
        return this.dialogInfo == ((AlertDialogFragmentArgs) obj).dialogInfo;
    }

    @Override
    public int hashCode() {
        // Throws a NullPointerException if dialogInfo is null, which the constructor does not
        // guard against.
        return this.dialogInfo.hashCode();
    }

    @Override
    public String toString() {
        return "AlertDialogFragmentArgs(dialogInfo=" + this.dialogInfo + ")";
    }
}
