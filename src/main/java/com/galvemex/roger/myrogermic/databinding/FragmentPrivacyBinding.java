/*
 * Binds the privacy screen's single WebView after inflating fragment_privacy. inflate passes the
 * new tree to bind, and bind refuses to build the object unless the webview id is present. The
 * root is the ConstraintLayout that bind received.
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

/**
 * View binding of layout fragment_privacy.
 */
public final class FragmentPrivacyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView webview;

    private FragmentPrivacyBinding(ConstraintLayout rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand through addView, so the parent's layout parameters are
        // used while the root is added only once.
        View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks only below rootView; if the webview id is missing, it throws a NullPointerException
     * with the resource name.
     */
    public static FragmentPrivacyBinding bind(View rootView) {
        WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
        if (webview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webview));
        }
        return new FragmentPrivacyBinding((ConstraintLayout) rootView, webview);
    }
}
