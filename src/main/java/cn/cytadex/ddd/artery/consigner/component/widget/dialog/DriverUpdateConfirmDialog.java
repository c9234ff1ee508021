/*
 * A full-width confirmation dialog with two buttons: submit calls the registered
 * OnDriverUpdateConfirmListener and then closes the dialog, while cancel only closes it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class DriverUpdateConfirmDialog extends BaseDialog {
	private Button btnCancel, btnConfirm;
	private OnDriverUpdateConfirmListener mOnDriverUpdateConfirmListener;

	public DriverUpdateConfirmDialog(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_update_user_info_prompt;
	}

	@Override
	protected void showView(View view) {
		btnCancel = (Button)view.findViewById(R.id.btn_cancel);
		btnConfirm = (Button)view.findViewById(R.id.btn_submit);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				cancel();
			}
		});
		// onUpdate runs before the dialog closes. When no listener is set, the submit button only
		// closes the dialog.
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (mOnDriverUpdateConfirmListener != null) {
					mOnDriverUpdateConfirmListener.onUpdate();
				}

				cancel();
			}
		});
	}

	@Override
	protected int getWidth() {
		return ScreenUtil.getScreenWidth(mContext);
	}

	public void setOnDriverUpdateConfirmListener(OnDriverUpdateConfirmListener onDriverUpdateConfirmListener) {
		mOnDriverUpdateConfirmListener = onDriverUpdateConfirmListener;
	}

	/**
	 * This is called once for each press of the submit button, just before the dialog is
	 * dismissed.
	 */
	public interface OnDriverUpdateConfirmListener {
		void onUpdate();
	}
}
