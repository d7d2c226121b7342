/*
 * Binds the screen that starts a device search; its one required view is the continue button.
 * inflate builds fragment_start_searching, and bind refuses to build the object unless continueBtn
 * is below the root. getRoot returns that root.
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
 * View binding of layout fragment_start_searching.
 */
public final class FragmentStartSearchingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton continueBtn;

    private FragmentStartSearchingBinding(ConstraintLayout rootView, MaterialButton continueBtn) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStartSearchingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails at addView. With attachToParent false the
     * parent is used only for layout parameters.
     */
    public static FragmentStartSearchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants only and throws a NullPointerException naming continueBtn
     * when it is absent. The later cast requires the root to be a ConstraintLayout.
     */
    public static FragmentStartSearchingBinding bind(View rootView) {
        MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueBtn));
        }
        return new FragmentStartSearchingBinding((ConstraintLayout) rootView, continueBtn);
    }
}
