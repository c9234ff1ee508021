/*
 * Shows orders as selectable rows when choosing orders for an invoice, and sums up the chosen ones
 * both as a count with a total payment and as a comma-joined id list. Row clicks go to a
 * ListChecked object that tracks whether all, some or none of the orders are selected. Its choice
 * callback redraws every row and posts InvoiceOrderChoiceEvent on EventBus, and each bind then
 * reads the selection type to pick the check icon. The public selection methods all act on that
 * same ListChecked, passing the adapter's current data list where one is needed.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.eventbus.InvoiceOrderChoiceEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

public class InvoiceOrderAdapter extends BasicAdapter<Order> {

    //选择类型
    private ListChecked mListChecked = new ListChecked<Order>()
            .setOnChoiceListener(new ListChecked.OnChoiceListener() {
                @Override
                public void onChoice(int type) {
                    // Every row is redrawn first so that each check icon reflects the new
                    // selection. The event then tells subscribers that the chosen set has changed.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new InvoiceOrderChoiceEvent());
                }
            });

    public InvoiceOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice_order;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        LinearLayout llItem = ViewHolder.get(convertView, R.id.ll_item);
        ImageView ivCheck = ViewHolder.get(convertView, R.id.iv_check);
        TextView tvOrderCode = ViewHolder.get(convertView, R.id.tv_order_code);
        TextView tvSendAddress = ViewHolder.get(convertView, R.id.tv_send_address);
        TextView tvSendNamePhone = ViewHolder.get(convertView, R.id.tv_send_name_phone);
        TextView tvAcceptAddress = ViewHolder.get(convertView, R.id.tv_accept_address);
        TextView tvAcceptNamePhone = ViewHolder.get(convertView, R.id.tv_accept_name_phone);
        TextView tvInvoicePrice = ViewHolder.get(convertView, R.id.tv_invoice_price);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);

        final Order order = getItem(position);

        String orderCode = order.getOrderCode();//单号

        String realPrice = order.getFinalPayment();//总价

        String sendAddress = order.getSrcAddress();//出发地

        String senderName = order.getSenderName();//发件人
        String senderPhone = order.getSenderPhone();//发件人电话

        String acceptAddress = order.getDestAddress();//目的地

        String acceptName = order.getReceiverName();//收货人
        String acceptPhone = order.getReceiverPhone();//收货人电话

        //赋值
        tvOrderCode.setText(String.format(mContext.getString(R.string.order_code_ph), orderCode));
        // The price shown is the final payment formatted by PriceUtil.formatPrice, the same field
        // that getSelectDesc sums.
        tvInvoicePrice.setText(PriceUtil.formatPrice(realPrice));
        tvSendAddress.setText(sendAddress);
        // A null or empty name or phone becomes "" so the joined text never shows "null". With
        // both empty, the row shows a single space.
        senderName = TextUtils.isEmpty(senderName) ? "" : senderName;
        senderPhone = TextUtils.isEmpty(senderPhone) ? "" : senderPhone;
        tvSendNamePhone.setText(senderName + " " + senderPhone);
        tvAcceptAddress.setText(acceptAddress);
        acceptName = TextUtils.isEmpty(acceptName) ? "" : acceptName;
        acceptPhone = TextUtils.isEmpty(acceptPhone) ? "" : acceptPhone;
        tvAcceptNamePhone.setText(acceptName + " " + acceptPhone);

        // The bottom line is visible only on the last row, for example position 4 of 5 items.
        if (position == getCount() - 1) {
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }

        //点击选中监听
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured in each bind, so a recycled row's listener reports the
                // item it currently shows, and the whole data list is handed to ListChecked with
                // it.
                mListChecked.setSelectPart(position, getDataList());
            }
        });

        // SELECT_ALL marks every row checked, SELECT_PART checks only rows held by ListChecked,
        // and SELECT_NONE or any other type leaves the row unchecked.
        int resId = R.mipmap.chk_uncheck_order;
        switch (mListChecked.getType()) {
            case ListChecked.SELECT_ALL:
                resId = R.mipmap.chk_checked_order;
                break;
            case ListChecked.SELECT_PART:
                boolean checked = mListChecked.get(position) != null;
                resId = checked ? R.mipmap.chk_checked_order : R.mipmap.chk_uncheck_order;
                break;
            case ListChecked.SELECT_NONE:
                resId = R.mipmap.chk_uncheck_order;
                break;
        }

        ivCheck.setImageResource(resId);
    }

    /*
     * 保持选择
     */
    public void keepSelect() {
        // Passes the current data list to ListChecked.keepType, keeping the existing selection
        // type against that list.
        mListChecked.keepType(getDataList());
    }

    /*
     * 切换选择或不选择
     */
    public void switchSelect() {
        // A full selection flips to none, and a partial or empty selection flips to all, so one
        // control serves as both select-all and clear.
        if (mListChecked.getType() == ListChecked.SELECT_ALL) {
            mListChecked.setSelectNone();
        } else {
            mListChecked.setSelectAll(getDataList());
        }
    }

    /**
     * 是否有选择
     *
     * @return
     */
    public boolean isSelect() {
        return mListChecked.isSelect();
    }

    /**
     * 是否全选择
     *
     * @return
     */
    public boolean isSelectAll() {
        return mListChecked.isSelectAll();
    }

    /**
     * 不选择
     */
    public void selectNone() {
        mListChecked.setSelectNone();
    }

    /**
     * 获取选择描述
     */
    public String getSelectDesc() {
        ArrayList<Order> data = mListChecked.getData();
        int size = data.size();

        // With nothing chosen, the description is "" rather than a zero count.
        if (size == 0) {
            return "";
        }

        // Payments are summed as BigDecimal from their string form, so no floating-point rounding
        // occurs. For example, "12.50" and "7.5" give "12.50" and then "20.00".
        String totalPrice = "0";
        for (int i = 0; i < size; i++) {
            Order order = data.get(i);

            String realPrice = order.getFinalPayment();
            totalPrice = new BigDecimal(totalPrice).add(new BigDecimal(realPrice)).toString();
        }

        // The format string receives the chosen count and the total as text.
        String desc = String.format(mContext.getString(R.string.invoice_order_count_and_amount),
                size, String.valueOf(totalPrice));

        return desc;
    }

    /**
     * 获取订单ID
     */
    public String getOrderIds() {
        ArrayList<Order> data = mListChecked.getData();
        int size = data.size();

        // No chosen orders yields "". Otherwise the ids are joined with commas, for example ids
        // 101 and 102 give "101,102".
        if (size == 0) {
            return "";
        }

        ArrayList<String> ids = new ArrayList<>();
        for (Order order : data) {
            ids.add(order.getId());
        }

        return TextUtils.join(",", ids);
    }
}
