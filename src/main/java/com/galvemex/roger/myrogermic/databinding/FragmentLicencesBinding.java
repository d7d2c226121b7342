/*
 * Wraps an inflated licences layout and exposes its RecyclerView. bind finds the list under the
 * root or throws, and the constructor keeps it, so a binding never holds a null list. The binding
 * sets no adapter or layout manager on it.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;

/**
 * View binding of layout fragment_licences.
 */
public final class FragmentLicencesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView licencesList;

    private FragmentLicencesBinding(ConstraintLayout rootView, RecyclerView licencesList) {
        this.rootView = rootView;
        this.licencesList = licencesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLicencesBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent and false; the result is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentLicencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is the layout's root, not parent, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.fragment_licences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLicencesBinding bind(View rootView) {
        // The lookup searches only descendants of rootView; a root that is not a ViewGroup yields
        // null and so the missing-view exception.
        RecyclerView licencesList = ViewBindings.findChildViewById(rootView, R.id.licencesList);
        if (licencesList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.licencesList));
        }
        return new FragmentLicencesBinding((ConstraintLayout) rootView, licencesList);
    }
}
