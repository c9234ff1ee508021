/*
 * Applies WebSettings changes to a given WebView; each method returns this so calls can be
 * chained, and the Context is used only for the geolocation database path.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView设置，可链式调用
 */
public class WebUtil {

    private Context mContext;

    public WebUtil(Context context) {
        mContext = context;
    }

    public WebUtil noCache(WebView webView) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        return this;
    }

    public WebUtil setJSEnabled(WebView webView, boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
        return this;
    }

    public WebUtil setGeoLocation(WebView webView, boolean enabled) {
        WebSettings settings = webView.getSettings();
        settings.setGeolocationEnabled(enabled);
        // The geolocation database is kept in the app's internal files directory.
        settings.setGeolocationDatabasePath(mContext.getFilesDir().getPath());
        return this;
    }

    /**
     * 在默认UserAgent后追加App标识
     */
    public WebUtil setAgent(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Appends to the current string, so calling setAgent twice adds the identifier twice.
        settings.setUserAgentString(settings.getUserAgentString() + " " + AppUtil.getAgent());
        return this;
    }
}
