/*
 * Hosts three bottom tabs and swaps a fresh order-creation, invoice or account fragment into the
 * container whenever a tab radio button becomes checked. onCreate sets the layout, registers with
 * EventBus and builds the user and common API objects. It then selects the first tab, asks the
 * server for a newer version and starts Umeng push. Version replies return through onActionSucc,
 * which either hands the APK URL to UpdateManager or shows an update dialog. The push device token
 * is checked for upload when push registers, at start-up and after a sign-in event, but only while
 * a signed-in user is stored.
 */
package cn.cytadex.ddd.artery.consigner.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import cn.cytadex.ddd.artery.consigner.BuildConfig;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.TabFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.InvoiceFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.MyFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.TabOrderCreateFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.PushSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignInEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListSendEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.AppVersionResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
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

public class MainActivity extends BaseActivity {

    @InjectView(R.id.fl_container)
    FrameLayout flContainer;
    @InjectView(R.id.rdo_create_order)
    RadioButton rdoCreatOrder;
    @InjectView(R.id.rdo_invoice)
    RadioButton rdoInvoice;
    @InjectView(R.id.rdo_my_account)
    RadioButton rdoMyAccount;
    @InjectView(R.id.rg_tab)
    RadioGroup rgTab;

    /**
     * Set in initView, and changeFragment depends on it, so no tab can switch before initView
     * runs.
     */
    private FragmentManager manager;
    /**
     * Holds the last fragment passed to changeFragment, which is the tab currently shown.
     */
    private TabFragment mTabFragment;
    private TabOrderCreateFragment mTabOrderCreateFragment;
    private InvoiceFragment mTabInvoiceFragment;
    private MyFragment mTabMyFragment;

