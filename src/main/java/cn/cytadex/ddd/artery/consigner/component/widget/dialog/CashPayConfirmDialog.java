/*
 * Full-width confirmation dialog whose single submit button notifies an optional
 * OnCashPayConfirmLinstener and then closes the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class CashPayConfirmDialog extends BaseDialog {
    private OnCashPayConfirmLinstener mOnCashPayConfirmLinstener;
    private Button btnConfirm;

    public CashPayConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cash_pay_confirm;
    }

    @Override
    protected void showView(View view) {
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the submit button still closes the dialog and the tap has
                // no other effect.
                if(mOnCashPayConfirmLinstener != null){
                    mOnCashPayConfirmLinstener.onCashPayConfirm();
                }
                // Cancelling after the callback means the listener runs while the dialog is still
                // showing.
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnCashPayConfirmLinstener(OnCashPayConfirmLinstener onCashPayConfirmLinstener){
        this.mOnCashPayConfirmLinstener = onCashPayConfirmLinstener;
    }

    public interface OnCashPayConfirmLinstener{
        void onCashPayConfirm();
    }
}
