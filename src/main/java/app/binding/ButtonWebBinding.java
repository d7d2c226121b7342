package app.binding;

import android.webkit.WebView;

import com.google.android.material.button.MaterialButton;

import layout.LayoutBinding;

/**
 * Holds a button and a WebView, both final and set once.
 */
public final class ButtonWebBinding implements LayoutBinding {

    public final MaterialButton button;
    public final WebView webView;

    public ButtonWebBinding(MaterialButton button, WebView webView) {

        this.button = button;
        this.webView = webView;
    }
}
