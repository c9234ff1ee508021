/*
 * Shows a full-width dialog that either re-sends an order, using the count read from a
 * count-change widget, or switches to editing it. showView binds a close icon and two buttons. The
 * two buttons each notify the registered listener, if any, and then cancel the dialog. The
 * listener is read when the button is tapped, so it can be set any time before the user taps.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.CountChangeView;

public class OrderSendAgainDialog extends BaseDialog {

    private CountChangeView cCountChange;
    private Button btnOrder;
    private Button btnEdit;
    private OnSendOrderAgainListener mOnSendOrderAgainListener;

    public OrderSendAgainDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_send_again;
    }

    @Override
    protected void showView(View view) {
        cCountChange = view.findViewById(R.id.c_count_change);
        btnOrder = view.findViewById(R.id.btn_order);
        btnEdit = view.findViewById(R.id.btn_edit);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendOrderAgainListener != null){
                    // The count is read from the widget as a string at the moment of the tap and
                    // passed to onSend unchanged.
                    mOnSendOrderAgainListener.onSend(cCountChange.getCount());
                }
                // The dialog is cancelled whether or not a listener is registered, so a tap with
                // no listener just closes it.
                cancel();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendOrderAgainListener != null){
                    mOnSendOrderAgainListener.onEdit();
                }
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setOnSendOrderAgainListener(OnSendOrderAgainListener onSendOrderAgainListener) {
        this.mOnSendOrderAgainListener = onSendOrderAgainListener;
    }

    /**
     * Callbacks for the dialog's two actions. onSend receives the chosen count, and onEdit
     * receives nothing.
     */
    public interface OnSendOrderAgainListener{
        void onSend(String count);
        void onEdit();
    }
}
