/*
 * Shows the signed-in user's profile, made up of avatar, name and a driver verification badge,
 * with links to the sign-in, profile and account screens. onCreate checks the stored user and
 * requests fresh info through UserApi. The reply arrives in onActionSucc, which fills the views,
 * saves the user back to UserSP and passes the status to setDriverStatus. Through EventBus it
 * refetches on UserInfoUpdateEvent and finishes on SignOutEvent, including the event that
 * setDriverStatus itself posts.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.UserInfoUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * @desc 我的界面
 */

@Deprecated
public class MyActivity extends BaseActivity {

    private static final String TAG = MyActivity.class.getSimpleName();

    @InjectView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_account)
    TextView tvAccount;
    @InjectView(R.id.tv_auth)
    TextView tvAuth;
    @InjectView(R.id.ll_auth)
    LinearLayout llAuth;


    private UserApi mUserApi;
    private User mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_my);

        // This registration is paired with unregister in onDestroy, and the onEvent methods
        // receive events only between the two calls.
        EventBus.getDefault().register(this);

        mUserApi = mApiController.getUser(mContext, this);

        mUser = UserSP.getUser();
        // With no stored user, the sign-in screen opens and no request is sent; this activity is
        // not finished.
        if (null == mUser) {
            SignInActivity.start(mContext);
        } else {
            LoadingUtil.show(mContext);
            getInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getInfo() {
        mUserApi.userInfo();
    }

    @OnClick({R.id.sdv_avatar, R.id.ll_auth, R.id.tv_account})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sdv_avatar:
            case R.id.ll_auth:
                // The stored user is re-read on each tap because it can change after onCreate, and
                // the result decides between the sign-in and profile screens.
                mUser = UserSP.getUser();
                if (null == mUser) {
                    SignInActivity.start(mContext);
                } else {
                    UserInfoActivity.start(mContext);
                }
                break;
            case R.id.tv_account:
                intent = new Intent(this, MyAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void setDriverStatus(String driverStatus) {
        // A null status becomes the empty string, because a switch on a null String throws
        // NullPointerException. The empty string then falls to default, which looks the same as
        // status 1.
        switch (driverStatus == null ? "" : driverStatus) {
            case "1":
                tvAuth.setText(R.string.driver_auth_wait_verify);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;
            case "2":
                tvAuth.setText(R.string.driver_auth_verifying);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;
            case "3":
                // Statuses 3 and 5 hide the badge. The other cases set text and background but not
                // visibility, so onActionSucc makes the badge visible first.
                llAuth.setVisibility(View.GONE);
                break;
            case "4":
                tvAuth.setText(R.string.driver_auth_pass_fail);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;
            case "5":
                llAuth.setVisibility(View.GONE);
                // Status 5 clears the stored user and posts SignOutEvent, which this activity also
                // receives, so it finishes itself.
                UserSP.clear();
                EventBus.getDefault().post(new SignOutEvent());
                break;
            default:
                tvAuth.setText(R.string.driver_auth_wait_verify);
                llAuth.setBackgroundResource(R.drawable.bg_corner_big_red);
                break;
        }
    }

    /**
     * EventBus calls these methods by their onEvent name and parameter type.
     */
    public void onEvent(SignOutEvent event) {
        finish();
    }

    public void onEvent(UserInfoUpdateEvent event) {
        getInfo();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        LoadingUtil.hide();

        if (null != mContext) {
            String action = result.getAction();
            if ("USER_INFO".equals(action)) {
                mUser = ((UserResult) result).getData();
                if (null == mUser) {
                    // A reply with no data resets the avatar and hides the name, and the empty
                    // status shows the badge in its default state.
                    sdvAvatar.setImageURI(Uri.parse(""));
                    tvName.setText("");
                    tvName.setVisibility(View.GONE);
                    setDriverStatus("");
                } else {
                    String avatar = mUser.getHeadPic();
                    String name = mUser.getName(); // 用户名称
                    String status = mUser.getUserStatus();
                    // An empty avatar leaves the current image in place, while an empty name hides
                    // the name view.
                    if (!TextUtils.isEmpty(avatar)) {
                        sdvAvatar.setImageURI(Uri.parse(avatar));
                    }
                    if (!TextUtils.isEmpty(name)) {
                        tvName.setText(name);
                        tvName.setVisibility(View.VISIBLE);
                    } else {
                        tvName.setVisibility(View.GONE);
                    }
                    if (null != mUser) {
                        // The fresh user replaces the stored one, so later taps in onViewClicked
                        // see it.
                        UserSP.setUser(mUser);
                    }
                    // The badge is made visible before the status is applied, which undoes a GONE
                    // left by an earlier status 3 or 5 reply.
                    llAuth.setVisibility(View.VISIBLE);
                    setDriverStatus(status);
                }
            }
        }
    }

}
