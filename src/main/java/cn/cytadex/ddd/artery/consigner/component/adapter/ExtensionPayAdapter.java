/*
 * Lists loan repayment entries that can be selected for paying. Each row shows the order code,
 * creation time, order amount, interest, overdue interest and repayment date. A ListChecked
 * instance holds the selection. The check icon calls setSelectPart, and the select-all helpers
 * call setSelectAll or setSelectNone. The anonymous OnChoiceListener redraws the list and posts a
 * LoanPayChoiceEvent, so the list and any event subscribers stay in step. getIds and getSelectDesc
 * read the selected entries back. A tap on the row body forwards the entry's identifiers to the
 * listener set through setClick.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.eventbus.LoanPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.model.net.loan.ListBean;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ExtensionPayAdapter extends BasicAdapter<ListBean> {
    private Context mContext;
    /**
     * The choice callback is attached at field initialisation, so it is in place before any
     * selection call. Each notification both redraws the rows and posts the event.
     */
    private ListChecked mListChecked = new ListChecked().setOnChoiceListener(new ListChecked.OnChoiceListener() {
        @Override
        public void onChoice(int type) {
            notifyDataSetChanged();
            EventBus.getDefault().post(new LoanPayChoiceEvent());
        }
    });
    /**
     * This must be set through setClick before a row is tapped, because the row click calls it
     * without a null check.
     */
    private onClickListener mOnClickListener;

    public ExtensionPayAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_extension_pay;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        LinearLayout ll_item = ViewHolder.get(convertView, R.id.ll_item);
        TextView DealNum = (TextView) convertView.findViewById(R.id.deal_num);
        TextView DealTime = (TextView) convertView.findViewById(R.id.deal_time);
        TextView OrderAmount = (TextView) convertView.findViewById(R.id.tv_order_amount);
        TextView Interest = (TextView) convertView.findViewById(R.id.tv_interest);
        TextView OverDueInterest = (TextView) convertView
            .findViewById(R.id.tv_overdue_interest);
        TextView RePaymentDate = (TextView) convertView
            .findViewById(R.id.tv_repayment_date);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom); // 底部线条

        final ListBean listBean = getItem(position);
        // A null item skips only the text binding. The bottom line, check icon and click handlers
        // are still set up.
        if (listBean != null) {
            DealNum.setText(String.valueOf(listBean.getOrderCode()));
            DealTime.setText(CalendarUtil.formatMonthDayTo24(String.valueOf(listBean.getCreateTime())));
            // Each amount is turned into a string, formatted by PriceUtil.formatPayPrice, and
            // inserted into its string resource's format.
            OrderAmount.setText(String.format(mContext.getString(R.string.loan_order_price), PriceUtil.formatPayPrice(String.valueOf(listBean.getPayment()))));
            Interest.setText(String.format(mContext.getString(R.string.loan_interest), PriceUtil.formatPayPrice(String.valueOf(listBean.getInterestPayment()))));
            OverDueInterest.setText(String.format(mContext.getString(R.string.loan_tv_overdue_interest), PriceUtil.formatPayPrice(String.valueOf(listBean.getOverdueInterestPayment()))));
            RePaymentDate.setText(String.format(mContext.getString(R.string.repayment_date), CalendarUtil.formatMonthDate(String.valueOf(listBean.getRepayTime()))));
        }
        // 底部线条
        if (position == getCount() - 1) {
            // Only the last row shows the bottom line.
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }
        // 选中或不选
        ivCheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The whole data list is passed along with the position. ListChecked's callback
                // then redraws every row with the new state.
                mListChecked.setSelectPart(position, getDataList());
            }
        });

        int resId = R.mipmap.chk_uncheck_order;
        int type = mListChecked.getType();
        // SELECT_ALL is all, SELECT_PART is partial (checked only where a selection exists at this
        // position), SELECT_NONE is none. Any other type stays unchecked.
        switch (type) {
            case ListChecked.SELECT_ALL: // 全选
                resId = R.mipmap.chk_checked_order;
                break;

            case ListChecked.SELECT_PART: // 部分选择
                // In partial mode a row counts as checked only when ListChecked holds an entry for
                // its position.
                if (mListChecked.get(position) != null) {
                    resId = R.mipmap.chk_checked_order;
                } else {
                    resId = R.mipmap.chk_uncheck_order;
                }
                break;

            case ListChecked.SELECT_NONE: // 不选
                resId = R.mipmap.chk_uncheck_order;
                break;
        }
        ivCheck.setImageResource(resId);

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values reach the listener as strings produced by String.valueOf.
                mOnClickListener.setOnClick(String.valueOf(listBean.getId()),
                    String.valueOf(listBean.getRepayTime()),
                    String.valueOf(listBean.getOrderId()),
                    String.valueOf(listBean.getOrderCode()));
            }
        });
    }

    /**
     * 保持选择状态
     */
    public void keepSelect() {
        // The current data list is handed to ListChecked.keepType so the selection type is applied
        // against it.
        mListChecked.keepType(getDataList());
    }

    /**
     * 切换选择状态
     */
    public void switchSelect() {
        // This toggles between two states: all selected becomes none, and a partial or empty
        // selection becomes all.
        if (mListChecked.getType() == ListChecked.SELECT_ALL) {
            mListChecked.setSelectNone();
        } else {
            mListChecked.setSelectAll(getDataList());
        }
    }

    /**
     * 判断是否有选择
     */
    public boolean isSelect() {
        return mListChecked.isSelect();
    }

    /**
     * 判断是否全选
     */
    public boolean isSelectAll() {
        return mListChecked.isSelectAll();
    }

    /**
     * 取消全选
     */
    public void selectNone() {
        mListChecked.setSelectNone();
    }

    /**
     * 获取选择项描述
     */
    public String getSelectDesc() {
        // The count stays 0 when ListChecked returns no list.
        int num = 0;
        // Only the size is read here, so the declared element type does not affect the count.
        ArrayList<Order> orderList = mListChecked.getData();
        if (orderList != null) {
            num = orderList.size();
        }
        return String.format(mContext.getString(R.string.order_count_ph), num);
    }

    public String getIds() {
        StringBuilder ids = new StringBuilder();
        ArrayList<ListBean> list = mListChecked.getData();
        // An empty selection yields "".
        if (list.size() == 0) {
            ids = new StringBuilder("");
        } else {
            ArrayList<String> idList = new ArrayList<>();
            for (ListBean item : list) {
                // The order id is collected, not the entry id. For example, selected entries with
                // order ids 7 and 9 give "7,9".
                idList.add(String.valueOf(item.getOrderId()));
            }
            String split = ",";
            ids = new StringBuilder(TextUtils.join(split, idList));
        }
        return ids.toString();
    }

    //回调接口
    public interface onClickListener {
        /**
         * Receives the tapped row's entry id, repayment time, order id and order code, in that
         * order.
         */
        void setOnClick(String id, String repaytime, String orderId, String orderCode);
    }

    public void setClick(onClickListener listener) {
        // The tapped row passes its values to this listener.
        mOnClickListener = listener;
    }

}
