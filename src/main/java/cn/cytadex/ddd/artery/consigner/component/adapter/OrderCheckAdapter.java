/*
 * Extends the order list with a check icon on each row for choosing orders to pay, keeping all
 * base row content. Its getOtherView override runs at the end of each base bind, shows the icon
 * and sets its image from a ListChecked selection. That selection's choice callback redraws the
 * list and posts OrderPayChoiceEvent. The selection methods match those of the invoice order
 * adapter, except that the description reports only the count.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderCheckAdapter extends OrderAdapter {

    //选择类型
    private ListChecked mListChecked = new ListChecked<Order>()
            .setOnChoiceListener(new ListChecked.OnChoiceListener() {
                @Override
                public void onChoice(int type) {
                    // The list is redrawn first so every icon matches the new selection, and then
                    // the event lets subscribers react to the change.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new OrderPayChoiceEvent());
                }
            });

    public OrderCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public void getOtherView(final int position, View convertView) {
        super.getOtherView(position, convertView);

        final ImageView ivCheck = ViewHolder.get(convertView, R.id.iv_check);
        View vBlock = ViewHolder.get(convertView, R.id.v_block);

        // In this subclass, each bind makes the base layout's check icon visible and hides the
        // block view.
        ivCheck.setVisibility(View.VISIBLE);
        vBlock.setVisibility(View.GONE);

        //点击选中监听
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon feeds the selection. A tap elsewhere on the row still goes to the
                // base callback.
                mListChecked.setSelectPart(position, getDataList());
            }
        });

        // SELECT_ALL shows every row checked, SELECT_PART checks only rows held by the selection,
        // and SELECT_NONE or any other type shows the row unchecked.
        int resId = R.mipmap.chk_uncheck_order;
        int type = mListChecked.getType();
        switch (type) {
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
        mListChecked.keepType(getDataList());
    }

    /*
     * 切换选择或不选择
     */
    public void switchSelect() {
        // A full selection flips to none, and a partial or empty selection flips to all, using the
        // current data list.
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

        // A null list counts as zero, so the text reports 0 orders. For example, three chosen
        // orders give the count 3.
        int size = data != null ? data.size() : 0;
        String desc = String.format(mContext.getString(R.string.order_count_ph), size);

        return desc;
    }

    /**
     * 获取订单ID
     */
    public String getOrderIds() {
        ArrayList<Order> data = mListChecked.getData();
        int size = data.size();

        // An empty selection gives "". Otherwise the ids are comma-joined, for example "7" and "9"
        // become "7,9".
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
