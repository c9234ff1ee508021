/*
 * Hosts a web page in a WebView and bridges it to native navigation and payment. onViewCreated
 * reads the URL argument, requests user info, configures the WebView, copies the stored session
 * cookie and loads the page. The page calls back through the JsInterface object exposed as "app".
 * Payment is a chain: batchPayment opens an account dialog and requests the bank list, and
 * confirming that dialog opens a pay dialog whose buttons call payCash. onActionSucc then routes
 * each API result by action name into those dialogs or into a page reload. EventBus carries
 * refresh, drawer, navigation and exit signals between this fragment and the rest of the app.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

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

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AccountComfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.PayConfirmDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ExitAppEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.TransportPlanRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.PayInfo;
import cn.cytadex.ddd.artery.consigner.model.PayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.net.CookieUtil;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

@Deprecated
public class TransportPlanningFragment extends BaseFragment {
    private static final String TAG = TransportPlanningFragment.class.getSimpleName();
    @InjectView(R.id.wv_web)
    WebView wvWeb;
    private String mTabFlag = "";
    private String mSenderPhone = "";
    private String mReciverPhone = "";
    private String mPlateNum = "";
    /**
     * Holds the URL argument, rewritten in onViewCreated when it is the create page. Its host is
     * the only host MyWebViewClient lets the WebView navigate to, and onResume and onPause use it
     * to pick the analytics page name.
     */
    String url;
    private FundApi mFundApi;
    private OrderApi mOrderApi;
    private UserApi mUserApi;
    PayConfirmDialog mPayDialog;
    private AccountComfirmDialog mAccountDialog;
    /**
     * Set once per account confirmation and passed unchanged to whichever payCash call the pay
     * dialog triggers.
     */
    private String CheckTime;
    private boolean mExtensionFlag = false; // 是否支持展期付款
    /**
     * Filled by the USER_INFO result; PAY_INFO results are applied to the pay dialog only after it
     * is set.
     */
    private User mUser;

    public static TransportPlanningFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("URL", url);
        TransportPlanningFragment fragment = new TransportPlanningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_webapp;
    }

    @Override
    public boolean isNativePage() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == getActivity())
            return;
        // The three API objects take this fragment as their callback, so their results arrive in
        // onActionSucc.
        mFundApi = mApiController.getFund(getActivity(), this);
        mOrderApi = mApiController.getOrder(getActivity(), this);
        mUserApi = mApiController.getUser(getActivity(), this);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        this.url = getArguments().getString("URL");
        // The reply sets mUser and mExtensionFlag asynchronously, in the USER_INFO branch of
        // onActionSucc.
        mUserApi.userInfo();
        WebUtil webUtil = new WebUtil(getActivity());
        webUtil.noCache(wvWeb).setJSEnabled(wvWeb, true);
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setDomStorageEnabled(true);
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setBuiltInZoomControls(true);
        wvWeb.getSettings().setAllowContentAccess(true);
        wvWeb.getSettings().setAllowFileAccess(true);
        wvWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setVisibility(View.VISIBLE);
        wvWeb.setWebViewClient(new MyWebViewClient());
        wvWeb.setWebChromeClient(new MyWebChromeClient());
        // Page scripts reach the JsInterface methods under the global name "app".
        wvWeb.addJavascriptInterface(new JsInterface(), "app");
        if (!TextUtils.isEmpty(url)) {
            String cookie = CookieUtil.getInstance().getCookie();
            LogUtil.e("Cookies", "Local COOKIE set");
            // The cookie is set before loadUrl so that the first request already carries the
            // session.
            CookieManager.getInstance().setCookie(url, cookie);
            if (url.equals(Constant.TRANSPORT_PLAN_CREATE_WEBAPP_URL)) {
                User user = UserSP.getUser();
                if (null != user) {
                    // The create-page constant also serves as a format template, filled with the
                    // stored user's name and account. With no stored user, the template is loaded
                    // unchanged.
                    url = String.format(Constant.TRANSPORT_PLAN_CREATE_WEBAPP_URL, user.getName(), user.getUserAccount());
                }

            }
            wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page counts as LIST when the list constant contains the loaded URL, and as GREATE
        // otherwise; onPause makes the same choice so the start and end calls match.
        if (Constant.TRANSPORT_PLAN_LIST_WEBAPP_URL.contains(url)){
            MobclickAgent.onPageStart(TAG+"LIST");
        }else {
            MobclickAgent.onPageStart(TAG+"GREATE");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Constant.TRANSPORT_PLAN_LIST_WEBAPP_URL.contains(url)){
            MobclickAgent.onPageEnd(TAG+"LIST");
        }else {
            MobclickAgent.onPageEnd(TAG+"GREATE");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 返回上级页面
     */
    @Override
    public void back() {
        // The page's canFinish script decides what back does, so native code does not pop anything
        // itself.
        wvWeb.loadUrl("javascript:window.canFinish()");
    }

    /**
     * 返回上级页面
     */
    public void doBack() {
        wvWeb.loadUrl("javascript:window.canFinish()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            // A URL whose host is missing or differs, case-insensitively, from the fragment's own
            // URL is consumed by returning true, so the WebView never leaves that host.
            if (host == null || !host.equalsIgnoreCase(Uri.parse(TransportPlanningFragment.this.url).getHost())) {
                return true;
            }
            try {
                // Only the decoded copy is passed to super; if UTF-8 decoding fails, the raw URL
                // is used.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.e(TAG, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 刷新页面
     */
    public void onEvent(TransportPlanRefreshEvent transportPlanRefreshEvent) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG, "运输计划url:" + url);
                wvWeb.loadUrl("javascript:window.reloadData()");
            }
        });

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes over the file chooser request.
            return true;
        }
    }

    /**
     * Its methods are called by page scripts on a WebView background thread. The methods that
     * touch views or dialogs switch to the UI thread first; the others only post events or start
     * an activity.
     */
    private class JsInterface {


        /**
         * 通知退出应用
         */
        @JavascriptInterface
        public void doBack() {
            // Posts ExitAppEvent directly; any subscriber receives it on this background thread.
            EventBus.getDefault().post(new ExitAppEvent());
        }

        @JavascriptInterface
        public void openMenu() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                }
            });
        }

        /**
         * H5跳转到订单详情
         */

        @JavascriptInterface
        public void toOrderDetail(String orderId, String transportPlanId) {
            OrderDetailActivity.start(getActivity(), orderId, transportPlanId);
        }

        /**
         * h5跳转到运输计划页面
         */
        @JavascriptInterface
        public void toTransportPlanList() {
            // Switches the navigation to the plan list first, then asks every registered listener,
            // this fragment included, to reload its page data.
            EventBus.getDefault().post(new NavItemClickEvent(BizzType.NavType.TRANSPORT_PLAN_LIST));
            EventBus.getDefault().post(new TransportPlanRefreshEvent());
            LogUtil.e(TAG, "跳转到运输计划列表：toTransportPlanList");
        }

        @JavascriptInterface
        public void batchPayment(final String orderids) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fresh account dialog is created on each call and stored in the field,
                    // because the DRIVER_BANK_LIST result later fills whichever dialog is current.
                    mAccountDialog = new AccountComfirmDialog(getActivity());
                    mAccountDialog.setConfirmListener(new AccountComfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(final String payName, final String payBank, final String payAccount, final String bankCode, final String collectionType,
                                              final String bankCardType, final String bankBranch, final String cardholderIdCard, final String cardholderIdCardFrontPic) {
                            // The time is captured when the account is confirmed, not when pay is
                            // pressed.
                            CheckTime = CalendarUtil.getCurTime();
                            mPayDialog = new PayConfirmDialog(getActivity());
                            mPayDialog.setPayListener(new PayConfirmDialog.PayListener() {
                                @Override
                                public void onPayInfoChange(String phoneId, String nums) {

                                }

                                @Override
                                public void onPay(String deposit, String loss, PayInfo payInfo) {
                                    // The fifth argument is "0" here and "1" in the loan listener;
                                    // otherwise both calls send the same order ids, check time and
                                    // bank details taken from the account dialog.
                                    mFundApi.payCash("", "", orderids, CheckTime, "0", payName, payBank, payAccount,
                                            bankCode, "0", bankCardType, bankBranch, cardholderIdCard, cardholderIdCardFrontPic);

                                }
                            });
                            mPayDialog.setLoanPayListener(new PayConfirmDialog.LoanPayListener() {
                                @Override
                                public void onLoanPay() {
                                    mFundApi.payCash("", "", orderids, CheckTime, "1", payName, payBank, payAccount,
                                            bankCode, "0", bankCardType, bankBranch, cardholderIdCard, cardholderIdCardFrontPic);
                                }
                            });
                            // The pay dialog is stored in mPayDialog so that a PAY_INFO result can
                            // fill it.
                            mPayDialog.showDialog(PayConfirmDialog.MULTI_PAY);

                        }
                    });
                    mAccountDialog.showDialog("1");
                    // The bank list is requested only after the dialog exists and is shown, so the
                    // result always has a dialog to fill.
                    mFundApi.driverBankList("");
                }
            });
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("PAY_INFO".equals(action)) {
            // PAY_INFO data is applied only when both the payload and mUser are present, so it is
            // ignored until USER_INFO has arrived; the current mExtensionFlag goes with it.
            PayInfo payInfo = ((PayInfoResult) result).getData();
            if (payInfo != null && mUser != null) {
                mPayDialog.setPayInfo(payInfo, mExtensionFlag);
            }
        } else if ("DRIVER_BANK_LIST".equals(action)) {
            ArrayList<BankListBean> list = ((BankListResult) result).getData();
            BankListBean bean = null;
            // Only the first bank in the list is used. For an empty or missing list, null is
            // passed, leaving the dialog to handle no prefill.
            if (!EmptyUtils.isEmpty(list)) {
                bean = list.get(0);
            }
            mAccountDialog.setInfo(bean);
        } else if ("PAY_CASH".equals(action)) {
            // After a successful payment, the page reloads its own data rather than the whole URL.
            wvWeb.loadUrl("javascript:window.reloadData()");
        } else if ("USER_INFO".equals(action)) {
            mUser = ((UserResult) result).getData();
            if (null != mUser) {
                // A user with any loan account, even an empty one, enables extension payment. A
                // null user leaves the flag as it was.
                if (mUser.getLoanAccount() != null) {
                    mExtensionFlag = true;
                } else {
                    mExtensionFlag = false;
                }
            }
        }
    }
}
