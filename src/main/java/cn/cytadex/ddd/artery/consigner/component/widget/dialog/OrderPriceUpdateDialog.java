/*
 * Lets the user adjust an order's deposit and loss and hands the resulting price breakdown to a
 * listener. showDialog(Order) stores the order before showing. showView then reads the order's
 * total, deposit, balance and loss and registers text watchers that keep the balance equal to
 * total minus deposit minus loss. It also fills the fields and enters deposit mode. On confirm the
 * field strings are validated and copied into an OrderPayPrice for OnPayConfirmListener, and the
 * isDownPayment flag decides which watchers and checks run.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.OrderPayPrice;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.math.BigDecimal;

public class OrderPriceUpdateDialog extends BaseDialog {

    private EditText etDownPayment;
    private EditText etBalancePayment;
    private EditText etLossPayment;
    private Button btnConfirm;
    private OnPayConfirmListener mOnPayConfirmListener;
    /**
     * True means deposit and loss are edited and the balance is derived. False moves validation
     * and recalculation to the balance and total.
     */
    private boolean isDownPayment = true;
    /**
     * Built in showView from the order's starting values. Confirm overwrites its four fields and
     * passes this same instance to the listener.
     */
    private OrderPayPrice mOrderPayPrice;
    private Order mOrder;
    private TextView tvTitle;
    private TextView tvTotalPrice;

    public OrderPriceUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_price_upadte;
    }

    @Override
    protected void showView(View view) {
        // mOrder must have been set by showDialog(Order) before this runs. The total is captured
        // as the order's raw string and reused by the watchers below.
        final String totalPrice = mOrder.getTotalPrice();
        String downPayment = mOrder.getDepositPayment();
        String balancePayment = mOrder.getFinalPayment();
        String lossPayment=mOrder.getConsumeFee();
        // A missing deposit or balance defaults to "0". The loss keeps whatever the order
        // returned.
        if(TextUtils.isEmpty(downPayment)){
            downPayment="0";
        }
        if (TextUtils.isEmpty(balancePayment)) {
            balancePayment = "0";
        }

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
        etDownPayment = (EditText) view.findViewById(R.id.et_down_payment);
        etBalancePayment = (EditText) view.findViewById(R.id.et_balance_payment);
        etLossPayment=(EditText) view.findViewById(R.id.et_loss);
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);


        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayConfirmListener != null) {
                    // The total is read from the view, so it is the formatted text set below
                    // rather than the order's raw value.
                    String totalPrice = tvTotalPrice.getText().toString();
                    String depositPayment = etDownPayment.getText().toString();
                    String finalPayment = etBalancePayment.getText().toString();
                    String lossPayment=etLossPayment.getText().toString();

                    if (isDownPayment) {
                        // A deposit that is empty or starts or ends with a dot is rejected before
                        // parsing. The dialog stays open because the method returns before cancel.
                        if (TextUtils.isEmpty(depositPayment) || depositPayment.startsWith(".") ||
                                depositPayment.endsWith(".") || depositPayment.equals(".")) {
                            ToastUtil.shortToast(mContext, R.string.toast_input_down_payment_please);
                            return;
                        }
                        // The deposit must lie between 0 and the total, inclusive.
                        if (Double.parseDouble(depositPayment) < 0 || Double.parseDouble(depositPayment) > Double.parseDouble(totalPrice)) {
                            ToastUtil.shortToast(mContext, R.string.toast_input_down_payment_please);
                            return;
                        }

                        // The loss format is checked before the empty default is applied, so an
                        // empty loss passes here and becomes "0" next.
                        if (lossPayment.startsWith(".") || lossPayment.endsWith(".") || lossPayment.equals(".")) {
                            ToastUtil.shortToast(mContext, R.string.toast_input_right_loss);
                            return;
                        }

                        if (TextUtils.isEmpty(lossPayment)) {
                            lossPayment = "0";
                        }

                        if(Double.parseDouble(lossPayment) < 0){
                            ToastUtil.shortToast(mContext, R.string.toast_input_loss);
                            return;
                        }
                        // Deposit plus loss may not exceed the total. A total of 100 with a
                        // deposit of 60 and a loss of 50 gives 110 and is rejected.
                        if(Double.parseDouble(lossPayment)+Double.parseDouble(depositPayment)> Double.parseDouble(totalPrice )){
                            ToastUtil.shortToast(mContext, R.string.toast_input_loss_and_payment);
                            return;
                        }

                        // Zero typed as "0.00" or "0.0" is sent as "0".
                        if(TextUtils.isEmpty(lossPayment)||lossPayment.equals("0.00")||lossPayment.equals("0.0")){
                            lossPayment="0";
                        }

                    }

                    if (!isDownPayment) {
                        // In balance mode the balance must be a well-formed, non-negative number.
                        // The deposit and loss are not checked.
                        if (TextUtils.isEmpty(finalPayment) || finalPayment.startsWith(".") || finalPayment.endsWith(".") || finalPayment.equals(".")) {
                            ToastUtil.shortToast(mContext, R.string.toast_input_balance_payment_please);
                            return;
                        }

                        if(Double.parseDouble(finalPayment) < 0){
                            ToastUtil.shortToast(mContext, R.string.toast_input_balance_payment_please);
                            return;
                        }
                    }

                    // The strings go out as typed, apart from the loss normalisation above.
                    mOrderPayPrice.setTotalPrice(totalPrice);
                    mOrderPayPrice.setDepositPayment(depositPayment);
                    mOrderPayPrice.setFinalPayment(finalPayment);
                    mOrderPayPrice.setConsumeFee(lossPayment);
                    mOnPayConfirmListener.onConfirm(mOrderPayPrice);
                }
                // The dialog closes after a valid confirm, and also when no listener is set.
                cancel();
            }
        });

        //对应定金填写
        etDownPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculation runs only in deposit mode and skips partial input such as a lone,
                // leading or trailing dot, so the balance keeps its last value while typing.
                if (isDownPayment) {
                    String content = s.toString();
                    if (!TextUtils.isEmpty(content) && !content.startsWith(".") &&
                            !content.endsWith(".") && !content.equals(".")) {
                        // Balance = total - deposit - loss, e.g. 100 - 30 - 10 gives 70.
                        // An empty loss field counts as zero.
                        String loss = etLossPayment.getText().toString();
                        String balancePayment = new BigDecimal(totalPrice).subtract(new BigDecimal(content)).
                                subtract(new BigDecimal(TextUtils.isEmpty(loss) ? "0" : loss)).toString();
                        etBalancePayment.setText(balancePayment);


                    }
                }
            }
        });

        //对应损耗填写
        etLossPayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the deposit watcher with the roles swapped: total 100, loss 5 and
                // deposit 30 give a balance of 65. The result can go negative, e.g. 100 - 80 - 30
                // = -10, which the sum check on confirm rejects.
                if (isDownPayment) {
                    String content = s.toString();
                    if (!TextUtils.isEmpty(content) && !content.startsWith(".") &&
                            !content.endsWith(".") && !content.equals(".")) {
                        String deposit = etDownPayment.getText().toString();
                        String balancePayment = new BigDecimal(totalPrice).subtract(new BigDecimal(content)).
                                subtract(new BigDecimal(TextUtils.isEmpty(deposit) ? "0" : deposit)).toString();
                        etBalancePayment.setText(balancePayment);

                    }
                }
            }
        });

        //尾款填写
        etBalancePayment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In balance mode the shown total is rebuilt as deposit plus balance, e.g. 30 + 70
                // gives 100.
                if (!isDownPayment) {
                    String content = s.toString();
                    if (!TextUtils.isEmpty(content) && !content.startsWith(".") &&
                            !content.endsWith(".") && !content.equals(".")) {
                        String totalPrice = new BigDecimal(etDownPayment.getText().toString()).add(new BigDecimal(content)).toString();
                        tvTotalPrice.setText(totalPrice);
                    }
                }
            }
        });
        // Starting values with the defaults applied, so the object is complete even before
        // confirm.
        mOrderPayPrice = new OrderPayPrice();
        mOrderPayPrice.setTotalPrice(totalPrice);
        mOrderPayPrice.setDepositPayment(downPayment);
        mOrderPayPrice.setFinalPayment(balancePayment);
        mOrderPayPrice.setConsumeFee(lossPayment);

        // The watchers are already registered, so these setText calls fire them. Setting the
        // deposit recomputes the balance, and the balance line then writes the order's own value.
        // Setting the loss recomputes the balance once more when the formatted loss passes the dot
        // checks.
        tvTotalPrice.setText(PriceUtil.formatPrice(totalPrice));
        etDownPayment.setText(PriceUtil.formatPrice(downPayment));
        etBalancePayment.setText(PriceUtil.formatPrice(balancePayment));
        etLossPayment.setText(PriceUtil.formatPrice(lossPayment));

        mOrder.getOrderStatus();

        // Deposit mode: the deposit field is focused with the cursor at its end, and the derived
        // balance field is disabled.
        isDownPayment = true;
        tvTitle.setText(R.string.confirm_down_payment);
        etDownPayment.requestFocus();
        etDownPayment.setSelection(etDownPayment.getText().length());
        etDownPayment.setEnabled(true);
        etBalancePayment.setEnabled(false);


    }

    @Override
    protected int getWidth() {
        // The other dialogs here return the screen width in pixels. This one returns -1, the value
        // of MATCH_PARENT in Android layout parameters.
        return -1;
    }

    private void setPayPrice(String balancePayment) {
        String finalPrice = "";
        if (Double.parseDouble(balancePayment) <= 0) {
            finalPrice = "0";
        } else {
            finalPrice = balancePayment;
        }

        SpannableString string = new SpannableString(String.format(mContext.getString(R.string.real_pay_price), finalPrice));
        string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.price_yellow)), 5, string.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etBalancePayment.setText(string);
    }


    /**
     * The order is stored before super.showDialog because showView reads it.
     */
    public void showDialog(Order order) {
        mOrder = order;
        super.showDialog();
    }

    public void setOnPayListener(OnPayConfirmListener onPayConfirmListener) {
        this.mOnPayConfirmListener = onPayConfirmListener;
    }

    public interface OnPayConfirmListener {
        void onConfirm(OrderPayPrice payPrice);
    }
}
