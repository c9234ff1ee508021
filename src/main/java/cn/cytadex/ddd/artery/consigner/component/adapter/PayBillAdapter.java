/*
 * Binds loan bill entries into list rows built from item_pay_bill, showing each entry's creation
 * time, its formatted amount and its transaction type description inside localized format strings.
 * BasicAdapter supplies the inflation, item lookup and the mContext used here.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.model.net.loan.OrderLoanList;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class PayBillAdapter extends BasicAdapter<OrderLoanList>{

    public PayBillAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_bill;
    }



    @Override
    public void getItemView(int position, View convertView) {
        TextView date = (TextView) convertView.findViewById(R.id.date);
        TextView amount = (TextView) convertView.findViewById(R.id.amount);
        TextView type = (TextView) convertView.findViewById(R.id.type);


        OrderLoanList item = getItem(position);

        // A null item leaves the row's three text views as they were.
        if (item != null) {
            date.setText(CalendarUtil.formatMonthDayTo24(String.valueOf(item.getCreateTime())));
            amount.setText(String.format(mContext.getString(R.string.tv_amount), PriceUtil.formatPayPrice(String.valueOf(item.getAmount()))));
            // The numeric type code is turned into a readable label through BizzType.DealsType
            // before it is placed into the tv_type format string.
            type.setText(String.format(mContext.getString(R.string.tv_type), BizzType.DealsType.getDesc(Integer.valueOf(item.getType()))));
        }

    }
}
