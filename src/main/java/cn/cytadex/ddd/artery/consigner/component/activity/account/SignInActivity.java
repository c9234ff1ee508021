/*
 * Sign-in screen. doSubmit checks the phone number and password locally, disables the submit
 * button, sends the request through the user API and shows a loading indicator. The result comes
 * back through onActionSucc or onActionFail, matched by the action name SIGN_IN, and both paths
 * re-enable the button and hide the indicator. A successful sign-in stores the user and then posts
 * SignInEvent on the default EventBus. Every SignInActivity registered on the bus finishes when
 * that event arrives, including after a sign-up, so stacked sign-in pages close together.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignInEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SignUpEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

import de.greenrobot.event.EventBus;

/**
 * 登录页面
 */
public class SignInActivity extends BaseActivity {
	public static final String TAG = SignInActivity.class.getSimpleName();
	@Override
	public String getPageName() {
		return TAG;
	}

	private UserApi mUserApi; //用户的接口请求

	@InjectView(R.id.et_phone)
	EditText etPhone;
	@InjectView(R.id.et_password)
	EditText etPassword;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	public static void start(Context context) {
		Intent starter = new Intent(context, SignInActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_sign_in);
		// This activity is passed twice to getUser. The results of mUserApi calls are handled in
		// onActionSucc and onActionFail below, which filter them by action name.
		mUserApi = mApiController.getUser(this, this);
		// Registered here and unregistered in onDestroy, so the SignUpEvent and SignInEvent
		// handlers run only while this instance exists.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//注册页面
	@OnClick(R.id.tv_sign_up)
	void doSignUp() {
		startActivity(new Intent(mContext, SignUpActivity.class));
	}

	//忘记密码页面
	@OnClick(R.id.tv_forget_password)
	void doForgetPassword() {
		startActivity(new Intent(mContext, ForgetPasswordActivity.class));
	}

	/**
	 * 登录按钮的点击处理
	 */
	@OnClick(R.id.btn_submit)
	void doSubmit() {
		// Both texts are read as typed, without trimming. The phone check runs first, so with both
		// fields invalid only the phone toast appears, and any failed check returns before a
		// request is sent.
		String userPhone = etPhone.getText().toString();
		String password = etPassword.getText().toString();

		//输入校验
		if (!VerifyUtil.isMobile(userPhone)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
			return;
		}
		if (!VerifyUtil.isPassword(password)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_password_right);
			return;
		}

		// Enabled again when the SIGN_IN result arrives.
		btnSubmit.setEnabled(false);
		mUserApi.signIn(userPhone, password);
		LoadingUtil.show(mContext);
	}

	/**
	 * 注册成功即已登录 (SignUpActivity stores the user)
	 */
	public void onEvent(SignUpEvent event) {
		// Re-posting as SignInEvent lets every sign-in subscriber, this activity among them, treat
		// a finished sign-up the same as a sign-in.
		EventBus.getDefault().post(new SignInEvent());
		finish();
	}

	/**
	 * 登录成功：关闭所有打开的登录页面
	 */
	public void onEvent(SignInEvent event) {
		finish();
	}

	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		// Results of every request made through this activity arrive here after the base handling,
		// so only the SIGN_IN action is acted on.
		String action = result.getAction();
		//登录成功处理
		if ("SIGN_IN".equals(action)) {
			btnSubmit.setEnabled(true);
			LoadingUtil.hide();
			// The cast relies on the SIGN_IN result being a UserResult; the action check above
			// keeps other result types away from it.
			User loginUser = ((UserResult) result).getData();
			// The user is stored before the event is posted, so subscribers can read it.
			UserSP.setUser(loginUser);
			// This activity is subscribed too, so it receives its own event and finish runs from
			// that handler as well as on the next line.
			EventBus.getDefault().post(new SignInEvent());
			finish();
		}
	}

	@Override
	public void onActionFail(Result result) {
		super.onActionFail(result);
		String action = result.getAction();
		//登录失败处理
		if ("SIGN_IN".equals(action)) {
			btnSubmit.setEnabled(true);
			LoadingUtil.hide();
			// The server's state message is shown as is, and the entered phone and password stay
			// in the fields for another try.
			ToastUtil.shortToast(mContext, result.getState().getStateMessage());
		}
	}
}
