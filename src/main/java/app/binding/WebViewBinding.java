package app.binding;

import android.webkit.WebView;

import layout.LayoutBinding;

/**
 * Holds a single WebView, final and set at construction.
 */
public final class WebViewBinding implements LayoutBinding {

    public final WebView webView;

    public WebViewBinding(WebView webView) {

        this.webView = webView;
    }
}
