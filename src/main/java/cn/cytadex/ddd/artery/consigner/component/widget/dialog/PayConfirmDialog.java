/*
 * Shows a bottom-sheet payment confirmation with a fee breakdown from a PayInfo, offering balance
 * payment or deferred payment. showDialog(type) sets single or multi mode before the view is
 * bound. That mode decides whether the arrival-fee row or the order-price row is visible.
 * setPayInfo fills the rows, enables or relabels both buttons, and computes the total shown as the
 * real payment. It uses views bound in showView, so it belongs after the dialog is shown. Both
 * button handlers require non-empty final-payment and amount values, showing a toast otherwise,
 * then notify their listener and close.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemPayTextView;
import cn.cytadex.ddd.artery.consigner.model.PayInfo;
import cn.cytadex.ddd.artery.consigner.util.NumberFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

public class PayConfirmDialog extends BaseDialog {
    /**
     * These are the mode codes accepted by showDialog(int). Single mode is the default.
     */
    public static final int SIGNLE_PAY = 0;
    public static final int MULTI_PAY = 1;
    private int mType = SIGNLE_PAY;
    ImageView ivClose;
    ItemPayTextView cArrivalPay;
    ItemPayTextView cOrderPrice;
    ItemPayTextView cRulePay;
    ItemPayTextView cOilScale;
    TextView tvRealPrice;
    Button btnBalance;
    ItemPayTextView cOverDue;
    Button btnLoan;
    private PayInfo mPayInfo;
    private PayListener mPayListener;
    private LoanPayListener mLoanPayListener;
    public PayConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_price;
    }

    @Override
    protected void showView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        cArrivalPay = view.findViewById(R.id.c_arrival_pay);
        cOrderPrice = view.findViewById(R.id.c_order_price);
        cRulePay = view.findViewById(R.id.c_rule_pay);
        cOilScale = view.findViewById(R.id.c_oil_scale);
        tvRealPrice = view.findViewById(R.id.tv_real_price);
        btnBalance = view.findViewById(R.id.btn_balance);
        cOverDue = view.findViewById(R.id.c_overdue_pay);
        btnLoan = view.findViewById(R.id.btn_loan);

        if (mType == SIGNLE_PAY){
            cArrivalPay.setVisibility(View.VISIBLE);
            cOrderPrice.setVisibility(View.GONE);
        }else if (mType == MULTI_PAY){
            cArrivalPay.setVisibility(View.GONE);
            cOrderPrice.setVisibility(View.VISIBLE);
        }

        // The total placeholder is first filled with an empty string, and setPayInfo replaces it
        // with the real amount.
        tvRealPrice.setText(String.format(mContext.getString(R.string.real_pay_ph),""));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        btnBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads mPayInfo, which setPayInfo sets.
                if (TextUtils.isEmpty(mPayInfo.getFinalPayment())){
                    ToastUtil.shortToast(mContext, R.string.pay_info_error_toast);
                    return;
                }
                String amount = mPayInfo.getAmount();
                // The toast for a missing amount depends on the mode and names the fee row that is
                // visible.
                if (mType == SIGNLE_PAY){
                    if (TextUtils.isEmpty(amount)){
                        ToastUtil.shortToast(mContext,R.string.arrival_fee_error);
                        return;
                    }
                }else if (mType == MULTI_PAY){
                    if (TextUtils.isEmpty(amount)){
                        ToastUtil.shortToast(mContext, R.string.order_fee_error);
                        return;
                    }
                }
                // The dialog closes only when a listener is registered. onPay receives empty
                // coupon id and coupon name strings along with the PayInfo.
                if (mPayListener != null){
                    mPayListener.onPay("","",mPayInfo);
                    cancel();
                }
            }
        });

        btnLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断支付价格是否为空
                if (TextUtils.isEmpty(mPayInfo.getFinalPayment())){
                    ToastUtil.shortToast(mContext,R.string.pay_info_error_toast);
                    return;
                }
                String amount = mPayInfo.getAmount();
                if (mType == SIGNLE_PAY){
                    if (TextUtils.isEmpty(amount)){
                        ToastUtil.shortToast(mContext,R.string.arrival_fee_error);
                        return;
                    }
                }else if (mType == MULTI_PAY){
                    if (TextUtils.isEmpty(amount)){
                        ToastUtil.shortToast(mContext, R.string.order_fee_error);
                        return;
                    }
                }

                if (mLoanPayListener != null){
                    mLoanPayListener.onLoanPay();
                    cancel();
                }
            }
        });
    }

    public void showDialog(int type){
        this.mType = type;
        super.showDialog();
    }

    public void setPayInfo(PayInfo payInfo,boolean showLoanBtn) {
        this.mPayInfo = payInfo;
        // The value "1" means the balance is enough. Any other value disables the balance button
        // and relabels it with a prompt to recharge.
        if (payInfo.getRemainCashEnough().equals("1")){
            btnBalance.setEnabled(true);
            btnBalance.setText(R.string.fund_balance_pay);
        }else {
            btnBalance.setEnabled(false);
            btnBalance.setText(R.string.balance_not_enough_recharge_please);
        }

        // The loan flag is turned into a string. "1" enables the button labelled as deferred
        // payment; any other non-empty value disables it with a label saying the limit is
        // insufficient.
        String loanCashEnough = String.valueOf(payInfo.getLoanAmountEnough());
        if (!TextUtils.isEmpty(loanCashEnough)){
            if (loanCashEnough.equals("1")){
                btnLoan.setEnabled(true);
                btnLoan.setText("延期支付");
            }else {
                btnLoan.setEnabled(false);
                btnLoan.setText("额度不足");
            }
        }

        if (mType == SIGNLE_PAY){
            cArrivalPay.setContent(PriceUtil.formatPayPrice(payInfo.getAmount()));
        }else if(mType == MULTI_PAY){
            cOrderPrice.setContent(PriceUtil.formatPayPrice(payInfo.getAmount()));
        }

        String ruleFeePayment = payInfo.getRuleFeePayment();
        // The rule-fee row shows only for a positive amount. Non-numeric text would make
        // parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(ruleFeePayment) && Double.parseDouble(ruleFeePayment) > 0){
            cRulePay.setContent(PriceUtil.formatPayPrice(ruleFeePayment));
            cRulePay.setVisibility(View.VISIBLE);
        }else {
            cRulePay.setVisibility(View.GONE);
        }

        // The oil fee is formatted as a percentage, and the row is hidden when the result is empty
        // or "0%".
        String percent = NumberFormatUtil.getPercent(mPayInfo.getOilFee());
        if (!TextUtils.isEmpty(percent) && !percent.equals("0%")){
            cOilScale.setVisibility(View.VISIBLE);
            cOilScale.setContent(String.valueOf(percent));
        }else{
            cOilScale.setVisibility(View.GONE);
        }

        String overdue = payInfo.getOverdueFee();
        // With a positive overdue fee, the total is the final payment plus the fee. For example,
        // "100.00" and "5.5" give 105.5 before formatting. Otherwise the total is the final
        // payment alone.
        if (!TextUtils.isEmpty(overdue) && Double.parseDouble(overdue) > 0){
            cOverDue.setContent(PriceUtil.formatPayPrice(overdue));
            cOverDue.setVisibility(View.VISIBLE);
            tvRealPrice.setText(String.format(mContext.getString(R.string.real_pay_ph), PriceUtil.formatPayPrice(String.valueOf(Double.parseDouble(payInfo.getFinalPayment()) + Double.parseDouble(overdue)))));
        }else {
            cOverDue.setVisibility(View.GONE);
            tvRealPrice.setText(String.format(mContext.getString(R.string.real_pay_ph), PriceUtil.formatPayPrice(payInfo.getFinalPayment())));
        }

        // INVISIBLE hides the loan button but keeps its space in the layout, unlike GONE.
        if (showLoanBtn){
            btnLoan.setVisibility(View.VISIBLE);
        }else {
            btnLoan.setVisibility(View.INVISIBLE);
        }
    }

    public void setPayListener(PayListener payListener){
        this.mPayListener = payListener;
    }

    public void setLoanPayListener(LoanPayListener loanPayListener) {
        this.mLoanPayListener = loanPayListener;
    }

    /**
     * This dialog only ever calls onPay; onPayInfoChange is never called here.
     */
    public interface PayListener{
        void onPay(String couponId,String couponName,PayInfo payInfo);
        void onPayInfoChange(String key, String value);
    }

    public interface LoanPayListener{
        void onLoanPay();
    }

}
