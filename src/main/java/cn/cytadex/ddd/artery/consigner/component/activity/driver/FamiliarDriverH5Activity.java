/*
 * Hosts the familiar-driver web page in a WebView with JavaScript and geolocation enabled. Before
 * loading, it copies the stored session cookie into the WebView's cookie store for the page URL,
 * then loads that URL. Every link the page opens loads in the same WebView. Page script can close
 * the activity by calling the "app" bridge's doBack.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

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

public class FamiliarDriverH5Activity extends BaseActivity {

    public static final String TAG = FamiliarDriverH5Activity.class.getSimpleName();

    /**
     * Returns the class's simple name as this screen's page name.
     */
    @Override
    public String getPageName() {
        return TAG;
    }

    @InjectView(R.id.wv_web)
    WebView wvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webapp_familiar_driver);

        WebUtil webUtil = new WebUtil(mContext);
        webUtil.setJSEnabled(wvWeb, true)
                .setGeoLocation(wvWeb, true)
                .setAgent(wvWeb);

        // Page script reaches JsInterface as the global object "app", for example app.doBack().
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

        String url = String.format(Constant.FAMILIAR_DRIVER_WEBAPP_URL);
        LogUtil.e(TAG, "hahaha:url:" + url);

        // The cookie is set before loadUrl so that the first request already carries the session.
        String cookie = CookieUtil.getInstance().getCookie();
        LogUtil.e("Cookies", "Local COOKIE set");
        CookieManager.getInstance().setCookie(url, cookie);

        wvWeb.loadUrl(url);
    }

    private class JsInterface {
        public JsInterface() {
        }

        @JavascriptInterface
        public void doBack() {
            LogUtil.e(TAG, "back:```");
            FamiliarDriverH5Activity.this.finish();
        }
    }
}
