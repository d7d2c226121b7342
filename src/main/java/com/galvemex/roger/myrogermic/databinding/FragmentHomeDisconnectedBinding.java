/*
 * Gives typed access to the retry button of an inflated home_disconnected layout whose root is a
 * LinearLayout. inflate hands the new tree to bind, and bind refuses to build a binding unless the
 * button is found beneath that root.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_home_disconnected.
 */
public final class FragmentHomeDisconnectedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton retryBtn;

    private FragmentHomeDisconnectedBinding(LinearLayout rootView, MaterialButton retryBtn) {
        this.rootView = rootView;
        this.retryBtn = retryBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeDisconnectedBinding inflate(LayoutInflater inflater) {
        // Detached inflate; the root's layout_ attributes are not applied without a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeDisconnectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the LinearLayout root; a true attachToParent with a
        // null parent throws.
        View root = inflater.inflate(R.layout.fragment_home_disconnected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeDisconnectedBinding bind(View rootView) {
        MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, R.id.retryBtn);
        if (retryBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.retryBtn));
        }
        // Requires a LinearLayout root; any other root class throws ClassCastException after
        // retryBtn has been found.
        return new FragmentHomeDisconnectedBinding((LinearLayout) rootView, retryBtn);
    }
}
