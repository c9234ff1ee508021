/*
 * Shows a full-width confirmation dialog for a reconciliation step: the cancel button only closes
 * it, while the submit button calls the OnConfirmListener, if one was set, and then closes it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class ReconciliationConfirmDialog extends BaseDialog {

    private Button btnConfirm;
    private OnConfirmListener mOnConfirmListener;

    public ReconciliationConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reconciliation_confirm;
    }

    @Override
    protected void showView(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm = (Button) view.findViewById(R.id.btn_submit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before cancel(), so it is called while the dialog is still
                // showing; with no listener the button just closes the dialog.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm();
                }
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    /**
     * 确认结算回调
     */
    public interface OnConfirmListener {

        void onConfirm();
    }
}
