/*
 * Hosts a drawer layout whose navigation view switches fragments in a single container. Navigation
 * runs through EventBus: a NavItemClickEvent, posted at startup or by other events, is handled by
 * a switch that calls changeFragment. changeFragment records the fragment in mCurrentFragment for
 * back-key handling. onCreate requests user info and a version check, whose answers arrive in
 * onActionSucc, and enables push. The device token is uploaded through checkUploadDeviceToken when
 * a token and a cached user exist. The back key either steps back inside a web page or goes
 * through exitApp's press-again check.
 */
package cn.cytadex.ddd.artery.consigner.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.BuildConfig;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.common.WValue;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.BaseFragmentActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.WebViewFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.InvoiceFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.MyFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.OrderListFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.SettingFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.TabOrderCreateFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.PushSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.NavView;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ExitAppEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignInEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListSendEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.AppVersionResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.ExistUtil;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PackageUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.lib.common.update.DownloadService;
import cn.cytadex.ddd.artery.lib.common.update.UpdateDialog;
import cn.cytadex.ddd.artery.lib.common.update.UpdateManager;
import cn.cytadex.ddd.artery.lib.common.update.VersionData;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

public class HomeActivity extends BaseFragmentActivity {
    public static final String TAG = HomeActivity.class.getSimpleName();
    @InjectView(R.id.dl_drawer) DrawerLayout dlDrawer;
    @InjectView(R.id.c_nav) NavView cNav;

    private long mExitTime = 0;
    /**
     * Last user returned by the USER_INFO request; it is also written to UserSP.
     */
    private User mUser;

    private SettingFragment mSettingFragment;
    private InvoiceFragment mInvoiceFragment;

    private WebViewFragment mFamiliarDriverFragment;
    private WebViewFragment mReceiptsAccountFragment;
    private MyFragment mMyFragment;
    private WebViewFragment mPlanCreateFragment;
    private WebViewFragment mPlanListFragment;
    private TabOrderCreateFragment mOrderCreateFragment;
    private OrderListFragment mOrderListFragment;
    /**
     * Fragment last passed to changeFragment; dispatchKeyEvent and the sign-in handler read it.
     */
    private BaseFragment mCurrentFragment;
    protected FragmentManager manager; // fragment加载及回退

    private VehicleListEvent mVehicleListEvent;

    private UserApi mUserApi;
    private CommonApi mCommonApi;

    private PushAgent mPushAgent;

