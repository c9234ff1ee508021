/*
 * Asks the user to confirm deleting an order and reports the outcome through
 * OnOrderDeleteListener. showView wires the cancel button to cancel, and the confirm button to
 * onConfirm followed by cancel. Because cancel is overridden to call onCancel after closing, every
 * call to cancel reports onCancel, including the one that follows a confirm.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class OrderDeleteConfirmDialog extends BaseDialog {
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;

    private OnOrderDeleteListener mOnOrderDeleteListener;

    public OrderDeleteConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_delete_confirm;
    }

    @Override
    protected void showView(View view) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOrderDeleteListener != null) {
                    mOnOrderDeleteListener.onConfirm();
                }
                // cancel runs whether or not a listener is set, so a confirm tap yields onConfirm
                // and then onCancel.
                cancel();
            }
        });

    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (mOnOrderDeleteListener != null) {
            mOnOrderDeleteListener.onCancel();
        }
    }

    public void setOnOrderDeleteListener(OnOrderDeleteListener onOrderDeleteListener) {
        this.mOnOrderDeleteListener = onOrderDeleteListener;
    }

    public interface OnOrderDeleteListener {
        void onConfirm();

        void onCancel();
    }
}
