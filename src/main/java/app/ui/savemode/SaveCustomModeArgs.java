/*
 * Navigation arguments for the save-custom-mode screen, holding one `BeamsArgs` stored under the
 * "selectedBeams" key. `fromBundle` is the validated way in: it rejects a missing key and a null
 * value. Equality and hashing depend only on the beams.
 */
package app.ui.savemode;

import android.os.Bundle;
import android.os.Parcelable;

import com.galvemex.roger.myrogermic.ui.home.modes.table.BeamsArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;



public final class SaveCustomModeArgs implements NavArgs {
    public final BeamsArgs beams;

    public SaveCustomModeArgs(BeamsArgs beams) {
        this.beams = beams;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveCustomModeArgs)) return false;
        SaveCustomModeArgs that = (SaveCustomModeArgs) obj;
        return Intrinsics.areEqual(this.beams, that.beams);
    }

    @Override
    public int hashCode() {
        // Matches `equals`: two args with equal beams produce the same hash.
        return this.beams.hashCode();
    }

    @Override
    public String toString() {
        return "SaveCustomModeFragmentArgs(selectedBeams=" + this.beams + ')';
    }

    public static SaveCustomModeArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set first so that the custom `BeamsArgs` type can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(SaveCustomModeArgs.class.getClassLoader());
        // A missing key throws `IllegalArgumentException`, because this argument has no default.
        if (!bundle.containsKey("selectedBeams")) {
            throw new IllegalArgumentException("Required argument \"selectedBeams\" is missing and does not have an android:defaultValue");
        }
        // Checks the declared class, not the stored value. It throws
        // `UnsupportedOperationException` when `BeamsArgs` is neither `Parcelable` nor
        // `Serializable`.
        if (!Parcelable.class.isAssignableFrom(BeamsArgs.class)
                && !Serializable.class.isAssignableFrom(BeamsArgs.class)) {
            throw new UnsupportedOperationException(
                    Intrinsics.stringPlus(BeamsArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum.")
            );
        }
        // The key being present but holding null is a separate failure from the key being missing.
        // A value of another type throws `ClassCastException` at this cast.
        BeamsArgs beams = (BeamsArgs) bundle.get("selectedBeams");
        if (beams == null) {
            throw new IllegalArgumentException("Argument \"selectedBeams\" is marked as non-null but was passed a null value.");
        }
        return new SaveCustomModeArgs(beams);
    }
}
