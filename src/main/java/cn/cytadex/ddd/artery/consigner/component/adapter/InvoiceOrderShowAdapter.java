/*
 * Displays orders as read-only rows with no selection, showing the order number and the sender and
 * receiver addresses and contacts, and opens the order detail screen on tap. Each bind fills the
 * text views from the Order at that position and shows the bottom line only on the last row.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

public class InvoiceOrderShowAdapter extends BasicAdapter<Order> {

    public InvoiceOrderShowAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_order_show;
    }

    @Override
    public void getItemView(int position, View convertView) {
        RelativeLayout rlItem = ViewHolder.get(convertView, R.id.rl_item);
        TextView tvOrderCode = ViewHolder.get(convertView, R.id.tv_order_code);
        TextView tvSendAddress = ViewHolder.get(convertView, R.id.tv_send_address);
        TextView tvSendNamePhone = ViewHolder.get(convertView, R.id.tv_send_name_phone);
        TextView tvAcceptAddress = ViewHolder.get(convertView, R.id.tv_accept_address);
        TextView tvAcceptNamePhone = ViewHolder.get(convertView, R.id.tv_accept_name_phone);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);

        final Order order = getItem(position);

        String orderCode = order.getOrderCode();//单号

        String sendAddress = order.getSrcAddress();//出发地

        String senderName = order.getSenderName();//发件人
        String senderPhone = order.getSenderPhone();//发件人电话

        String acceptAddress = order.getDestAddress();//目的地

        String acceptName = order.getReceiverName();//收货人
        String acceptPhone = order.getReceiverPhone();//收货人电话

        //赋值
        tvOrderCode.setText(String.format(mContext.getString(R.string.order_code_ph), orderCode));
        tvSendAddress.setText(sendAddress);
        // A null or empty name or phone becomes "" so the concatenation never prints "null". When
        // both values of a pair are missing, a single space remains.
        senderName = TextUtils.isEmpty(senderName) ? "" : senderName;
        senderPhone = TextUtils.isEmpty(senderPhone) ? "" : senderPhone;
        tvSendNamePhone.setText(senderName + " " + senderPhone);
        tvAcceptAddress.setText(acceptAddress);
        acceptName = TextUtils.isEmpty(acceptName) ? "" : acceptName;
        acceptPhone = TextUtils.isEmpty(acceptPhone) ? "" : acceptPhone;
        tvAcceptNamePhone.setText(acceptName + " " + acceptPhone);

        // Only the row at getCount() - 1 shows the bottom line, so with one item it appears on
        // position 0.
        if (position == getCount() - 1) {
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }

        //点击打开详情监听
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order id comes from the row. The other detail arguments are empty
                // strings and false.
                OrderDetailActivity.start(mContext, order.getId(), "", "","","",false);
            }
        });
    }
}
