/*
 * A header for a reconciliation search result, inflated from custom_reconciliation_head_view and
 * filled in one pass by setInfo. setInfo stores the Reconciliation, formats its two period dates
 * with CalendarUtil.formatDate and its nine amount strings with PriceUtil.formatPayPrice, and
 * writes each one into a string resource template on its own text view.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.Reconciliation;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class
ReconciliationDetailSearchResultView extends LinearLayout {

    /**
     * Holds the last Reconciliation passed to setInfo.
     */
    Reconciliation data;

    TextView tvBillDate;

    TextView tvRecharge;
    TextView tvPay;
    TextView tvWithdraw;
    TextView tvPayment;
    TextView tvCytadexAdd;
    TextView tvCytadexReduce;
    TextView tvBalance;
    TextView tvUnpass;
    TextView tvOrderClose;

    public ReconciliationDetailSearchResultView(Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_reconciliation_head_view, this);
        tvBillDate = (TextView) view.findViewById(R.id.tv_bill_date);
        tvRecharge = (TextView) view.findViewById(R.id.tv_recharge);
        tvPay = (TextView) view.findViewById(R.id.tv_pay);
        tvWithdraw = (TextView) view.findViewById(R.id.tv_withdraw);
        tvPayment = (TextView) view.findViewById(R.id.tv_payment);
        tvCytadexAdd = (TextView) view.findViewById(R.id.tv_cytadex_add);
        tvCytadexReduce = (TextView) view.findViewById(R.id.tv_cytadex_reduce);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvUnpass = (TextView) view.findViewById(R.id.tv_unpass);
        tvOrderClose = (TextView) view.findViewById(R.id.tv_order_close);
    }

    /**
     * A null info throws NullPointerException at the first getter call, before any text is
     * changed.
     */
    public void setInfo(Reconciliation info) {
        data = info;

        // The getter names do not always match the views they fill: toDriverAmount goes to
        // tvPayment, and the order-check roll-back amount goes to tvUnpass.
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        String rechargeAmount = data.getRechargeAmount();
        String paymentAmount = data.getPaymentAmount();
        String withdrawAmount = data.getWithdrawAmount();
        String toDriverAmount = data.getToDriverAmount();
        String systemRechargeAmount = data.getSystemRechargeAmount();
        String deductionAmount = data.getDeductionAmount();
        String accountAmount = data.getAccountAmount();
        String unpassAmount =  data.getOrderCheckRollBackAmount();
        String orderCloseAmount = data.getOrderCloseRollBackAmount();

        // The two dates are formatted separately and passed as the first and second arguments of
        // the reconciliation_date_ph template.
        tvBillDate.setText(String.format(getContext().getString(R.string.reconciliation_date_ph), CalendarUtil.formatDate(startTime), CalendarUtil.formatDate(endTime)));

        tvRecharge.setText(String.format(getContext().getString(R.string.recharge_ph), PriceUtil.formatPayPrice(rechargeAmount)));
        // paymentAmount fills the pay row, while toDriverAmount fills tvPayment through the
        // payed_ph template.
        tvPay.setText(String.format(getContext().getString(R.string.pay_ph), PriceUtil.formatPayPrice(paymentAmount)));
        tvWithdraw.setText(String.format(getContext().getString(R.string.withdraw_ph), PriceUtil.formatPayPrice(withdrawAmount)));
        tvPayment.setText(String.format(getContext().getString(R.string.payed_ph), PriceUtil.formatPayPrice(toDriverAmount)));
        // systemRechargeAmount fills the add row, which pairs with the deduction row below.
        tvCytadexAdd.setText(String.format(getContext().getString(R.string.cytadex_add_ph), PriceUtil.formatPayPrice(systemRechargeAmount)));
        // Deduction is formatted with PriceUtil.formatPayPrice like the other
        // amounts.
        tvCytadexReduce.setText(String.format(getContext().getString(R.string.cytadex_reduce_ph), PriceUtil.formatPayPrice(deductionAmount)));


        // The two roll-back amounts, one from order checks and one from closed orders, fill the
        // unpass row and the order-close row.
        tvUnpass.setText(String.format(getContext().getString(R.string.unpass_ph), PriceUtil.formatPayPrice(unpassAmount)));
        tvOrderClose.setText(String.format(getContext().getString(R.string.order_close_ph), PriceUtil.formatPayPrice(orderCloseAmount)));

        // The account amount goes to the balance row. Each view is set independently, so the order
        // of these calls does not change the result.
        tvBalance.setText(String.format(getContext().getString(R.string.balance_ph), PriceUtil.formatPayPrice(accountAmount)));
    }
}
