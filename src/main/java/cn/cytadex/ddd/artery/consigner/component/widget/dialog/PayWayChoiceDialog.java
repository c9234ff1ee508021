/*
 * Shows a bottom-sheet dialog with the amount due and three payment channels. Tapping a channel
 * reports a fixed type code to the listener and closes the dialog. showDialog(String) stores the
 * price, replacing an empty value with "0", before the view is built. showView formats that price
 * into the header and highlights part of it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class PayWayChoiceDialog extends BaseDialog {
    private ImageView ivClose;
    private TextView tvPayPrice;//需要支付的金额
    private LinearLayout llUnionpay;//银联
    private LinearLayout llAlipay;//支付宝
    private LinearLayout llWXPay;//微信
    private String mPayPrice;//需要支付的价格
    private OnPayChoiceListener mOnPayChoiceListener;
    public PayWayChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_way_choice;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected void showView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvPayPrice = view.findViewById(R.id.tv_pay_price);
        llUnionpay = view.findViewById(R.id.ll_unionpay);
        llAlipay = view.findViewById(R.id.ll_alipay);
        llWXPay = view.findViewById(R.id.ll_wxpay);
        String string = String.format(mContext.getString(R.string.pay_price), PriceUtil.formatPrice(mPayPrice));
        SpannableString ss = new SpannableString(string);
        ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_primary));
        // Colours the text from index 2 up to, but not including, the last character. So the first
        // two characters and the final one keep the default colour. For a 10-character string,
        // that means indices 2 to 8.
        ss.setSpan(fcs,2,string.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayPrice.setText(ss);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // Each row sends a fixed code: "3" for this row, "2" for the ll_alipay row and "1" for the
        // ll_wxpay row. Unlike PayConfirmDialog, each one cancels even when no listener is set.
        llUnionpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayChoiceListener != null){
                    mOnPayChoiceListener.onPayChoice("3");
                }
                cancel();
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayChoiceListener != null){
                    mOnPayChoiceListener.onPayChoice("2");
                }
                cancel();
            }
        });

        llWXPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayChoiceListener != null){
                    mOnPayChoiceListener.onPayChoice("1");
                }
                cancel();
            }
        });
    }

    public void showDialog(String payPirce){
        this.mPayPrice = payPirce;
        // A null or empty price becomes "0", so the header always has a value to format.
        if (TextUtils.isEmpty(mPayPrice)){
            mPayPrice = "0";
        }
        super.showDialog();
    }

    public void setOnPayListener(OnPayChoiceListener onPayChoiceListener) {
        this.mOnPayChoiceListener = onPayChoiceListener;
    }

    public interface OnPayChoiceListener{
        void onPayChoice(String payType);
    }
}
