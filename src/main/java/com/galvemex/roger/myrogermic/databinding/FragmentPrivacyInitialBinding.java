/*
 * Binds the first-run privacy screen: a WebView plus an agree button. It follows the same steps as
 * the other bindings: inflate builds fragment_privacy_initial, bind looks up both ids, and the
 * private constructor stores them. The webview id is also used by the plain privacy layout, and
 * each binding resolves it only inside its own tree.
 */
package com.galvemex.roger.myrogermic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvemex.roger.myrogermic.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_privacy_initial.
 */
public final class FragmentPrivacyInitialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnAgree;
    public final WebView webview;

    private FragmentPrivacyInitialBinding(ConstraintLayout rootView, MaterialButton btnAgree, WebView webview) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPrivacyInitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent true, the root is inflated unattached and then added by
     * addView. A null parent in that case fails with a NullPointerException.
     */
    public static FragmentPrivacyInitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_privacy_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btnAgree is checked before webview, so with both missing the exception names btnAgree.
     */
    public static FragmentPrivacyInitialBinding bind(View rootView) {
        MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, R.id.btnAgree);
        if (btnAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnAgree));
        }
        WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
        if (webview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webview));
        }
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new FragmentPrivacyInitialBinding((ConstraintLayout) rootView, btnAgree, webview);
    }
}
