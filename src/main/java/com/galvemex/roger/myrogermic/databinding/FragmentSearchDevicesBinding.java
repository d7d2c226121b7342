/*
 * Binds the device search screen: a close ImageView and the RecyclerView that lists devices.
 * inflate builds fragment_search_devices and passes it to bind. bind finds both ids below the root
 * and throws if either is missing. The root is kept as a ConstraintLayout for getRoot.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;

/**
 * View binding of layout fragment_search_devices.
 */
public final class FragmentSearchDevicesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final RecyclerView deviceList;

    private FragmentSearchDevicesBinding(ConstraintLayout rootView, ImageView closeBtn, RecyclerView deviceList) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.deviceList = deviceList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller must add the root to a
     * container itself.
     */
    public static FragmentSearchDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchDevicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the parent's layout parameters and
        // adds the root exactly once.
        View root = inflater.inflate(R.layout.fragment_search_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * closeBtn is looked up first, so its name is the one reported when both views are missing. A
     * root that is not a ConstraintLayout fails at the cast after both lookups succeed.
     */
    public static FragmentSearchDevicesBinding bind(View rootView) {
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
        if (closeBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeBtn));
        }
        RecyclerView deviceList = ViewBindings.findChildViewById(rootView, R.id.deviceList);
        if (deviceList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.deviceList));
        }
        return new FragmentSearchDevicesBinding((ConstraintLayout) rootView, closeBtn, deviceList);
    }
}
