/*
 * Settings screen showing the app version and a notification phone, with rows that open other
 * screens, clear stored region data, check for updates or sign out. The injector binds views and
 * clicks, and onViewCreated builds the user and common API clients with this fragment passed in.
 * Results from those calls are handled in onActionSucc, which branches on the result's action
 * string. onResume requests user info on every resume so the phone label refreshes. Sign-out
 * clears the stored order at once, while stored user data is cleared and SignOutEvent posted only
 * after the SIGN_OUT result arrives.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import cn.cytadex.ddd.artery.consigner.component.activity.setting.AuditNoticeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.FeedbackActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.test.TestActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.OrderSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.RegionSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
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

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment {

    @InjectView(R.id.tv_version)
    TextView tvVersion;
    @InjectView(R.id.rl_test)
    RelativeLayout rlTest;
    @InjectView(R.id.rl_clear)
    RelativeLayout rlClear;
    @InjectView(R.id.rl_audit_notice)
    RelativeLayout rlNotice;
    @InjectView(R.id.btn_logout)
    Button btnLogout;
    @InjectView(R.id.tv_notice_phone)
    TextView tvPhone;
    @InjectView(R.id.iv_nav)
    ImageView ivNav;

    /**
     * Both clients are null until onViewCreated runs. onResume and the click handlers rely on the
     * view having been created first.
     */
    UserApi mUserApi;
    CommonApi mCommonApi;

    /**
     * Holds the most recent USER_INFO data and may be null if the server returned none.
     */
    private User mUser;

    public static SettingFragment newInstance(){
        SettingFragment settingFragment = new SettingFragment();
        // The arguments are set to an empty Bundle, so getArguments returns non-null even though
        // nothing is stored in it.
        Bundle bundle = new Bundle();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The clients are created here, before onResume calls userInfo, and receive this fragment
        // as the receiver of their results.
        mUserApi = mApiController.getUser(getActivity(),this);
        mCommonApi = mApiController.getCommon(getActivity(),this);
        // The version label is BuildConfig.VERSION_NAME here, not read from the package, so
        // BuildConfig must be kept in step with each release by hand.
        tvVersion.setText(BuildConfig.VERSION_NAME);

        rlTest.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start is paired with onPageEnd in onPause, using the same TAG, so each visible
        // period is tracked once.
        MobclickAgent.onPageStart(TAG);
        mUserApi.userInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @OnClick(R.id.rl_update_password)
    public void doUpdatePassword(){
        startActivity(new Intent(getActivity(), UpdatePasswordActivity.class));
    }

    @OnClick(R.id.rl_about)
    public void doAoutUs(){
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    @OnClick(R.id.rl_clear)
    public void doClear(){
        // Only the region store is cleared. User and order data are kept, so the user stays signed
        // in.
        RegionSP.clear();
        ToastUtil.longToast(getActivity(),getString(R.string.toast_clear_cache_succ));
    }

    @OnClick(R.id.rl_feedback)
    public void doFeedback(){
        // Feedback requires a stored user: with no user saved, the sign-in screen opens instead of
        // the feedback screen.
        User user = UserSP.getUser();
        if(user == null){
            SignInActivity.start(getActivity());
        }else{
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }
    }

    @OnClick(R.id.rl_update)
    public void doUpdate(){
        // The version code sent for the check is BuildConfig.VERSION_CODE, independent of the label
        // shown above; the server compares against this value.
        mCommonApi.checkVersion(PackageUtil.getChannel(getActivity()),String.valueOf(BuildConfig.VERSION_CODE));
    }


    @OnClick(R.id.rl_test)
    public void doTest(){
        startActivity(new Intent(getActivity(),TestActivity.class));
    }

    @OnClick(R.id.btn_logout)
    public void doLogout(){
        // signOut only sends the request. OrderSP is cleared immediately even if the server call
        // fails, while UserSP waits for the SIGN_OUT result.
        mUserApi.signOut();
        OrderSP.clearOrder();
    }

    @OnClick(R.id.iv_nav)
    public void onClick(View view) {
        // Only iv_nav is handled, which posts an open request for the drawer. Any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.iv_nav:
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
        }
    }

    @OnClick(R.id.rl_audit_notice)
    public void doNotice(){
        startActivity(new Intent(getActivity(),AuditNoticeActivity.class));
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        String action = result.getAction();
        // Each action string matches one request made by this fragment. Unmatched actions are left
        // to the base class call above.
        if("CHECK_VERSION".equals(action)){
            VersionData data = ((AppVersionResult)result).getData();
            // Null data is read as no newer version, which shows the up-to-date toast.
            if(data == null){
                ToastUtil.shortToast(getActivity(),"已是最新版本");
            }else{
                final String url = data.getUrl();
                boolean force = data.isForce();
                // A forced update hands the APK url to UpdateManager. Otherwise DownloadService is
                // started first and a dialog is shown, and the download begins only when the user
                // confirms.
                if(force){
                    UpdateManager mUpdateManager = new UpdateManager(getActivity());
                    mUpdateManager.setApkUrl(url);
                    mUpdateManager.checkUpdateInfo();
                }else{
                    Intent intent = new Intent(getActivity(),DownloadService.class);
                    getActivity().startService(intent);
                    UpdateDialog updateDialog = new UpdateDialog(getActivity());
                    updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
                        @Override
                        public void onUpdateConfirm() {
                            // url is final so this listener can use it after onActionSucc has
                            // returned.
                            ToastUtil.shortToast(getActivity(), "开始更新...");
                            // The download is started with the parsed Constant.APP_ID and the app
                            // name as its label.
                            DownloadService.downNewFile(url, Integer.parseInt(Constant.APP_ID),
                                    getString(R.string.app_name));
                        }
                    });
                    updateDialog.showDialog(data);
                }

            }
        }else if("SIGN_OUT".equals(action)){
            // User data is cleared before SignOutEvent is posted, so subscribers already see no
            // stored user.
            UserSP.clear();
            EventBus.getDefault().post(new SignOutEvent());
        }else if("USER_INFO".equals(action)){
            mUser = ((UserResult)result).getData();
            // If the server sent no user, mUser stays null and the phone label keeps its previous
            // text.
            if(mUser != null){
                // The check notification phone is used when it is non-null, otherwise the account
                // is shown. For example, a null phone with account "a" shows "a", while an empty
                // phone string is shown as empty.
                tvPhone.setText(mUser.getCheckNotificationPhone() == null?mUser.getUserAccount() : mUser.getCheckNotificationPhone());
            }
        }
    }
}
