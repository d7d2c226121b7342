/*
 * Wraps one inflated about-layout tree. The static factories inflate a tree or accept a root view,
 * bind resolves the two text views under it, and the private constructor stores them, so callers
 * hold typed references instead of repeating id lookups. Every instance is made by bind, so a live
 * binding always has both views.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_about.
 */
public final class FragmentAboutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView appInfo;
    public final MaterialTextView date;

    private FragmentAboutBinding(ConstraintLayout rootView, MaterialTextView appInfo, MaterialTextView date) {
        this.rootView = rootView;
        this.appInfo = appInfo;
        this.date = date;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout's own root, which bind
        // needs. Attaching, if asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAboutBinding bind(View rootView) {
        MaterialTextView appInfo = ViewBindings.findChildViewById(rootView, R.id.appInfo);
        if (appInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appInfo));
        }
        MaterialTextView date = ViewBindings.findChildViewById(rootView, R.id.date);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date));
        }
        // The cast runs after both lookups succeed, so a root that is not a ConstraintLayout fails
        // here with ClassCastException.
        return new FragmentAboutBinding((ConstraintLayout) rootView, appInfo, date);
    }
}