    private UserApi mUserApi;
    private CommonApi mCommonApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);

        // Both API objects must exist before checkVersion and enablePush below, which call them.
        mUserApi = mApiController.getUser(mContext, this);
        mCommonApi = mApiController.getCommon(mContext, this);

        initView();
        checkVersion();
        enablePush();
    }

    private void initView() {
        manager = getSupportFragmentManager();
        mTabOrderCreateFragment = TabOrderCreateFragment.newInstance();
        mTabInvoiceFragment = InvoiceFragment.newInstance();
        mTabMyFragment = MyFragment.newInstance();
        // performClick checks the create-order button, and its listener calls doOrder to put the
        // first fragment into the container. The create-order instance made above is replaced by a
        // new one at that point.
        findViewById(R.id.rdo_create_order).performClick();
    }

    /**
     * Switches to the create-order tab, then posts a VehicleListEvent carrying an empty string and
     * the event's driver 500 ms later. Because the interval equals the duration, onFinish runs
     * once.
     */
    public void onEvent(final VehicleListSendEvent event) {
        rdoCreatOrder.performClick();
        CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                rdoCreatOrder.getVisibility();
                EventBus.getDefault().post(new VehicleListEvent("",event.getDriver()));
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so EventBus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts at 0, so the first back press is always more than 3000 ms after it and shows the
     * prompt.
     */
    private long mExitTime = 0L;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 ms stores 10000 and is consumed. A second press at 11500
            // ms gives a difference of 1500, not over 3000, so it reaches super and is handled
            // normally. Key-up events and other keys always go to super.
            if ((System.currentTimeMillis() - mExitTime) > 3000) {
                ToastUtil.shortToast(mContext, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * replace removes whatever fragment is in fl_container before adding this one.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved, at
     * the cost of this change not being kept in that saved state.
     */
    private void changeFragment(Fragment fragment) {
        mTabFragment = (TabFragment) fragment;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @OnCheckedChanged(R.id.rdo_create_order)
    void doOrder(CompoundButton button, boolean enable) {
        // The listener also fires when a button is unchecked; only the newly checked button
        // switches fragments. A new instance each time means a revisited tab starts fresh, and
        // doCurOrder and doMy follow the same rule.
        if (enable) {
            mTabOrderCreateFragment = TabOrderCreateFragment.newInstance();
            changeFragment(mTabOrderCreateFragment);
        }
    }

    @OnCheckedChanged(R.id.rdo_invoice)
    void doCurOrder(CompoundButton button, boolean enable) {
        if (enable) {
            mTabInvoiceFragment = InvoiceFragment.newInstance();
            changeFragment(mTabInvoiceFragment);
        }
    }

    @OnCheckedChanged(R.id.rdo_my_account)
    void doMy(CompoundButton button, boolean enable) {
        if (enable) {
            mTabMyFragment = MyFragment.newInstance();
            changeFragment(mTabMyFragment);
        }
    }

    public void checkVersion() {
        // Sends the distribution channel and this build's version code. The reply is handled in
        // onActionSucc under the action CHECK_VERSION.
        String channel = PackageUtil.getChannel(mContext);
        mCommonApi.checkVersion(channel, String.valueOf(BuildConfig.VERSION_CODE));
    }

    public void onEvent(SignOutEvent event) {
        // Any posted sign-out event opens the sign-in screen; this activity is not finished here.
        SignInActivity.start(mContext);
    }

    private PushAgent mPushAgent;
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {

        @Override
        public void onRegistered(final String deviceToken) {
            // The log and the upload check run later through a Handler rather than inside the push
            // callback itself.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                    checkUploadDeviceToken(deviceToken);
                }
            });
        }
    };

    public void enablePush() {
        mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.onAppStart();
        mPushAgent.enable(mRegisterCallback);
        // Also checks the already known registration id right away. On a first launch it may be
        // empty, which checkUploadDeviceToken only logs.
        checkUploadDeviceToken(mPushAgent.getRegistrationId());
        // Turns off Umeng's automatic activity duration tracking, alongside the manual onResume
        // and onPause calls below.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onEvent(SignInEvent event) {
        // Uses the agent that enablePush stored during onCreate.
        String deviceToken = mPushAgent.getRegistrationId();
        Log.e(TAG, "登录成功事件：deviceToken：-------->  " + deviceToken);
        checkUploadDeviceToken(deviceToken);
    }

    public void checkUploadDeviceToken (String deviceToken) {
        // Empty or null tokens are only logged. Otherwise the upload happens only when a user is
        // stored and PushSP.isUpload accepts this token; with no stored user nothing is logged or
        // sent.
        if (TextUtils.isEmpty(deviceToken)) {
            LogUtil.e(TAG, "第一次启动没注册成功时获取不到 deviceToken is empty");
        } else {
            User user = UserSP.getUser();
            if (user != null) {
                if (PushSP.isUpload(deviceToken)) {
                    LogUtil.e(TAG, "需要上传token");
                    mUserApi.uploadDeviceToken(deviceToken);
                } else {
                    LogUtil.e(TAG, "无需上传token");
                }
            }
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Other actions get only the base handling done in super.
        if ("CHECK_VERSION".equals(action)) {
            // The cast expects every CHECK_VERSION result to be an AppVersionResult. When data is
            // null, nothing further happens.
            final VersionData data = ((AppVersionResult) result).getData();
            if (data != null) {
                final String url = data.getUrl();
                boolean force = data.isForce();
                // A forced update goes through UpdateManager with the APK URL. An optional one
                // starts DownloadService first and then asks the user through UpdateDialog.
                if (force) {
                    UpdateManager mUpdateManager = new UpdateManager(mContext);
                    mUpdateManager.setApkUrl(url);
                    mUpdateManager.checkUpdateInfo();
                } else {
                    Intent intent = new Intent(mContext,DownloadService.class);
                    startService(intent);
                    UpdateDialog updateDialog = new UpdateDialog(mContext);
                    updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                        @Override
                        public void onUpdateConfirm() {
                            ToastUtil.shortToast(mContext, "开始更新...");
                            // Integer.parseInt throws NumberFormatException if Constant.APP_ID is
                            // not a decimal integer.
                            DownloadService.downNewFile(url, Integer.parseInt(Constant.APP_ID), getString(R.string.app_name));
                        }
                    });
                    updateDialog.showDialog(data);
                }
            }
        }

    }

}
