/*
 * Full-width confirm dialog with cancel and submit buttons. Submit calls
 * OnAllFinishConfirmListener.onFinish when a listener is set, and both buttons close the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class AllFinishConfirmDialog extends BaseDialog {

    private Button btnCancel;
    private Button btnConfirm;

    public AllFinishConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_all_finish;
    }

    @Override
    protected void showView(View view) {

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_submit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, submit simply closes the dialog.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onFinish();
                }
                cancel();
            }
        });
    }

    /**
     * Returns the full screen width as this dialog's width.
     */
    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    public interface OnAllFinishConfirmListener {
        void onFinish();
    }

    private OnAllFinishConfirmListener mOnConfirmListener;

    public void setOnALlFinishConfirmListener(OnAllFinishConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }
}
