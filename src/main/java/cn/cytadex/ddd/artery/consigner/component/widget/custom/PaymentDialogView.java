/*
 * A payment choice panel with two rows that report a pay-type code to an optional listener when
 * clicked. The rl_alipay row sends "2" and the rl_wxpay row sends "1". A click made before any
 * listener is set does nothing.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.cytadex.ddd.artery.consigner.R;

public class PaymentDialogView extends BaseView {

    private RelativeLayout rlAlipay, rlWxpay;
    private OnPaymentChoiceListener mOnPaymentChoiceListener;

    public PaymentDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_payment_dialog, this);
        rlAlipay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        rlWxpay = (RelativeLayout) view.findViewById(R.id.rl_wxpay);
        rlAlipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPaymentChoiceListener != null) {
                    mOnPaymentChoiceListener.onChoice("2");
                }
            }
        });
        rlWxpay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPaymentChoiceListener != null) {
                    mOnPaymentChoiceListener.onChoice("1");
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops clicks from being reported.
     */
    public void setOnPaymentChoiceListener(OnPaymentChoiceListener onPaymentChoiceListener) {
        this.mOnPaymentChoiceListener = onPaymentChoiceListener;
    }

    /**
     * payType is one of the two string codes sent by the click handlers above.
     */
    public interface OnPaymentChoiceListener {
        void onChoice(String payType);
    }

}
