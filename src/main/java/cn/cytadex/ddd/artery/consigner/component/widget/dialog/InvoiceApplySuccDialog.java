/*
 * Full-width dialog announcing a successful invoice application, with one button that notifies an
 * optional OnSuccListener and then closes. It overrides isDisableBack to return true.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * @description 发票申请成功弹窗
 */
public class InvoiceApplySuccDialog extends BaseDialog {

    private Button btnConfirm;

    private OnSuccListener mOnSuccListener;

    public InvoiceApplySuccDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invoice_apply_succ;
    }

    @Override
    public boolean isDisableBack() {
        return true;
    }

    @Override
    protected void showView(View view) {
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before cancel, so it is called while the dialog is still open.
                if (mOnSuccListener != null) {
                    mOnSuccListener.succ();
                }

                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog, such
     * as new InvoiceApplySuccDialog(ctx).setOnSuccListener(l).
     */
    public InvoiceApplySuccDialog setOnSuccListener(OnSuccListener onSuccListener) {
        mOnSuccListener = onSuccListener;
        return this;
    }

    public interface OnSuccListener {
        void succ();
    }
}