    /**
     * Push registration callback; it hands each deviceToken to checkUploadDeviceToken by posting
     * to a Handler created on the callback's thread.
     */
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {
        @Override
        public void onRegistered(final String deviceToken) {
            // 注册推送服务 获取deviceToken, 每次都收到deviceToken
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                    checkUploadDeviceToken(deviceToken);
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registers before initView because initView posts the first NavItemClickEvent; if
        // registration came later, that event would not reach onEvent(NavItemClickEvent) here.
        EventBus.getDefault().register(this);
        mUserApi = mApiController.getUser(mContext, this);
        mCommonApi = mApiController.getCommon(mContext, this);
        mUserApi.userInfo();
        initView();
        checkVersion();
        // Sets mPushAgent, which onEvent(SignInEvent) reads, so sign-in events are expected only
        // after this runs.
        enablePush();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same TAG, since enablePush turns off
        // automatic activity tracking.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the fragment instances once and redirects to sign-in when no user is cached. It then
     * posts ORDER_CREATE, so the first screen appears through the same navigation path as any
     * other navigation event.
     */
    private void initView(){
        // Initialize the fragment manager
        manager = getSupportFragmentManager();

        // Initialize fragments
        mOrderCreateFragment = TabOrderCreateFragment.newInstance();
        mOrderListFragment = OrderListFragment.newInstance();
        mReceiptsAccountFragment = WebViewFragment.newInstance(String.format(Constant.RECEIPTS_ACCOUNT, WValue.ZERO));
        mFamiliarDriverFragment =  WebViewFragment.newInstance(Constant.FAMILIAR_DRIVER_WEBAPP_URL);
        /*获取缓存中货主信息，未登录则跳转登录*/
        User user = UserSP.getUser();
        // With no cached user the sign-in screen starts, but this activity stays and still builds
        // its fragments.
        if (user != null) {
            String merchantId = user.getName();
            String name = user.getUserAccount();
            String orderPicType = user.getOrderPicType();
        } else {
            SignInActivity.start(mContext);
        }
        mPlanCreateFragment = WebViewFragment.newInstance(Constant.TRANSPORT_PLAN_CREATE_WEBAPP_URL);
        mPlanListFragment = WebViewFragment.newInstance(Constant.TRANSPORT_PLAN_LIST_WEBAPP_URL);
        mInvoiceFragment = InvoiceFragment.newInstance(); // 发票管理
        mMyFragment = MyFragment.newInstance();
        mSettingFragment = SettingFragment.newInstance();

        // 打开时，显示首页
        EventBus.getDefault().post(new NavItemClickEvent(BizzType.NavType.ORDER_CREATE));

    }

    /**
     * 重写返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean keyDown;
        // Only back-key presses on key-down are handled here; the matching key-up and all other
        // keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  // 监听手机自带返回键
            // mCurrentFragment must already be set by changeFragment, which first happens in the
            // posted navigation runnable.
            boolean nativePage = mCurrentFragment.isNativePage();
            if (nativePage) { // 原生界面
                keyDown = exitApp();  // 只要原生界面，点返回就双击退出程序
            } else {
                boolean loadFail = mCurrentFragment.isLoadFail();  // H5界面
                if (loadFail) {  // 加载失败，则退出程序
                    keyDown = exitApp();
                } else {  // 有H5历史记录，则h5返回键弹回到前一个H5 界面
                    // The event is consumed by returning true, so the activity does not also
                    // handle this back press.
                    mCurrentFragment.back();  // h5回退
                    keyDown = true;
                }
            }
        } else {
            keyDown = super.dispatchKeyEvent(event);
        }
        return keyDown;

    }


    /** 切换界面  (NavItemClickEvent)*/
    @Override
    protected void changeFragment(Fragment fragment) {
        // The cast requires a BaseFragment subclass; any other Fragment throws ClassCastException
        // here.
        mCurrentFragment = (BaseFragment) fragment;  // 将fragment存在变量中，用做回退使用
        FragmentTransaction transaction = manager.beginTransaction();  // 提交事务
        if (fragment.isAdded()) {  // already shown: rebuild its view (r7 would re-add it without its container)
            // Detaching and attaching in one transaction keeps the same instance but destroys and
            // recreates its view; this is how a repeat selection or a sign-in reloads the screen.
            transaction.detach(fragment).attach(fragment);
        } else {
            // Replace removes the fragments added to fl_container and adds this one, so after
            // commit the container holds only it.
            transaction.replace(R.id.fl_container,fragment);
        }
        transaction.commitAllowingStateLoss(); // 解决 Can not perform this action after onSaveInstanceState 异常
    }

    public void checkVersion() {
        // Sends the channel and the version code as a string, so code 12 becomes "12"; the answer
        // is handled in onActionSucc under CHECK_VERSION.
        mCommonApi.checkVersion(PackageUtil.getChannel(mContext), String.valueOf(BuildConfig.VERSION_CODE));
    }

    public void enablePush() {
        // At the end this also turns off automatic activity-duration tracking, leaving page timing
        // to the onPageStart/onPageEnd calls.
        mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.onAppStart();
        mPushAgent.enable(mRegisterCallback);
        // The registration id read right after enable may still be empty; the callback delivers
        // the token later, so both paths feed checkUploadDeviceToken.
        checkUploadDeviceToken(mPushAgent.getRegistrationId());

        //统计应用启动数据
        MobclickAgent.openActivityDurationTrack(false);

    }

    /**
     * Uploads only when a token is present, a user is cached in UserSP, and PushSP.isUpload says
     * this token needs sending. With no cached user nothing happens, and sign-in calls this again.
     */
    public void checkUploadDeviceToken(String deviceToken) {
        if (TextUtils.isEmpty(deviceToken)) {
            LogUtil.e(TAG,"第一次启动没注册成功时获取不到 deviceToken is empty");
        } else {
            User user = UserSP.getUser();
            if (user != null) {
                boolean needsUpload = PushSP.isUpload(deviceToken);
                if (needsUpload) {
                    LogUtil.e(TAG,"需要上传token");
                    mUserApi.uploadDeviceToken(deviceToken);
                } else {
                    LogUtil.e(TAG,"无需上传token");
                }
            }
        }
    }


    /** 登录成功 */
    public void onEvent(SignInEvent event) {
        // Reads the registration id again because the earlier token check skips the upload while
        // no user is cached.
        String deviceToken = mPushAgent.getRegistrationId();
        Log.e(TAG, "登录成功事件：deviceToken：-------->  " + deviceToken);
        checkUploadDeviceToken(deviceToken);
        // Re-commits the current fragment; since it is already added, changeFragment detaches and
        // reattaches it, rebuilding its view.
        changeFragment(mCurrentFragment);  // 登录成功页面重新加载
        User user = UserSP.getUser();
        if (user != null) {
            cNav.setMerchantName(user.getName());  // nav 左侧 姓名变化
            mPlanCreateFragment.setUrl(Constant.TRANSPORT_PLAN_CREATE_WEBAPP_URL);  // 登录成功页面重新加载H5
        }
    }

    /** 退出登录 */
    public void onEvent(SignOutEvent event) {
        SignInActivity.start(mContext); // 跳转到登录页面
    }

    /** 抽屉开关(DrawerEvent) */
    public void onEvent(DrawerEvent drawerEvent) {
        // Any status other than OPEN or CLOSE leaves the drawer as it is.
        int curStatus = drawerEvent.getCurStatus();
        if (DrawerEvent.OPEN == curStatus) {
			/*抽屉打开*/
            dlDrawer.openDrawer(cNav);

        } else if (DrawerEvent.CLOSE == curStatus) {
			/*抽屉关闭*/
            dlDrawer.closeDrawer(cNav);

        }
    }

    /** 左侧 nav 点击事件(NavItemClickEvent)*/
    public void onEvent(NavItemClickEvent event) {
        final String childCode = event.getChildCode();
        // A delay of 0 defers the switch to a later message on the posting thread's looper,
        // instead of running it inside the event dispatch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null code throws NullPointerException at this String switch. An unknown code
                // changes no fragment but still updates the nav selection and closes the drawer.
                switch(childCode) {
                    case BizzType.NavType.ORDER_CREATE: // 订单创建 1/1
                        // Order creation gets a new instance on every selection, so it starts from
                        // a fresh fragment and changeFragment takes the replace path.
                        mOrderCreateFragment = TabOrderCreateFragment.newInstance();
                        changeFragment(mOrderCreateFragment);
                        break;
                    case BizzType.NavType.ORDER_LIST:   //  订单列表 1/2
                        // Reused instance: selecting it while it is shown takes the detach/attach
                        // path in changeFragment; after another screen has replaced it, replace
                        // adds it again.
                        changeFragment(mOrderListFragment);
                        break;
                    case BizzType.NavType.FAMILIAR_DRIVER: //熟悉司机 1/3
                        changeFragment(mFamiliarDriverFragment);
                        break;
                    case BizzType.NavType.RECEIPTS_ACCOUNT: // 	 对账单 1/4
                        changeFragment(mReceiptsAccountFragment);
                        break;
                    case BizzType.NavType.TRANSPORT_PLAN_CREATE: //订单计划(创建) 2/1
                        changeFragment(mPlanCreateFragment);
                        break;
                    case BizzType.NavType.TRANSPORT_PLAN_LIST: //订单计划(查看) 2/2
                        // Like order creation, the plan list is rebuilt on each selection.
                        mPlanListFragment = WebViewFragment.newInstance(Constant.TRANSPORT_PLAN_LIST_WEBAPP_URL);
                        changeFragment(mPlanListFragment);
                        break;

                    case BizzType.NavType.INVOICE_HISTORY: // 账号管理  发票管理 3/1
                        changeFragment(mInvoiceFragment);
                        break;

                    case BizzType.NavType.MY_ACCOUNT: // 我的 4/1
                        changeFragment(mMyFragment);
                        break;

                    case BizzType.NavType.SETTING: // 设置 4/2
                        changeFragment(mSettingFragment);
                        break;

                    default:
                        break;
                }

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cNav.setSelect(childCode);
                    }
                });
            }
        }, 0);
        // The drawer closes 100 ms after the event, behind the fragment switch queued above at 0
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dlDrawer.closeDrawer(cNav);
            }
        }, 100);
    }

    /** 发送车辆列表（VehicleListSendEvent） */
    public void onEvent(VehicleListSendEvent event) {
        // Reuses the navigation path, so the order-creation screen comes back as a new
        // TabOrderCreateFragment.
        EventBus.getDefault().post(new NavItemClickEvent(BizzType.NavType.ORDER_CREATE));
    }

    /** 退出App（ExitAppEvent） */
    public void onEvent(ExitAppEvent event) {
        // Goes through the same press-again check as the back key, so a single event may only show
        // the toast.
        exitApp();
    }

    public boolean exitApp() {
        boolean keyDown;
        // The true branch shows the press-again toast and returns true to consume the key; the
        // false branch finishes this activity and returns false.
        boolean isTooFast = ExistUtil.getInstance().isFast();
        if (isTooFast) {  // 刚进入app
            ToastUtil.shortToast(mContext, "再按一次退出程序");
            keyDown = true;
        } else {  // 快速多次 关闭app，则退出app
            finish();
            keyDown = false;
        }
        return keyDown;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The nav view stores its own state in the same bundle after super, and
        // onRestoreInstanceState reads it back after super's restore.
        cNav.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cNav.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onActionSucc(Result result) {
        // Base handling runs first; the branches below act only on USER_INFO and CHECK_VERSION,
        // and other actions fall through.
        super.onActionSucc(result);
        final String action = result.getAction();
        if ("USER_INFO".equals(action)) {
            LoadingUtil.hide();
            // The cast assumes USER_INFO results are UserResult; when the data is null, the
            // result's state message is shown instead of updating the user.
            User data = ((UserResult) result).getData();
            if (data != null) {
                mUser = data;
                UserSP.setUser(mUser);
                cNav.setMerchantName(mUser.getName());
            } else {
                ToastUtil.shortToast(mContext, result.getState().getStateMessage());
            }
        } else if ("CHECK_VERSION".equals(action)) {
            VersionData data = ((AppVersionResult) result).getData();
            // With no version data, no update prompt is shown.
            if (data != null) {
                final String url = data.getUrl();
                boolean isForce = data.isForce();
                // Forced updates go straight to UpdateManager with the APK URL. Optional ones
                // start DownloadService and show a dialog that downloads only after confirmation.
                if (isForce) { // 强制
                    UpdateManager mUpdateManager = new UpdateManager(mContext);
                    mUpdateManager.setApkUrl(url);
                    mUpdateManager.checkUpdateInfo();
                } else {
                    Intent intent = new Intent(mContext, DownloadService.class);
                    startService(intent);
                    UpdateDialog updateDialog = new UpdateDialog(mContext);
                    updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                        @Override
                        public void onUpdateConfirm() {
                            ToastUtil.shortToast(mContext, "开始更新...");
                            // APP_ID "2002" parses to 2002; APP_ID must stay numeric, or parseInt
                            // throws NumberFormatException when the user confirms.
                            DownloadService.downNewFile(url, Integer.parseInt(Constant.APP_ID), getString(R.string.app_name));
                        }
                    });
                    updateDialog.showDialog(data);
                }
            }
        }
    }

}
