/*
 * Holds typed references into an inflated analytics layout. inflate builds the tree and hands its
 * root to bind, which finds the share-data switch below that root and throws if it is absent.
 * Instances exist only through these factories.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout fragment_analytics.
 */
public final class FragmentAnalyticsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SwitchMaterial shareDataSwitch;

    private FragmentAnalyticsBinding(ConstraintLayout rootView, SwitchMaterial shareDataSwitch) {
        this.rootView = rootView;
        this.shareDataSwitch = shareDataSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAnalyticsBinding inflate(LayoutInflater inflater) {
        // Shorthand for an unparented, unattached inflate; to show the view, the caller adds
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    public static FragmentAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it still supplies layout params even if attachToParent is false;
        // the boolean only decides whether the view is added to it.
        View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnalyticsBinding bind(View rootView) {
        // findChildViewById searches only beneath rootView. If rootView is not a ViewGroup, it
        // returns null, so the missing-view exception is thrown rather than a cast error.
        SwitchMaterial shareDataSwitch = ViewBindings.findChildViewById(rootView, R.id.shareDataSwitch);
        if (shareDataSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shareDataSwitch));
        }
        return new FragmentAnalyticsBinding((ConstraintLayout) rootView, shareDataSwitch);
    }
}
