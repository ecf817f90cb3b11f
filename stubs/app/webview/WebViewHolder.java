package app.webview;

import android.webkit.WebView;

/** Stand-in for the Mobile Ads SDK's holder of an ad web view. */
public class WebViewHolder {
    public WebView webView;
}
