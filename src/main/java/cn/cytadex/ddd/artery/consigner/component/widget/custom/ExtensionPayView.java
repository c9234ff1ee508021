/*
 * Shows a repayment amount with its unit and a formatted remaining balance. Its button relays taps
 * to a listener of the nested OnClickListener type. setViewContent fills the text, and
 * setOnClickListener registers the callback that the button relays to.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class ExtensionPayView extends LinearLayout {

    private Button btnAll;
    private TextView tvRepaymentCount, Unit, RemainPayment;
    private Context mContext;
    private ExtensionPayView.OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick();

    }

    public ExtensionPayView(Context context) {
        super(context);
        mContext = context;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_extension_pay, this);
        tvRepaymentCount = (TextView) view.findViewById(R.id.tv_repayment_count);
        Unit = (TextView) view.findViewById(R.id.unit);
        RemainPayment = (TextView) view.findViewById(R.id.remain_payment);
        btnAll = (Button) view.findViewById(R.id.btn_all);
        btnAll.setEnabled(true);
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so one must be registered through
                // setOnClickListener(OnClickListener) before the button is tapped.
                mClickListener.onClick();
            }
        });
    }

    public void setViewContent(String repayment, String remainPayment) {

        tvRepaymentCount.setText(repayment);
        if (TextUtils.isEmpty(repayment)) {
            Unit.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(remainPayment)) {
            // The remaining amount goes through PriceUtil.formatPayPrice and into the
            // refrence_remain_price string. When remainPayment is empty, the earlier text stays.
            RemainPayment.setText(String.format(mContext.getString(R.string.refrence_remain_price), PriceUtil.formatPayPrice(remainPayment)));
        }
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * the nested interface. Passing a View.OnClickListener sets a listener on the whole view
     * instead.
     */
    public void setOnClickListener(OnClickListener ClickListener) {
        mClickListener = ClickListener;
    }
}
