/*
 * Navigation arguments for the start-searching screen, holding one optional flag that defaults to
 * false. fromBundle reads it from the "isFromRogerOnSettings" key and uses false when the key is
 * absent; equals, hashCode and toString depend only on that flag.
 */
package app.pairing;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class StartSearchingFragmentArgs implements NavArgs {
    public final boolean isFromRogerOnSettings;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StartSearchingFragmentArgs) && this.isFromRogerOnSettings == ((StartSearchingFragmentArgs) obj).isFromRogerOnSettings;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false: the starting 1 is kept when true, and the false
        // branch sets it to 0.
        boolean value = this.isFromRogerOnSettings;
        int i = 1;
        if (!value) {
            i = value ? 1 : 0;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "StartSearchingFragmentArgs(isFromRogerOnSettings=" + this.isFromRogerOnSettings + ")";
    }

    /**
     * The no-argument form gives the same false default as a bundle missing the key.
     */
    public StartSearchingFragmentArgs() {
        this(false);
    }

    public StartSearchingFragmentArgs(boolean isFromRogerOnSettings) {
        this.isFromRogerOnSettings = isFromRogerOnSettings;
    }

    public static final StartSearchingFragmentArgs fromBundle(Bundle bundle) {
        boolean value;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, as in the other generated argument classes.
        bundle.setClassLoader(StartSearchingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFromRogerOnSettings")) {
            value = bundle.getBoolean("isFromRogerOnSettings");
        } else {
            value = false;
        }
        return new StartSearchingFragmentArgs(value);
    }
}
