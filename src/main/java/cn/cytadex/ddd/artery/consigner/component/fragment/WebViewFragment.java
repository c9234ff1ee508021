/*
 * Shows a web page in a fragment. The URL comes from setUrl, or else from the "URL" argument
 * written by newInstance, and the page is loaded with a locally stored cookie once the view
 * exists. Native code and the page call each other. The fragment runs window.loadParams on resume,
 * window.reloadData on a TransportPlanRefreshEvent and window.canFinish on back. The page calls
 * the "app" JsInterface to post EventBus events, open order details or hand over driver data.
 * MyWebViewClient keeps navigation on the home URL's host, sends tel: links to the dialer, and on
 * a load error records failUrl and shows a bundled error page. MyWebChromeClient passes
 * file-chooser requests to PickImageManager.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ExitAppEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.TransportPlanRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListSendEvent;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;
import cn.cytadex.ddd.artery.consigner.net.CookieUtil;
import cn.cytadex.ddd.artery.consigner.util.AppUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PickImageManager;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decription:Web Fragment
 */
public class WebViewFragment extends BaseFragment {

    /**
     * LOG输出TAG
     */
    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Views
     */
    @InjectView(R.id.wv_web)
    WebView wvWeb;

    /**
     * 当前显示的URL
     */
    private String url;
    /**
     * Created in onViewCreated. onActivityResult and every file-chooser callback below call into
     * it, so they assume the view has been created.
     */
    private PickImageManager mPickImageManager;
    /**
     * Holds the URL that last failed in onReceivedError, for the page to read through
     * JsInterface.reload. It stays empty until the first error.
     */
    String failUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_webapp;
    }

    /**
     * Stores the URL under "URL". onViewCreated reads that key only when setUrl has not already
     * supplied a non-empty URL.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示的页面URL
     *
     * @param url url
     */
    public void setUrl(String url) {
        // A value set before onViewCreated wins over the argument. A later call does not reload
        // the page, but it changes the host that isTrustedHost compares against and the page name
        // sent to MobclickAgent.
        this.url = url;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no activity, setup stops here: no EventBus registration, no clients and no load.
        if (getActivity() == null) {
            return;
        }
        EventBus.getDefault().register(this);
        //解析获得URL
        if (TextUtils.isEmpty(url)) {
            url = getArguments().getString("URL");
        }
        mPickImageManager = new PickImageManager(this);
        WebUtil webUtil = new WebUtil(getActivity());
        //WEB View
        webUtil.noCache(wvWeb).setJSEnabled(wvWeb, true);
        WebSettings webSetting = wvWeb.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setVisibility(View.VISIBLE);
        wvWeb.setWebViewClient(new MyWebViewClient());
        wvWeb.setWebChromeClient(new MyWebChromeClient());
        // Page scripts reach JsInterface as window.app. Only its @JavascriptInterface methods can
        // be called from the page.
        wvWeb.addJavascriptInterface(new JsInterface(), "app");
        // The stored cookie is set for the page URL before loading, so the first request carries
        // it. With an empty URL nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            String cookie = CookieUtil.getInstance().getCookie();
            LogUtil.e("Cookies", "Local COOKIE set");
            CookieManager.getInstance().setCookie(url, cookie);
            wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page's window.loadParams is called each time the fragment
        // returns to the front.
        loadParams();
        //友盟统计
        MobclickAgent.onPageStart(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**返回照相结果*/
        mPickImageManager.handleActivityResult(requestCode, resultCode, data);
    }

    public void loadParams() {
        // A javascript: URL runs the script inside the current page instead of navigating away.
        wvWeb.loadUrl("javascript:window.loadParams()");
    }

    public void onEvent(TransportPlanRefreshEvent event) {
        // The event can be posted from the JavaScript bridge thread (see toTransportPlanList), and
        // WebView calls must run on the UI thread, hence the hop.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG, "运输计划url:" + url);
                wvWeb.loadUrl("javascript:window.reloadData()");
            }
        });
    }

    @Override
    public boolean isNativePage() {
        return false;
    }

    /**
     * Set true in onReceivedError. It is cleared when any page except the bundled error page
     * starts, so showing the error page keeps the flag true.
     */
    boolean isLoadFail;

    @Override
    public boolean isLoadFail() {
        return isLoadFail;
    }

    @Override
    public void back() {
        // Leaves the back decision to the page's window.canFinish. The page can then call doBack
        // to post ExitAppEvent.
        wvWeb.loadUrl("javascript:window.canFinish()");
    }

    /**
     * JS接口
     */
    private class JsInterface {

        @JavascriptInterface
        public void doBack() {
            // Posted directly from the bridge thread, so default-mode subscribers run on that
            // thread.
            EventBus.getDefault().post(new ExitAppEvent());
        }

        /**
         * 打开Drawer Menu
         */
        @JavascriptInterface
        public void openMenu() {
            // Posting from the UI thread makes default-mode subscribers handle DrawerEvent on the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                }
            });
        }

        /**
         * 获取UserAgent
         *
         * @return UserAgent
         */
        @JavascriptInterface
        public String getUserAgent() {
            return AppUtil.getAgent();
        }

        @JavascriptInterface
        public String reload() {
            LogUtil.e(TAG, "reload#failUrl:" + failUrl);
            // The error page can use this value to retry the URL that failed.
            return failUrl;
        }

        @JavascriptInterface
        public void toOrderDetail(String orderId, String transportPlanId) {
            OrderDetailActivity.start(getActivity(), orderId, transportPlanId);
        }

        @JavascriptInterface
        public void toTransportPlanList() {
            // The navigation switch is posted before the refresh. If this fragment is still
            // registered, the refresh also reaches its onEvent, which calls window.reloadData.
            EventBus.getDefault().post(new NavItemClickEvent(BizzType.NavType.TRANSPORT_PLAN_LIST));
            EventBus.getDefault().post(new TransportPlanRefreshEvent());
            LogUtil.e(TAG, "跳转到运输计划列表：toTransportPlanList");
        }

        @JavascriptInterface
        public void putDriver(int orderType, String driverJson) {
            LogUtil.e(TAG, "orderType:" + orderType + " driverJson:" + driverJson);
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw, and then neither the static field nor the event
            // below is set.
            VehicleListBean vehicleListBean = gson.fromJson(driverJson, VehicleListBean.class);
            // The event is kept in App as well as posted, so code that reads App.mVehicleListEvent
            // later still gets the latest driver even if it missed the post.
            App.mVehicleListEvent = new VehicleListEvent(String.valueOf(orderType), vehicleListBean);
            EventBus.getDefault().post(new VehicleListSendEvent(String.valueOf(orderType), vehicleListBean));
        }
    }

    /**
     * WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Despite its name, this holds the return value. True means the WebView does not load
            // the URL itself.
            boolean isTelUrl = false;
            // The host is checked on the URL as received, before decoding.
            boolean trusted = isTrustedHost(url);
            //对URL解构
            try {
                // Decoding lets an encoded form such as tel%3A123 match the tel: check below.
                // UTF-8 is always supported, so the catch does not fire in practice.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogUtil.e(TAG, "URL:" + url);
            if (url.contains("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                isTelUrl = true;
            } else if (!trusted) {
                // Other hosts are dropped: returning true stops the load and nothing else is
                // opened.
                isTelUrl = true;
            } else {
                // The default WebViewClient returns false here, so the WebView loads trusted URLs
                // itself.
                isTelUrl = super.shouldOverrideUrlLoading(view, url);
            }
            return isTelUrl;
        }

        private boolean isTrustedHost(String target) {
            String host = Uri.parse(target).getHost();
            String home = TextUtils.isEmpty(WebViewFragment.this.url) ? null : Uri.parse(WebViewFragment.this.url).getHost();
            return host != null && host.equalsIgnoreCase(home);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.e(TAG, "onPageStarted:" + url);
            // Loading the error page must not clear the flag set by the error that led to it.
            if (!url.equals("file:///android_asset/html/error.html")) {
                isLoadFail = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.e(TAG, "onReceivedError:" + failingUrl);
            LogUtil.e(TAG, "onReceivedError#errorCode:" + errorCode);
            LogUtil.e(TAG, "onReceivedError#description:" + description);
            isLoadFail = true;
            // failUrl is kept before the error page replaces the content, so the failed address
            // can still be retried.
            failUrl = failingUrl;
            wvWeb.loadUrl("file:///android_asset/html/error.html");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            String cookie = CookieManager.getInstance().getCookie(url);
            // Only the presence of the cookie is logged, never its value.
            LogUtil.e("Cookies", "onPageFinished Web Cookies present = " + !TextUtils.isEmpty(cookie));
            super.onPageFinished(view, url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                LogUtil.e(TAG, "webview 加载完成");
            } else {
                LogUtil.e(TAG, "webview 加载中：" + newProgress + "%");
            }
        }

        //Android >= 4.1 调用这个方法
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // This overload and the two below are not part of the public WebChromeClient API, so
            // they carry no @Override; older WebViews look them up by signature. Each one ignores
            // the accept type and capture hints and starts a photo capture.
            mPickImageManager.takePhoto(uploadMsg);
            LogUtil.e(TAG, "onShowFileChooser >=4.1");
        }

        //Android >= 3.0 调用这个方法
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mPickImageManager.takePhoto(uploadMsg);
            LogUtil.e(TAG, "onShowFileChooser >=3.0");
        }

        //Android < 3.0 调用这个方法
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mPickImageManager.takePhoto(uploadMsg);
            LogUtil.e(TAG, "onShowFileChooser <3.0");
        }


        //Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the callback is taken over. fileChooserParams
            // is not used, so any accept-type limits from the page are ignored.
            mPickImageManager.takePhoto(webView, filePathCallback);
            LogUtil.e(TAG, "onShowFileChooser >=5.0");
            return true;
        }

    }
}
