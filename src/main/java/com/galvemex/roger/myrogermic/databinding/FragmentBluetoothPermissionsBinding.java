/*
 * Gives a permissions screen typed access to seven views of one inflated layout. Control passes
 * from inflate to bind to the private constructor. bind looks up each view under the root in field
 * order and stops at the first one absent, so any binding that exists holds all seven.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.galvemex.roger.myrogermic.utils.StatusView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_bluetooth_permissions.
 */
public final class FragmentBluetoothPermissionsBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton continueBtn;
    public final ImageView permissionImage;
    public final MaterialTextView permissionMessage;
    public final MaterialTextView permissionTitle;
    /**
     * A Group draws nothing itself. Its visibility is applied to the views whose ids it
     * references, so toggling it can hide several views at once.
     */
    public final Group statusGroup;
    public final MaterialTextView statusMessage;
    /**
     * The generic lookup casts to StatusView on assignment, so a different view class under this
     * id throws ClassCastException rather than the missing-view error.
     */
    public final StatusView statusView;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
     */
    private FragmentBluetoothPermissionsBinding(ConstraintLayout rootView, MaterialButton continueBtn, ImageView permissionImage, MaterialTextView permissionMessage, MaterialTextView permissionTitle, Group statusGroup, MaterialTextView statusMessage, StatusView statusView) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.permissionImage = permissionImage;
        this.permissionMessage = permissionMessage;
        this.permissionTitle = permissionTitle;
        this.statusGroup = statusGroup;
        this.statusMessage = statusMessage;
        this.statusView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentBluetoothPermissionsBinding inflate(LayoutInflater inflater) {
        // Unparented inflate: the root's layout_ attributes are ignored because there is no parent
        // to build LayoutParams.
        return inflate(inflater, null, false);
    }

    public static FragmentBluetoothPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root rather than parent. With
        // attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_bluetooth_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBluetoothPermissionsBinding bind(View rootView) {
        // If rootView is not a ViewGroup, every lookup returns null, so this first check throws
        // the missing-view error naming continueBtn.
        MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueBtn));
        }
        ImageView permissionImage = ViewBindings.findChildViewById(rootView, R.id.permissionImage);
        if (permissionImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permissionImage));
        }
        MaterialTextView permissionMessage = ViewBindings.findChildViewById(rootView, R.id.permissionMessage);
        if (permissionMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permissionMessage));
        }
        MaterialTextView permissionTitle = ViewBindings.findChildViewById(rootView, R.id.permissionTitle);
        if (permissionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permissionTitle));
        }
        // Lookups run in field order, so if both statusGroup and statusMessage are absent, only
        // statusGroup is named in the exception.
        Group statusGroup = ViewBindings.findChildViewById(rootView, R.id.statusGroup);
        if (statusGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusGroup));
        }
        MaterialTextView statusMessage = ViewBindings.findChildViewById(rootView, R.id.statusMessage);
        if (statusMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusMessage));
        }
        StatusView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusView));
        }
        // The root cast comes last, so a wrong root type shows up only once all seven children
        // have been found.
        return new FragmentBluetoothPermissionsBinding((ConstraintLayout) rootView, continueBtn, permissionImage, permissionMessage, permissionTitle, statusGroup, statusMessage, statusView);
    }
}
