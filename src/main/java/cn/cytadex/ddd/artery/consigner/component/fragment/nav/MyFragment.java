/*
 * Shows the signed-in user's tab: avatar, name, a verification-status banner (ll_auth) and the
 * tv_extension_pay entry, and turns taps on these into screen launches or a drawer-open event.
 * When the view is created it registers with EventBus. It then sends the user to sign-in if UserSP
 * holds no user, or shows a loader and requests user info through a UserApi whose responses come
 * back in onActionSucc. That callback fills the views, saves the user to UserSP and applies the
 * status code through setDriverStatus. Sign-in and user-update events refetch, a sign-out event
 * clears the views, and onDestroyView unregisters to pair with the registration.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.ExtensionPayActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.MyAccountActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.UserInfoActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.ReconciliationManagerActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.TabFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignInEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.UserInfoUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 认证的Fragment
 */
public class MyFragment extends TabFragment {

    /**
     * These fields are filled by MyFragment$$ViewInjector.inject; they are null before that and
     * after its reset.
     */
    @InjectView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.ll_auth)
    LinearLayout llAuth;
    @InjectView(R.id.tv_auth)
    TextView tvAuth;
    @InjectView(R.id.tv_extension_pay)
    TextView tvExtensionPay;
    @InjectView(R.id.extension_line)
    View line;
    @InjectView(R.id.iv_nav)
    ImageView ivNav;

    /**
     * Created in onViewCreated with this fragment as the callback; mUser is reloaded from UserSP
     * where a choice depends on it, then replaced by server data.
     */
    private UserApi mUserApi;
    private User mUser;

    public static MyFragment newInstance() {
        MyFragment tabMyFragment = new MyFragment();
        Bundle bundle = new Bundle();
        tabMyFragment.setArguments(bundle);
        return tabMyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_my;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties event delivery to the lifetime
        // of the views that the onEvent handlers change.
        EventBus.getDefault().register(this);
        // Passing this as the listener is what makes responses arrive in onActionSucc.
        mUserApi = mApiController.getUser(getActivity(), this);
        mUser = UserSP.getUser();
        if (mUser == null) {
            // 未登录没文件,跳转登录
            SignInActivity.start(getActivity());
        } else {
            // LoadingUtil.hide at the start of onActionSucc closes this indicator.
            LoadingUtil.show(getActivity());
            getInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired by the same TAG so the page is timed between resume
        // and pause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only fires the request; the user data comes back through onActionSucc, not as a return
     * value.
     */
    public void getInfo() {
        mUserApi.userInfo();
    }

    @OnClick({R.id.sdv_avatar, R.id.iv_nav, R.id.tv_account, R.id.tv_reconciliation, R.id.tv_extension_pay, R.id.ll_auth})
    public void onViewClicked(View view) {
        // Example: a tap on ll_auth with no stored user opens SignInActivity; with one stored,
        // UserInfoActivity.
        switch (view.getId()) {
            case R.id.iv_nav:
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            case R.id.tv_reconciliation:
                //对账单
                ReconciliationManagerActivity.start(getActivity());
                break;
            case R.id.tv_extension_pay:
                //延期支付
                startActivity(new Intent(getActivity(), ExtensionPayActivity.class));
                break;

            case R.id.sdv_avatar:
            case R.id.ll_auth:
                // The stored user is read again instead of trusting the field, since status "5"
                // clears UserSP after the field was set.
                mUser = UserSP.getUser();
                if (mUser == null) {
                    // 未登录没文件,跳转登录
                    SignInActivity.start(getActivity());
                } else {
                    // 跳转到个人信息
                    UserInfoActivity.start(getActivity());
                }
                break;
            case R.id.tv_account:
                // 我的账户
                Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.iv_nav)
    public void onClick(View view) {
        // Only iv_nav is handled; any other id falls into the empty default.
        switch (view.getId()) {
            case R.id.iv_nav:
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            default:
                break;
        }
    }

    /**
     * 根据服务器返回来设置界面
     *
     * @param driverStatus 服务器状态
     */
    private void setDriverStatus(String driverStatus) {
        // A null status would throw NullPointerException in this String switch; empty and unknown
        // codes share the default branch.
        switch (driverStatus) {
            case "1":
                // 待审核
                tvAuth.setText(R.string.driver_auth_wait_verify);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;

            case "2":
                // 审核中
                tvAuth.setText(R.string.driver_auth_verifying);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;

            case "3":
                // 审核成功
                llAuth.setVisibility(View.GONE);
                break;

            case "4":
                // 审核失败
                tvAuth.setText(R.string.driver_auth_pass_fail);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;

            case "5":
                //注销
                llAuth.setVisibility(View.GONE);

                //清空信息
                UserSP.clear();
                // This fragment gets its own SignOutEvent, whose handler calls
                // setDriverStatus(""). The default branch then resets the text and background but
                // leaves llAuth GONE.
                EventBus.getDefault().post(new SignOutEvent());

                break;
            case "":
            default:
                tvAuth.setText(R.string.driver_auth_wait_verify);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;
        }
    }

    /**
     * 登录成功
     */
    public void onEvent(SignInEvent event) {
        // 登录成功
        getInfo();
    }

    /**
     * 注销成功
     */
    public void onEvent(SignOutEvent event) {
        // 注销成功
        sdvAvatar.setImageURI(Uri.parse(""));
        tvName.setText("");
        tvName.setVisibility(View.GONE);
        // The empty status picks the default branch, which restores the wait-verify text without
        // touching llAuth's visibility.
        setDriverStatus("");
    }

    /**
     * 用户信息更新
     */
    public void onEvent(UserInfoUpdateEvent event) {
        // 用户信息更新
        getInfo();
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The loader is hidden before the activity check, so it closes even when the fragment is
        // no longer attached.
        LoadingUtil.hide();
        // A null activity means the fragment is detached, so no views are touched.
        if (getActivity() != null) {
            String action = result.getAction();
            if ("USER_INFO".equals(action)) {
                // The cast relies on results with the USER_INFO action being UserResult instances.
                mUser = ((UserResult) result).getData();
                if (mUser == null) {
                    sdvAvatar.setImageURI(Uri.parse(""));
                    tvName.setText("");
                    tvName.setVisibility(View.GONE);
                    setDriverStatus("");
                } else {
                    String avatar = mUser.getHeadPic();
                    String name = mUser.getName();
                    String status = mUser.getUserStatus();
                    // An empty avatar leaves the previous image in place, while the null-user
                    // branch above clears it.
                    if (!TextUtils.isEmpty(avatar)) {
                        sdvAvatar.setImageURI(Uri.parse(avatar));
                    }
                    if (!TextUtils.isEmpty(name)) {
                        tvName.setText(name);
                        tvName.setVisibility(View.VISIBLE);
                    } else {
                        tvName.setVisibility(View.GONE);
                    }
                    if (mUser != null) {
                        UserSP.setUser(mUser);
                    }
                    // The banner is made visible before setDriverStatus because codes "3" and "5"
                    // hide it again. For example, "3" ends GONE, while "1" ends VISIBLE with the
                    // red background.
                    llAuth.setVisibility(View.VISIBLE);
                    setDriverStatus(status);
                    // Whether a loan account exists toggles the extension entry and its separator
                    // line together.
                    if (mUser.getLoanAccount() != null) {
                        tvExtensionPay.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    } else {
                        tvExtensionPay.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
