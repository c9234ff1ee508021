/*
 * Shows the user info web page in a WebView, with JavaScript and geolocation turned on and the
 * user agent set through WebUtil. The stored cookie is set for the page URL before the first load,
 * and every link is loaded in the same WebView. Page script can call app.doBack() to close the
 * screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.net.CookieUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

public class UserInfoH5Activity extends BaseActivity {
    /**
     * Serves both as the page name and as the log tag.
     */
    public static final String TAG = UserInfoH5Activity.class.getSimpleName();
    @Override
    public String getPageName() {
        return TAG;
    }

    @InjectView(R.id.wv_web)
    WebView wvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webapp_user_info);

        WebUtil webUtil = new WebUtil(mContext);
        webUtil.setJSEnabled(wvWeb, true)
                .setGeoLocation(wvWeb, true)
                .setAgent(wvWeb);

        // Exposes JsInterface to page script under the name "app". Only its @JavascriptInterface
        // methods can be called from script.
        wvWeb.addJavascriptInterface(new JsInterface(), "app");

        wvWeb.setVisibility(View.VISIBLE);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(TAG, url);
                wvWeb.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.e(TAG, failingUrl);
            }
        });

        wvWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        String url = String.format(Constant.USER_INFO_WEBAPP_URL);
        LogUtil.e(TAG, "hahaha:url:" + url);
        // The cookie is set before loadUrl so that the first request already carries it.
        String cookie = CookieUtil.getInstance().getCookie();
        LogUtil.e("Cookies", "Local COOKIE loaded");
        CookieManager cm = CookieManager.getInstance();
        cm.setCookie(url, cookie);

        wvWeb.loadUrl(url);

    }
    /**
     * Bridge object for page script: doBack, called as app.doBack(), closes this activity.
     */
    private class JsInterface {
        public JsInterface() {}

        @JavascriptInterface
        public void doBack() {
            LogUtil.e(TAG, "back:```");
            finish();
        }

    }

}
