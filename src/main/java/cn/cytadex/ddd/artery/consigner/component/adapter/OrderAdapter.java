/*
 * Renders a customer's orders as rows showing date, price, combined order and pay status, plate
 * number, sender and receiver details, and a reorder button. Row taps go to a callback registered
 * through onCLickListener, while reorder taps post OrderSendAgainEditEvent on EventBus for order
 * types "0" and "1". getItemView fills the shared fields and calls getOtherView as its last step,
 * which is the hook subclasses override to add per-row views. btnShow, set false by setBtnShow,
 * hides the reorder button on every bind.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import de.greenrobot.event.EventBus;

public class OrderAdapter extends BasicAdapter<Order> {

    protected Resources mRes;//资源
    /**
     * Reassigned on every bind, so it refers to the button of the most recently bound row, not to
     * any particular order.
     */
    Button btnReorder;
    /**
     * Starts true, so reorder buttons show until setBtnShow is called. Nothing here sets it back
     * to true.
     */
    private boolean btnShow = true;
    public OrderAdapter(Context context) {
        super(context);
        mRes = context.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        LinearLayout llItem = ViewHolder.get(convertView, R.id.ll_item);
        TextView tvCreateTime = ViewHolder.get(convertView, R.id.tv_create_time);
        TextView tvPrice = ViewHolder.get(convertView, R.id.tv_price);
        TextView tvStatus = ViewHolder.get(convertView, R.id.tv_status);
        TextView tvSendAddress = ViewHolder.get(convertView, R.id.tv_send_address);
        TextView tvSendNamePhone = ViewHolder.get(convertView, R.id.tv_send_name_phone);
        TextView tvAcceptAddress = ViewHolder.get(convertView, R.id.tv_accept_address);
        TextView tvAcceptNamePhone = ViewHolder.get(convertView, R.id.tv_accept_name_phone);
        btnReorder = ViewHolder.get(convertView, R.id.btn_reorder);
        btnReorder.setVisibility(btnShow ? View.VISIBLE : View.GONE);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);
        final TextView tvPlateNum = ViewHolder.get(convertView, R.id.plate_num);

        final Order order = getItem(position);

        String createTime = order.getCreateTime();//创建时间
        // The creation time is reduced to month and day through CalendarUtil, and that same value
        // is displayed as the carry time.
        createTime = CalendarUtil.formatMonthDay(createTime);

        String carryTime = createTime;//搬运时间

        String realPrice = order.getTotalPrice();//总价

        String orderStatus = order.getOrderStatus();//单据状态
        String payStatus = order.getOrderPayStatus();//单据支付状态
        String plateNumber = order.getPlateNumber();//车牌号

        String sendAddress = order.getSrcAddress();//出发地

        String senderName = order.getSenderName();//发件人
        String senderPhone = order.getSenderPhone();//发件人电话

        String acceptAddress = order.getDestAddress();//目的地

        String acceptName = order.getReceiverName();//收货人
        String acceptPhone = order.getReceiverPhone();//收货人电话

        //赋值
        tvCreateTime.setText(carryTime);
        // The total price goes through PriceUtil.formatPayPrice and then into the price_yuan
        // format string.
        tvPrice.setText(String.format(mContext.getString(R.string.price_yuan), PriceUtil.formatPayPrice(realPrice)));
        // The status text is the order-status description followed directly by the pay-status
        // description, with no separator.
        tvStatus.setText(BizzType.OrderStatus.getDesc(orderStatus)+BizzType.OrderStatus.getPayDesc(payStatus));
        tvPlateNum.setText(plateNumber);
        tvSendAddress.setText(sendAddress);
        // A null or empty name or phone becomes "" so the joined line never reads "null".
        senderName = TextUtils.isEmpty(senderName) ? "" : senderName;
        senderPhone = TextUtils.isEmpty(senderPhone) ? "" : senderPhone;
        tvSendNamePhone.setText(senderName + " " + senderPhone);
        tvAcceptAddress.setText(acceptAddress);
        acceptName = TextUtils.isEmpty(acceptName) ? "" : acceptName;
        acceptPhone = TextUtils.isEmpty(acceptPhone) ? "" : acceptPhone;
        tvAcceptNamePhone.setText(acceptName + " " + acceptPhone);

        if (position == getCount() - 1) {
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }

        //点击条目回调监听
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Hands the row's order id to the callback registered through onCLickListener, so
               // that callback must be registered before any row is tapped.
               onClickListenetr.onClick(order.getId());
            }
        });

       btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String orderType = order.getOrderType();
               // Types "0" and "1" post the same event carrying the whole order. Any other type,
               // or null, posts nothing.
               if ("0".equals(orderType)){
                   EventBus.getDefault().post(new OrderSendAgainEditEvent(order));
               }else if ("1".equals(orderType)){
                   EventBus.getDefault().post(new OrderSendAgainEditEvent(order));
               }


           }
       });
        // Called after all base binding, so an override can change any view set above for this
        // row.
        getOtherView(position, convertView);
    }
    /*
    隐藏重新下单按钮
     */
    public void setBtnShow() {
        // Every row is bound again, so the button is hidden on each row, recycled ones included.
        btnShow = false;
        notifyDataSetChanged();

    }


    /**
     * 其他视图处理
     *
     * @param position
     * @param convertView
     */
    public void getOtherView(final int position, View convertView) {

    }

    /**
     * Registers the receiver of row taps. Only one receiver is held, and a later call replaces it.
     */
    public void onCLickListener(setOnClickListenetr  OnClickListenetr) {
        this.onClickListenetr = OnClickListenetr;
    }
    private setOnClickListenetr  onClickListenetr;
    public  interface setOnClickListenetr {
        void  onClick(String orderId);

    }

}
