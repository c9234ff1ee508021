/*
 * Shows a full-width bottom sheet that states a recharge amount and lets the user pick a payment
 * method. showDialog(String) first opens the dialog through BaseDialog. It then writes the
 * formatted amount into the text view and hooks up the embedded payment view. A choice made there
 * goes to the listener set with setOnPaymentChoiceListener, and then the dialog closes.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.PaymentDialogView;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class RechargeMoneyDialog extends BaseDialog {

    private Button btnClose;
    private TextView tvRechargeMoney;
    private PaymentDialogView cPaymentView;
    private OnPaymentChoiceListener mOnPaymentChoiceListener;

    private String price;

    public RechargeMoneyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_money;
    }

    @Override
    protected void showView(View view) {
        btnClose = (Button) view.findViewById(R.id.btn_close);
        tvRechargeMoney = (TextView) view.findViewById(R.id.tv_recharge_money);
        cPaymentView = (PaymentDialogView) view.findViewById(R.id.c_payment);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * Uses tvRechargeMoney and cPaymentView, which are only assigned in showView, so they must
     * exist by the time the lines after super.showDialog() run.
     */
    public void showDialog(String _price) {
        super.showDialog();

        price = _price;

        String oTxt = mContext.getResources().getString(R.string.fund_recharge_money_this_time);
        int color = mContext.getResources().getColor(R.color.price_red);
        // PriceUtil.formatInt formats the amount, a font tag wraps it, and it is substituted into
        // the format string resource; Html.fromHtml then renders the result as styled text.
        String priceTxt = "<font color='" + color + "'> " + PriceUtil.formatInt(_price) + " </font>";

        tvRechargeMoney.setText(Html.fromHtml(String.format(oTxt, priceTxt)));
        // Registered again on every showDialog call. A chosen payment goes to the outer listener
        // if one is set, and the dialog is cancelled either way.
        cPaymentView.setOnPaymentChoiceListener(new PaymentDialogView.OnPaymentChoiceListener() {
            @Override
            public void onChoice(String payment) {
                if (mOnPaymentChoiceListener != null) {
                    mOnPaymentChoiceListener.doPayment(payment);
                }
                cancel();
            }
        });
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getHeight() {
        // A fixed 216 dp, converted to pixels for the current screen density.
        return ScreenUtil.dip2px(mContext, 216);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    public void setOnPaymentChoiceListener(OnPaymentChoiceListener onPaymentChoiceListener) {
        this.mOnPaymentChoiceListener = onPaymentChoiceListener;
    }

    public interface OnPaymentChoiceListener {

        void doPayment(String payment);
    }
}
