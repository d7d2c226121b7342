/*
 * Holds a Material button and a WebView supplied by the caller; the root given to ViewBinding is
 * the button's parent, not either held view.
 */
package app.binding;

import android.webkit.WebView;

import com.google.android.material.button.MaterialButton;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ButtonWebBinding implements ViewBinding {

    public final MaterialButton button;
    public final WebView webView;

    public ButtonWebBinding(MaterialButton button, WebView webView) {

        this.button = button;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return (View) button.getParent();
    }
}
