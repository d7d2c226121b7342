/*
 * Finds the pairing screen's views once, right after the layout is inflated, and keeps them in
 * final fields so a fragment can reach each one without another lookup. Either inflate overload
 * builds the view tree from fragment_pairing and passes it to bind. bind checks every required id
 * before it calls the private constructor, so a binding exists only when all seven views are
 * present. getRoot returns the same ConstraintLayout that bind was given.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.utils.StatusView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_pairing.
 */
public final class FragmentPairingBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Setting a Group's visibility sets the visibility of every view it references, so one call
     * shows or hides that whole set of views.
     */
    public final Group devicePairedGroup;
    public final Group errorGroup;
    public final MaterialButton okBtn;
    public final MaterialTextView pairingStatusMessage;
    public final Group progressGroup;
    public final StatusView statusView;
    public final MaterialButton tryAgainBtn;

    /**
     * Private, so bind is the only way to get an instance, and every field is already checked to
     * be non-null.
     */
    private FragmentPairingBinding(ConstraintLayout rootView, Group devicePairedGroup, Group errorGroup, MaterialButton okBtn, MaterialTextView pairingStatusMessage, Group progressGroup, StatusView statusView, MaterialButton tryAgainBtn) {
        this.rootView = rootView;
        this.devicePairedGroup = devicePairedGroup;
        this.errorGroup = errorGroup;
        this.okBtn = okBtn;
        this.pairingStatusMessage = pairingStatusMessage;
        this.progressGroup = progressGroup;
        this.statusView = statusView;
        this.tryAgainBtn = tryAgainBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the root gets no layout parameters from a container and
     * is attached to nothing.
     */
    public static FragmentPairingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPairingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach. The parent still
        // supplies layout parameters, and addView below adds the root exactly once. A null parent
        // with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants, not rootView itself, for each id. It throws a
     * NullPointerException naming the first id it cannot find, in the order checked below, so with
     * two views missing only devicePairedGroup's name is reported.
     */
    public static FragmentPairingBinding bind(View rootView) {
        Group devicePairedGroup = ViewBindings.findChildViewById(rootView, R.id.devicePairedGroup);
        if (devicePairedGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.devicePairedGroup));
        }
        Group errorGroup = ViewBindings.findChildViewById(rootView, R.id.errorGroup);
        if (errorGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorGroup));
        }
        MaterialButton okBtn = ViewBindings.findChildViewById(rootView, R.id.okBtn);
        if (okBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.okBtn));
        }
        MaterialTextView pairingStatusMessage = ViewBindings.findChildViewById(rootView, R.id.pairingStatusMessage);
        if (pairingStatusMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pairingStatusMessage));
        }
        Group progressGroup = ViewBindings.findChildViewById(rootView, R.id.progressGroup);
        if (progressGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressGroup));
        }
        StatusView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusView));
        }
        MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, R.id.tryAgainBtn);
        if (tryAgainBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tryAgainBtn));
        }
        // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if
        // every child was found.
        return new FragmentPairingBinding((ConstraintLayout) rootView, devicePairedGroup, errorGroup, okBtn, pairingStatusMessage, progressGroup, statusView, tryAgainBtn);
    }
}
