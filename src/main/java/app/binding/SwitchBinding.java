package app.binding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import layout.LayoutBinding;

/**
 * Holds a single switch, final and set at construction.
 */
public final class SwitchBinding implements LayoutBinding {

    public final SwitchMaterial switchView;

    public SwitchBinding(SwitchMaterial switchView) {

        this.switchView = switchView;
    }
}
