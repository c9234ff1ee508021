/*
 * Opens a caller-given web page for choosing a receiving account. start packs the URL and a flag
 * into the intent, and onCreate enables JavaScript, exposes JsInterface to the page as app, copies
 * the session cookie for the URL and loads it. The page answers through app.putAccount with the
 * chosen account as JSON. That JSON is parsed into a BankListBean and posted as one of two events
 * according to mFlag, and then the activity finishes; app.doBack only closes it.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.ReceiptsAccountOrderDetailEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ReceiptsAccountOrderListEvent;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;
import cn.cytadex.ddd.artery.consigner.net.CookieUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 收款账户 (H5): the account the page picks goes back to the pay dialog that opened it,
 * flag 0 from the order detail, 1 from the order list.
 */
public class ReceiptsAccountActivity extends BaseActivity {
    public static final String TAG = ReceiptsAccountActivity.class.getSimpleName();

    @InjectView(R.id.wv_web)
    WebView wvWeb;

    /**
     * Read once in onCreate, with 0 when the extra is missing. Any value other than 1 sends the
     * order-detail event.
     */
    private int mFlag;

    @Override
    public String getPageName() {
        return TAG;
    }

    public static void start(Context context, String url, int flag) {
        Intent starter = new Intent(context, ReceiptsAccountActivity.class);
        starter.putExtra("URL", url);
        starter.putExtra("FLAG", flag);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webapp_receipts_account);
        String url = getIntent().getStringExtra("URL");
        mFlag = getIntent().getIntExtra("FLAG", 0);

        WebUtil webUtil = new WebUtil(mContext);
        webUtil.setJSEnabled(wvWeb, true).setAgent(wvWeb);
        // app is the name the page's script uses to reach doBack and putAccount.
        wvWeb.addJavascriptInterface(new JsInterface(), "app");
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String host = Uri.parse(url).getHost();
                // A link is loaded only when its host equals the starting URL's host, ignoring
                // case. Any other link, or one without a host, is dropped by returning true. For
                // example, a starting host of A.B lets a link to a.b open, but a link to c.b does
                // not.
                if (host != null && host.equalsIgnoreCase(Uri.parse(getIntent().getStringExtra("URL")).getHost())) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The page lists the signed-in user's accounts, so it needs the session cookie.
        CookieManager.getInstance().setCookie(url, CookieUtil.getInstance().getCookie());
        wvWeb.loadUrl(url);
    }

    private class JsInterface {

        @JavascriptInterface
        public void doBack() {
            finish();
        }

        /**
         * 选择收款账户
         */
        @JavascriptInterface
        public void putAccount(String accountJson) {
            LogUtil.e(TAG, "accountJson:" + accountJson);
            final BankListBean bankListBean = new Gson().fromJson(accountJson, BankListBean.class);
            // Methods called from page script run off the main thread, so the event post and
            // finish are moved onto the UI thread. The parsed bean is final so that the Runnable
            // can capture it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mFlag == 1) {
                        EventBus.getDefault().post(new ReceiptsAccountOrderListEvent(bankListBean));
                    } else {
                        EventBus.getDefault().post(new ReceiptsAccountOrderDetailEvent(bankListBean));
                    }
                    finish();
                }
            });
        }
    }
}
