/*
 * Shows the about-us web page inside the app. onCreate sets the title, turns on JavaScript and the
 * agent setting through WebUtil, keeps every link click inside the same WebView, and then loads
 * the fixed H5 address from Constant.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.h5;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

/**
 * 关于我们 (H5)
 */
public class AboutUsActivity extends BaseActivity {
    public static final String TAG = AboutUsActivity.class.getSimpleName();

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.wv_web)
    WebView wvWeb;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webapp_h5);
        cTitle.setTitle(R.string.about_us_title);

        WebUtil webUtil = new WebUtil(mContext);
        webUtil.setJSEnabled(wvWeb, true).setAgent(wvWeb);
        // Links open in this WebView, not in the system browser.
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the page in this WebView. No host
                // is checked, so any link target opens in place.
                view.loadUrl(url);
                return true;
            }
        });
        wvWeb.loadUrl(Constant.H5_ABOUT_US);
    }
}
