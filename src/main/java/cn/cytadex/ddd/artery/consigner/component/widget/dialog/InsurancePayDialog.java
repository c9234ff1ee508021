/*
 * Bottom sheet that shows an insurance premium and lets the user confirm payment. The caller first
 * calls showDialog with the price text and whether the close icon may show. It then calls
 * setPayInfo once the payment info is known, which writes the price into the amount row and
 * enables paying only when the balance flag reads 0. Confirm passes the amount row's text to the
 * PayListener and closes; if no listener is set, confirm does nothing.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemPayTextView;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfo;

/**
* @description 支付保险费
*/

public class InsurancePayDialog extends BaseDialog {

    ImageView ivClose;
    /**
    * 支付金额
    */
    ItemPayTextView cPayAmount;
    /**
    * 确认支付
    */
    Button btnSubmit;
    /**
     * 提示文本
     */
    TextView tvToast;
    private InsurancePayInfo mPayInfo;

    /**
     * 是否显示关闭按钮并保持弹窗常显，余额不足时总是显示
     */
    private boolean flag;

    private PayListener mPayListener;
    /**
     * Price text from showDialog, held until setPayInfo writes it into cPayAmount.
     */
    private String mPayPrice;

    public InsurancePayDialog(Context context) {
        super(context);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_insurance;
    }

    @Override
    protected void showView(final View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        cPayAmount = (ItemPayTextView) view.findViewById(R.id.c_payment_amount);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        tvToast = (TextView) view.findViewById(R.id.tv_toast);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPayListener != null) {
                    String orderId = cPayAmount.getContent();
                    mPayListener.onPay(orderId);
                    cancel();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    public void showDialog(String payPirce, boolean showFlag) {
        mPayPrice = payPirce;
        flag = showFlag;
        super.showDialog();
    }

    /**
     * Uses cPayAmount, ivClose and btnSubmit, which showView binds, so this must be called after
     * the dialog is shown.
     */
    public void setPayInfo(InsurancePayInfo payInfo) {
        cPayAmount.setContent(mPayPrice);
        mPayInfo = payInfo;
        if (!flag) {
            ivClose.setVisibility(View.INVISIBLE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
        showAllways(flag);
        // getRemainCashEnough is compared as text, so only a value whose string form is exactly
        // "0" enables paying.
        if (String.valueOf(payInfo.getRemainCashEnough()).equals("0")) {
            btnSubmit.setEnabled(true);
            btnSubmit.setText(R.string.pay_confirm);
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setText(R.string.balance_not_enough_recharge_please);
            // When the balance is short, the close icon and showAllways(true) apply regardless of
            // flag, so the dialog can still be closed.
            ivClose.setVisibility(View.VISIBLE);
            showAllways(true);
        }
    }

    /**
     * Shows or removes the hint text; GONE also frees its layout space. tvToast is only bound
     * after showView.
     */
    public void showToast(boolean flag) {
        if (flag) {
            tvToast.setVisibility(View.VISIBLE);
        } else {
            tvToast.setVisibility(View.GONE);
        }
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    public interface PayListener {
        void onPay(String orderId);
    }

}
