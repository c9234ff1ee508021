/*
 * Registers a new account from a phone number, an SMS code and a password. The send-code handler
 * validates the phone, requests a code and runs a countdown that keeps the button disabled. The
 * submit handler checks the phone and password formats, then calls signUp and shows a loading
 * indicator. Text watchers enable submit only while all three fields hold text. On a SIGN_UP
 * success, the returned user is stored in UserSP, a SignUpEvent is posted on the default EventBus,
 * and the page closes. On failure, the server's message is shown and submit is re-enabled.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.SignUpTermsActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignUpEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

import de.greenrobot.event.EventBus;

/**
 * 注册页面
 */
public class SignUpActivity extends BaseActivity {
	public static final String TAG = SignUpActivity.class.getSimpleName();
	@Override
	public String getPageName() {
		return TAG;
	}

	/**
	 * Assigned in onCreate. doSendCode and doSubmit both dereference it.
	 */
	private UserApi mUserApi; //用户的接口请求

	@InjectView(R.id.et_phone)
	EditText etPhone;
	@InjectView(R.id.et_verify_code)
	EditText etVerifyCode;
	@InjectView(R.id.btn_send_code)
	Button btnSendCode;
	@InjectView(R.id.et_password)
	EditText etPasswrod;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;


	//页面建立处理
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_sign_up);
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
				// All three watchers use the same test, so an edit in any field re-evaluates the
				// button. Text made only of spaces counts as filled.
				if(etPhone.length()>0 &&  etVerifyCode.length()>0 && etPasswrod.length() >0){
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
				if(etPhone.length()>0 &&  etVerifyCode.length()>0 && etPasswrod.length() >0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
		etPasswrod.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void afterTextChanged(Editable ed) {
				if(etPhone.length()>0 &&  etVerifyCode.length()>0 && etPasswrod.length() >0){
					btnSubmit.setEnabled(true);
				}else{
					btnSubmit.setEnabled(false);
				}
			}
		});
	}

	@OnClick(R.id.btn_send_code)
	void doSendCode(){
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.shortToast(mContext, R.string.toast_not_null_phone);
			return;
		}
		if (!VerifyUtil.isMobile(phone)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
			return;
		}
		// Disabling before the check means the request branch runs. onFinish is the only place
		// that enables the button again.
		btnSendCode.setEnabled(false);
		if (!btnSendCode.isEnabled()) {

			// 获取验证码
			mUserApi.signUpSmsCode(phone);

			// The interval is 1000 ms. onTick truncates the division; for example, 4999 ms
			// remaining displays 4.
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
					btnSendCode.setEnabled(true);
					btnSendCode.setText(R.string.send_code_reply);
				}
			};
			downTimer.start();

		}
	}

	//条款规则页面
	@OnClick(R.id.tv_terms_rules)
	public void doTermsRules(){
		// Starts the terms page without finishing this one, so pressing back returns here.
		startActivity(new Intent(mContext, SignUpTermsActivity.class));
	}

	/**
	 * 提交按钮的点击处理
	 */
	@OnClick(R.id.btn_submit)
	void doSubmit(){
		String userPhone = etPhone.getText().toString();
		String verifyCode = etVerifyCode.getText().toString();
		String password = etPasswrod.getText().toString();

		//输入校验
		if (!VerifyUtil.isMobile(userPhone)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
			return;
		}
		if (!VerifyUtil.isPassword(password)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_password_right);
			return;
		}

		// Re-enabled only by a SIGN_UP reply, success or failure, which also hides the loading
		// indicator.
		btnSubmit.setEnabled(false);
		mUserApi.signUp(userPhone, verifyCode, password);
		LoadingUtil.show(mContext);
	}

	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		String action = result.getAction();
		//注册成功处理
		if ("SIGN_UP".equals(action)) {
			btnSubmit.setEnabled(true);
			LoadingUtil.hide();
			// Assumes a SIGN_UP success result is a UserResult. Any other type throws
			// ClassCastException here.
			User loginUser = ((UserResult) result).getData();
			UserSP.setUser(loginUser);

			//EventBus发送信息
			EventBus.getDefault().post(new SignUpEvent());
			finish();
		}
	}
	@Override
	public void onActionFail(Result result) {
		super.onActionFail(result);
		String action = result.getAction();
		//注册失败处理
		if ("SIGN_UP".equals(action)) {
			btnSubmit.setEnabled(true);
			LoadingUtil.hide();
			ToastUtil.shortToast(mContext,result.getState().getStateMessage());
		}
	}
}
