package web;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

import app.media.UrlSigner;
import helpers.QueryParams;

/**
 * Stand-in declaration of the Mobile Ads SDK's search-ads web task (BackgroundJob's default mode
 * builds its signed URL and loads it into the web view). The stand-in SDK never creates one.
 */
public class WebTask {
    public Future<?> signerFuture;
    public UrlSigner signer;
    public QueryParams queryInfo = new QueryParams();
    public Context context;
    public WebView webView;

    public String baseUrl() {
        return "";
    }
}
