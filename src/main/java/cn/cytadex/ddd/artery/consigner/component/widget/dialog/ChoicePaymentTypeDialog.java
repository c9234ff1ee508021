/*
 * Bottom-sheet wheel for choosing who pays, the receiver or the sender. On confirm it maps the
 * wheel position to a payment code and hands it to an OnPaymentTypeChoiceListener. The wheel's
 * change listener keeps curPosition current, and the confirm handler reads it once, logs the code
 * and closes the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import me.norvator.lib.wheelpicker.NumberPicker;

public class ChoicePaymentTypeDialog extends BaseDialog {
    private OnPaymentTypeChoiceListener mOnPaymentTypeChoiceListener;
    private NumberPicker cPaymentType;
    /**
     * Labels are literal Chinese text for receiver-pays (index 0) and sender-pays (index 1), not
     * string resources.
     */
    private String[] mPaymentType = {"收货方付款","发货方付款"};
    private int curPosition = 0;

    public ChoicePaymentTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choice_payment_type;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void showView(View view) {
        cPaymentType = (NumberPicker) view.findViewById(R.id.c_payment_type);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, nothing is computed or logged and the dialog just closes.
                if(mOnPaymentTypeChoiceListener != null){
                    // Codes are one more than the position: position 0 gives "1", position 1 gives
                    // "2". Any other position would also fall back to "1".
                    String paymentType = "1";
                    if(curPosition == 1){
                        paymentType = "2";
                    }
                    LogUtil.e(TAG,"paymentType:" + paymentType);
                    mOnPaymentTypeChoiceListener.onChoice(paymentType);
                }
                cancel();
            }
        });
        // No preselection is done; every show starts the wheel and curPosition at index 0.
        curPosition = 0;
        // Also sets the wheel to 0, so the wheel and curPosition start in agreement.
        initPaymentType();
    }

    private void initPaymentType() {
        cPaymentType.setInputEnable(false);
        cPaymentType.setWrapSelectorWheel(true);
        cPaymentType.setFocusableInTouchMode(true);
        cPaymentType.setDisplayedValues(mPaymentType);
        cPaymentType.setMinValue(0);
        cPaymentType.setMaxValue(mPaymentType.length - 1);
        cPaymentType.setValue(0);
        cPaymentType.setFocusable(true);
        cPaymentType.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is limited to 0..1 by the bounds above, so only those two positions reach
                // the confirm handler.
                curPosition = newVal;
            }
        });
    }

    public void setOnPaymentTypeChoiceListener(OnPaymentTypeChoiceListener onPaymentTypeChoiceListener){
        this.mOnPaymentTypeChoiceListener = onPaymentTypeChoiceListener;
    }

    public interface OnPaymentTypeChoiceListener{
        void onChoice(String paymentType);
    }
}
