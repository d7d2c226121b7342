/*
 * Binds the two buttons of an inflated help_us_improve layout so callers reach them through fields
 * instead of id lookups. inflate produces the tree and always hands it to bind. bind also works on
 * a root inflated elsewhere, as long as both ids lie under it.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_help_us_improve.
 */
public final class FragmentHelpUsImproveBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnAgree;
    public final MaterialButton btnDismiss;

    private FragmentHelpUsImproveBinding(ConstraintLayout rootView, MaterialButton btnAgree, MaterialButton btnDismiss) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDismiss = btnDismiss;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpUsImproveBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is detached and its root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentHelpUsImproveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is this layout's root;
        // attachToParent only controls the manual addView that follows.
        View root = inflater.inflate(R.layout.fragment_help_us_improve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHelpUsImproveBinding bind(View rootView) {
        // Both ids are required. Either one missing throws NullPointerException with the resource
        // name of the first absent id; btnAgree is checked first.
        MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, R.id.btnAgree);
        if (btnAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAgree));
        }
        MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, R.id.btnDismiss);
        if (btnDismiss == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnDismiss));
        }
        // A root of any type other than ConstraintLayout throws ClassCastException here, after
        // both buttons have been found.
        return new FragmentHelpUsImproveBinding((ConstraintLayout) rootView, btnAgree, btnDismiss);
    }
}
