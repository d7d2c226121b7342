/*
 * Wraps one WebView passed in by the caller and uses its parent as the root, null while the view
 * is detached.
 */
package app.binding;

import android.webkit.WebView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    public final WebView webView;

    public WebViewBinding(WebView webView) {

        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return (View) webView.getParent();
    }
}
