/*
 * Holds one Material switch supplied by the caller and returns the switch's parent as the root, or
 * null while it is detached.
 */
package app.binding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {

    public final SwitchMaterial switchView;

    public SwitchBinding(SwitchMaterial switchView) {

        this.switchView = switchView;
    }

    @Override
    public View getRoot() {
        return (View) switchView.getParent();
    }
}
