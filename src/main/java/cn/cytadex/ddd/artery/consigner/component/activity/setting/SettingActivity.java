/*
 * Hosts the account settings screen: version label, cache clearing, feedback, password, about,
 * update check, notice phone and sign-out. Taps start other screens or send requests through the
 * user and common APIs obtained in onCreate. Every reply comes back to onActionSucc, which
 * dispatches on the action string. onResume asks for user info each time the screen returns, so
 * the notice phone stays current. Sign-out takes two steps: the order store is cleared on tap,
 * while the user store is cleared, a SignOutEvent is posted and the screen closes only after the
 * server confirms.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.BuildConfig;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.UpdatePasswordActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.AboutUsActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.test.TestActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.OrderSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.RegionSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.AppVersionResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.PackageUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.lib.common.update.DownloadService;
import cn.cytadex.ddd.artery.lib.common.update.UpdateDialog;
import cn.cytadex.ddd.artery.lib.common.update.UpdateManager;
import cn.cytadex.ddd.artery.lib.common.update.VersionData;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {

    public static final String TAG = SettingActivity.class.getSimpleName();
    UserApi mUserApi;
    CommonApi mCommonApi;
    @InjectView(R.id.tv_version)
    TextView tvVersion;
    @InjectView(R.id.rl_test)
    RelativeLayout rlTest;
    @InjectView(R.id.rl_clear)
    RelativeLayout rlClear;
    @InjectView(R.id.btn_logout)
    Button btnLogout;
    @InjectView(R.id.rl_audit_notice)
    RelativeLayout rlNotice;
    @InjectView(R.id.tv_notice_phone)
    TextView tvPhone;
    /**
     * Last user returned by USER_INFO; it only feeds the phone label.
     */
    private User mUser;

    @Override
    public String getPageName() {
        return TAG;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        mUserApi = mApiController.getUser(this, this);
        mCommonApi = mApiController.getCommon(this, this);
        // The version label is BuildConfig.VERSION_NAME, not read from the package, so BuildConfig
        // must be kept in step with release builds.
        tvVersion.setText(BuildConfig.VERSION_NAME);
        // The test row is hidden, so doTest has no visible way to be tapped.
        rlTest.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen refreshes the phone label.
        mUserApi.userInfo();
    }

    @OnClick(R.id.rl_update_password)
    public void doUpdatePassword() {
        startActivity(new Intent(mContext, UpdatePasswordActivity.class));
    }

    @OnClick(R.id.rl_about)
    public void doAoutUs() {
        startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @OnClick(R.id.rl_clear)
    public void doClear() {
        // Only region data is cleared, and the success toast follows without any result being
        // checked.
        RegionSP.clear();
        ToastUtil.longToast(mContext, getString(R.string.toast_clear_cache_succ));
    }

    @OnClick(R.id.rl_feedback)
    public void doFeedback() {
        // A stored user counts as signed in; with none, the sign-in screen opens instead of
        // feedback.
        User user = UserSP.getUser();
        if (user == null) {
            SignInActivity.start(mContext);
        } else {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        }
    }

    @OnClick(R.id.rl_update)
    public void doUpdate() {
        // The version code sent for comparison is BuildConfig.VERSION_CODE and must match the build
        // being shipped.
        mCommonApi.checkVersion(PackageUtil.getChannel(mContext), String.valueOf(BuildConfig.VERSION_CODE));
    }

    @OnClick(R.id.rl_test)
    public void doTest() {
        startActivity(new Intent(mContext, TestActivity.class));
    }

    @OnClick(R.id.btn_logout)
    public void doLogout() {
        // Order data is cleared before the sign-out reply arrives, while user data waits for the
        // SIGN_OUT reply in onActionSucc.
        mUserApi.signOut();
        OrderSP.clearOrder();
    }

    @OnClick(R.id.rl_audit_notice)
    public void doNotice() {
        startActivity(new Intent(mContext, AuditNoticeActivity.class));
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("CHECK_VERSION".equals(action)) {
            // The cast relies on CHECK_VERSION replies being AppVersionResult instances.
            VersionData data = ((AppVersionResult) result).getData();
            // No version data means no update, reported with a fixed toast.
            if (data == null) {
                ToastUtil.shortToast(mContext, "已是最新版本");
            } else {
                final String url = data.getUrl();
                boolean force = data.isForce();
                // A forced update hands the URL to UpdateManager. An optional one starts
                // DownloadService first, then shows a dialog whose confirm starts the download of
                // the same URL.
                if (force) {
                    UpdateManager mUpdateManager = new UpdateManager(mContext);
                    mUpdateManager.setApkUrl(url);
                    mUpdateManager.checkUpdateInfo();
                } else {
                    Intent intent = new Intent(mContext, DownloadService.class);
                    mContext.startService(intent);
                    UpdateDialog updateDialog = new UpdateDialog(mContext);
                    updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                        @Override
                        public void onUpdateConfirm() {
                            // The toast is shown before the download call, so if Constant.APP_ID
                            // is not a numeric string, parseInt throws NumberFormatException after
                            // it.
                            ToastUtil.shortToast(mContext, "开始更新...");
                            // The id passed to the download is parsed from Constant.APP_ID each
                            // time.
                            DownloadService.downNewFile(url, Integer.parseInt(Constant.APP_ID), getString(R.string.app_name));
                        }
                    });
                    updateDialog.showDialog(data);
                }
            }
        }
        else if ("SIGN_OUT".equals(action)) {
            // The user store is cleared before the event is posted, so SignOutEvent subscribers
            // find it already cleared.
            UserSP.clear();
            EventBus.getDefault().post(new SignOutEvent());
            finish();
        }
        else if ("USER_INFO".equals(action)) {
            mUser = ((UserResult) result).getData();
            if (mUser != null) {
                // The notice phone is shown when it is set; when it is null the account is shown
                // instead, so a null phone with account "abc" shows "abc". An empty phone string
                // is not null and is shown as is.
                tvPhone.setText(mUser.getCheckNotificationPhone() == null ? mUser.getUserAccount() : mUser.getCheckNotificationPhone());
            }
        }
    }

}
