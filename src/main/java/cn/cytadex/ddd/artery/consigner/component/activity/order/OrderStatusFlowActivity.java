/*
 * Shows an order's status flow as a web page inside a WebView. onCreate configures the view and
 * exposes a JsInterface under the name app. It then formats the page URL from the order id passed
 * in the Intent, copies the app's cookie onto that URL and loads it. Links in the page load inside
 * this same WebView, and the page can close the screen by calling app.doBack().
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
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

public class OrderStatusFlowActivity extends BaseActivity {
	public static final String TAG = OrderStatusFlowActivity.class.getSimpleName();

	@InjectView(R.id.wv_web)
    WebView wvWeb;

	@Override
	public String getPageName() {
		return TAG;
	}

	public static void start(Context context, String orderId) {
		Intent starter = new Intent(context, OrderStatusFlowActivity.class);
		starter.putExtra("ORDER_ID", orderId);
		context.startActivity(starter);
	}

	private String mOrderIdBundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mOrderIdBundle = getIntent().getStringExtra("ORDER_ID");
		setContentView(R.layout.activity_webapp_order_status_flow);

		// 设置WebView属性，能够执行Javascript脚本
		WebUtil webUtil = new WebUtil(mContext);
		// WebUtil's setters return the helper so the settings chain. JavaScript must be enabled
		// for the page to reach the app interface added next.
		webUtil.setJSEnabled(wvWeb, true).setGeoLocation(wvWeb, true).setAgent(wvWeb);

		wvWeb.addJavascriptInterface(new JsInterface(), "app");

		// 显示WebView
		wvWeb.setVisibility(View.VISIBLE);

		wvWeb.setWebViewClient(new WebViewClient() {
			// 设置web中的链接不被系统的浏览器打开，而是通过本activity的webview打开
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.e(TAG, url);
				wvWeb.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Load errors are only logged, and the page is left as it is with no retry.
				LogUtil.e(TAG, failingUrl);
			}
		});

		wvWeb.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});

		String url = String.format(Constant.ORDER_STATUS_WEBAPP_URL, mOrderIdBundle);
		LogUtil.e(TAG, "hahaha:url:" + url);

		String cookie = CookieUtil.getInstance().getCookie();
		// The cookie is set before loadUrl so the first request for the page already carries it.
		CookieManager.getInstance().setCookie(url, cookie);

		// 打开网址
		wvWeb.loadUrl(url);
	}

	private class JsInterface {
		public JsInterface() {
		}

		/**
		 * Called from page script, this finishes the activity and closes the status screen.
		 */
		@JavascriptInterface
		public void doBack() {
			LogUtil.e(TAG, "back:```");
			finish();
		}
	}
}
