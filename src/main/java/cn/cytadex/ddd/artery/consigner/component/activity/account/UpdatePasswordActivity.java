/*
 * Password change form. doSubmit reads the old, new and repeated passwords and stops at the first
 * failing check with a toast. Otherwise it disables the submit button, calls updatePassword on the
 * user API and shows the loading indicator. Results come back through onActionSucc and
 * onActionFail, filtered by the action name updatePassword. Both paths re-enable the button, hide
 * the indicator and toast the server's message, and only success closes the screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

/**
 * 修改密码页面
 */
public class UpdatePasswordActivity extends BaseActivity {
	public static final String TAG = UpdatePasswordActivity.class.getSimpleName();
	@Override
	public String getPageName() {
		return TAG;
	}

	private UserApi mUserApi; //用户接口请求

	@InjectView(R.id.et_old_password)
	EditText etOldPassword;
	@InjectView(R.id.et_password)
	EditText etPassword;
	@InjectView(R.id.et_password_repeat)
	EditText etPasswordRepeat;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_update_password);
		mUserApi = mApiController.getUser(this, this);
	}

	/**
	 * 提交按钮的点击处理
	 */
	@OnClick(R.id.btn_submit)
	void doSubmit() {
		// Checks run in a fixed order: first whether the old, new and repeated passwords are
		// empty, then the format of the new password, then whether the two new entries match. For
		// example, an empty old password with the other two filled only toasts the old-password
		// prompt. The old password gets the empty check but no format check.
		String oldPw = etOldPassword.getText().toString();
		String pw = etPassword.getText().toString();
		String repw = etPasswordRepeat.getText().toString();
		if (TextUtils.isEmpty(oldPw)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_old_password_please);
			return;
		}
		if (TextUtils.isEmpty(pw)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_new_password_please);
			return;
		}
		if (TextUtils.isEmpty(repw)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_new_password_repeat_please);
			return;
		}
		if (!VerifyUtil.isPassword(pw)) {
			ToastUtil.shortToast(mContext, R.string.toast_input_password_right);
			return;
		}
		// equals is exact and case-sensitive, so a repeat that differs only by a trailing space or
		// by letter case is rejected.
		if (!pw.equals(repw)) {
			ToastUtil.shortToast(mContext, R.string.toast_password_not_same);
			return;
		}

		// Enabled again when the updatePassword result arrives.
		btnSubmit.setEnabled(false);
		mUserApi.updatePassword(oldPw, pw);
		LoadingUtil.show(mContext);
	}

	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		if ("updatePassword".equals(result.getAction())) {
			LoadingUtil.hide();
			btnSubmit.setEnabled(true);
			ToastUtil.shortToast(mContext, result.getState().getStateMessage());
			finish();
		}
	}

	@Override
	public void onActionFail(Result result) {
		super.onActionFail(result);
		if ("updatePassword".equals(result.getAction())) {
			LoadingUtil.hide();
			btnSubmit.setEnabled(true);
			// There is no finish here, so after a failure the form stays open with the typed
			// passwords for another attempt.
			ToastUtil.shortToast(mContext, result.getState().getStateMessage());
		}
	}
}
