/*
 * Lets a user reset a forgotten password by phone number. One button validates the phone, requests
 * an SMS code and starts a countdown that blocks resends. Another button validates the four inputs
 * and sends the reset request. Four identical text watchers keep submit enabled only while all
 * four fields hold text. mUserApi, created in onCreate, carries both requests. onActionSucc and
 * onActionFail pick out the reset reply by its action string, hide the loading indicator,
 * re-enable submit and show the server's message, and the page closes only on success.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

/**
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends BaseActivity {
	public static final String TAG = ForgetPasswordActivity.class.getSimpleName();
	@Override
	public String getPageName() {
		return TAG;
	}

	/**
	 * Assigned in onCreate. Both click handlers dereference it, so they depend on onCreate having
	 * run first.
	 */
	private UserApi mUserApi; //用户接口请求

	@InjectView(R.id.et_phone)
	EditText etPhone;
	@InjectView(R.id.et_verify_code)
	EditText etVerifyCode;
	@InjectView(R.id.btn_send_code)
	Button btnSendCode;
	@InjectView(R.id.et_password)
	EditText etPassword;
	@InjectView(R.id.et_password_repeat)
	EditText etPasswordRepeat;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	/**
	 * 界面建立
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_forget_password);
		mUserApi = mApiController.getUser(this, this);

		//输入框监听 当所有输入都不为空时提交键可用 反之不可用
		etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable ed) {
				// length() counts raw characters, so a field holding only spaces counts as filled.
				// The button is re-evaluated after every edit in any of the four fields; for
				// example, clearing the code field disables it at once.
				if(etPhone.length()>0 && etVerifyCode.length()>0
						&& etPassword.getText().toString().length()>0 && etPasswordRepeat.getText().toString().length()>0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
		etVerifyCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable ed) {
				if(etPhone.length()>0 && etVerifyCode.length()>0
						&& etPassword.getText().toString().length()>0 && etPasswordRepeat.getText().toString().length()>0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
		etPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable ed) {
				if(etPhone.length()>0 && etVerifyCode.length()>0
						&& etPassword.getText().toString().length()>0 && etPasswordRepeat.getText().toString().length()>0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
		etPasswordRepeat.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable ed) {
				if(etPhone.length()>0 && etVerifyCode.length()>0
						&& etPassword.getText().toString().length()>0 && etPasswordRepeat.getText().toString().length()>0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
	}

	/**
	 * 获得验证码按钮的点击处理
	 */
	@OnClick(R.id.btn_send_code)
	void doSendCode(){
		// An empty phone and a malformed phone get separate toasts. Either case returns before any
		// request is sent or the button changes.
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.shortToast(mContext, R.string.toast_not_null_phone);
			return;
		}
		if (!VerifyUtil.isMobile(phone)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
			return;
		}
		// Disabling first means the check below passes. The button then stays disabled until
		// onFinish, so no second code request can be sent during the countdown.
		btnSendCode.setEnabled(false);
		if (!btnSendCode.isEnabled()) {

			// 获取验证码
			mUserApi.resetPasswordSmsCode(phone);

			// Ticks every 1000 ms for PHONE_SMS_CODE_TIME milliseconds. onTick truncates the
			// division; for example, 59500 ms remaining shows 59 seconds.
			CountDownTimer downTimer = new CountDownTimer(Constant.PHONE_SMS_CODE_TIME, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					long second = millisUntilFinished / 1000;
					btnSendCode.setText(String.format(
							getString(R.string.send_code_after_some_second),
							second));
					// 设置按钮文字颜色为白色
					btnSendCode.setTextColor(getResources().getColor(
							R.color.white));
				}

				@Override
				public void onFinish() {
					// This is the only place the button is enabled again, now with the resend
					// label. The white text color set in onTick is left as it is.
					btnSendCode.setEnabled(true);
					btnSendCode.setText(R.string.send_code_reply);
				}
			};
			downTimer.start();

		}
	}

	/**
	 * 提交按钮的点击处理
	 */
	@OnClick(R.id.btn_submit)
	void doSubmit(View view){
		String phone = etPhone.getText().toString();
		String code = etVerifyCode.getText().toString();
		String pw = etPassword.getText().toString();
		String repw = etPasswordRepeat.getText().toString();
		// Checks run in a fixed order and stop at the first failure, so each tap shows at most one
		// toast.
		if (!VerifyUtil.isMobile(phone)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
			return;
		}
		if(TextUtils.isEmpty(code)){
			ToastUtil.shortToast(mContext, R.string.toast_input_sms_code_please);
			return;
		}
		if(TextUtils.isEmpty(pw)){
			ToastUtil.shortToast(mContext, R.string.toast_input_new_password_please);
			return;
		}
		if(TextUtils.isEmpty(repw)){
			ToastUtil.shortToast(mContext, R.string.toast_input_new_password_repeat_please);
			return;
		}
		// Only pw is checked for format. repw then has to equal it exactly, and equals is
		// case-sensitive.
		if(!VerifyUtil.isPassword(pw)){
			ToastUtil.shortToast(mContext, R.string.toast_input_password_right);
			return;
		}
		if(!pw.equals(repw)){
			ToastUtil.shortToast(mContext, R.string.toast_password_not_same);
			return;
		}

		// The tapped button stays disabled until a RESET_PASSWORD reply re-enables it, which
		// blocks duplicate requests while the loading indicator is shown.
		view.setEnabled(false);
		mUserApi.resetPassword(phone, code, etPassword.getText().toString());
		LoadingUtil.show(mContext);
	}
	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		String action = result.getAction();

		// Replies for any other action are left to the superclass. The reset success path hides
		// loading, re-enables submit, shows the server's message, then closes the page.
		if ("RESET_PASSWORD".equals(action)) {
			LoadingUtil.hide();
			btnSubmit.setEnabled(true);
			ToastUtil.shortToast(mContext, result.getState().getStateMessage());
			finish();
		}
	}

	@Override
	public void onActionFail(Result result) {
		super.onActionFail(result);

		String action = result.getAction();

		// On failure the page stays open, so the user can correct the input and submit again.
		if ("RESET_PASSWORD".equals(action)) {
			LoadingUtil.hide();
			btnSubmit.setEnabled(true);
			ToastUtil.shortToast(mContext, result.getState().getStateMessage());
		}
	}
}
