/*
 * Binds the device settings screen: a TextInputView for the name, a LinearLayout named
 * extendedFeatures, a forget button and two switches. inflate builds fragment_roger_on_config and
 * hands it to bind. bind looks up the five ids in declaration order and builds the object only
 * when all are found. getRoot returns the top ConstraintLayout.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.utils.TextInputView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout fragment_roger_on_config.
 */
public final class FragmentRogerOnConfigBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * TextInputView is this app's own view type, so the lookup's result is typed to it without a
     * cast at the call site.
     */
    public final TextInputView deviceName;
    public final LinearLayout extendedFeatures;
    public final MaterialButton forgetDevice;
    /**
     * Both switches have the same type, so only their ids keep them apart. The constructor's
     * argument order must match its parameters, because swapping these two would still compile.
     */
    public final SwitchMaterial switchMultibeam;
    public final SwitchMaterial switchRangeExtender;

    private FragmentRogerOnConfigBinding(ConstraintLayout rootView, TextInputView deviceName, LinearLayout extendedFeatures, MaterialButton forgetDevice, SwitchMaterial switchMultibeam, SwitchMaterial switchRangeExtender) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.extendedFeatures = extendedFeatures;
        this.forgetDevice = forgetDevice;
        this.switchMultibeam = switchMultibeam;
        this.switchRangeExtender = switchRangeExtender;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root keeps whatever layout parameters it gets later when it is added
     * to a container.
     */
    public static FragmentRogerOnConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRogerOnConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; attaching is done only through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_roger_on_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each missing id throws a NullPointerException naming it. deviceName is checked first and
     * switchRangeExtender last, which decides which name is reported when several are absent.
     */
    public static FragmentRogerOnConfigBinding bind(View rootView) {
        TextInputView deviceName = ViewBindings.findChildViewById(rootView, R.id.deviceName);
        if (deviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.deviceName));
        }
        LinearLayout extendedFeatures = ViewBindings.findChildViewById(rootView, R.id.extendedFeatures);
        if (extendedFeatures == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extendedFeatures));
        }
        MaterialButton forgetDevice = ViewBindings.findChildViewById(rootView, R.id.forgetDevice);
        if (forgetDevice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.forgetDevice));
        }
        SwitchMaterial switchMultibeam = ViewBindings.findChildViewById(rootView, R.id.switchMultibeam);
        if (switchMultibeam == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchMultibeam));
        }
        SwitchMaterial switchRangeExtender = ViewBindings.findChildViewById(rootView, R.id.switchRangeExtender);
        if (switchRangeExtender == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switchRangeExtender));
        }
        // Casting rootView fails with ClassCastException if the layout's top view is not a
        // ConstraintLayout.
        return new FragmentRogerOnConfigBinding((ConstraintLayout) rootView, deviceName, extendedFeatures, forgetDevice, switchMultibeam, switchRangeExtender);
    }
}
