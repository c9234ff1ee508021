/*
 * A pay bill row built only from code, where setViewContent fills the order id and, when present,
 * the repayment date into string resource templates.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;

public class PayBillView extends LinearLayout {

    private Context mContext;

    private TextView tvOrderId, tvRepaymentDate;

    public PayBillView(Context context){
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_pay_bill, this);
        tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
        tvRepaymentDate = (TextView) view.findViewById(R.id.repayment_date);
    }

    public void setViewContent(String id, String repaymentDate) {
        tvOrderId.setText(String.format(mContext.getString(R.string.tv_order_id), id));
        // An empty or null repaymentDate skips this line, so the date view keeps its previous or
        // layout-defined text.
        if (!TextUtils.isEmpty(repaymentDate)) {
            tvRepaymentDate.setText(String.format(mContext.getString(R.string.repayment_date), CalendarUtil.formatDate(repaymentDate)));
        }
    }
}
