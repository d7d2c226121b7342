/*
 * Binds the welcome screen's next and skip buttons. inflate builds fragment_welcome and passes it
 * to bind, which finds both buttons below the root. The private constructor stores them only when
 * both are present, and getRoot returns the ConstraintLayout root.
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
 * View binding of layout fragment_welcome.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * btnNext and btnSkip share a type, so a swapped constructor argument would compile and wire
     * each field to the other button.
     */
    public final MaterialButton btnNext;
    public final MaterialButton btnSkip;

    private FragmentWelcomeBinding(ConstraintLayout rootView, MaterialButton btnNext, MaterialButton btnSkip) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after an unattached inflate, so the parent supplies layout
     * parameters and the root is added once. A null parent with attachToParent true fails.
     */
    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btnNext is checked first, so it is the name reported when both are missing. A root that is
     * not a ConstraintLayout fails at the cast.
     */
    public static FragmentWelcomeBinding bind(View rootView) {
        MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnNext));
        }
        MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, R.id.btnSkip);
        if (btnSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSkip));
        }
        return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnNext, btnSkip);
    }
}
