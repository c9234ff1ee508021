/*
 * Read-only view of loan repayment entries. It uses the same row layout as the selectable list,
 * but keeps the check icon hidden and adds a repayment status line. A row tap sends the entry's
 * identifiers plus a "1" or "0" status flag to the listener registered through setClick.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.eventbus.LoanPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.model.net.loan.ListBean;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import de.greenrobot.event.EventBus;

public class ExtensionPayAllAdapter extends BasicAdapter<ListBean> {
    private Context mContext;
    private ListChecked mListChecked = new ListChecked().setOnChoiceListener(new ListChecked.OnChoiceListener() {
        @Override
        public void onChoice(int type) {
            notifyDataSetChanged();
            EventBus.getDefault().post(new LoanPayChoiceEvent());
        }
    });
    private onClickListener mOnClickListener;

    public ExtensionPayAllAdapter(Context context) {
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
        TextView OverDueInterest = (TextView) convertView.findViewById(R.id.tv_overdue_interest);
        TextView RePaymentDate = (TextView) convertView.findViewById(R.id.tv_repayment_date);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        TextView RepaymentStatus = (TextView) convertView.findViewById(R.id.repayment_status);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom); // 底部线条
        // INVISIBLE keeps the icon's space, so the layout lines up with the selectable variant.
        ivCheck.setVisibility(View.INVISIBLE);
        final ListBean listBean = getItem(position);
        if (listBean != null) {
            DealNum.setText(String.valueOf(listBean.getOrderCode()));
            DealTime.setText(CalendarUtil.formatMonthDayTo24(String.valueOf(listBean.getCreateTime())));
            OrderAmount.setText(String.format(mContext.getString(R.string.loan_order_price), PriceUtil.formatPayPrice(String.valueOf(listBean.getPayment()))));
            Interest.setText(String.format(mContext.getString(R.string.loan_interest), PriceUtil.formatPayPrice(String.valueOf(listBean.getInterestPayment()))));
            OverDueInterest.setText(String.format(mContext.getString(R.string.loan_tv_overdue_interest), PriceUtil.formatPayPrice(String.valueOf(listBean.getOverdueInterestPayment()))));
            RePaymentDate.setText(String.format(mContext.getString(R.string.repayment_date), CalendarUtil.formatMonthDate(String.valueOf(listBean.getRepayTime()))));
            // The status is compared as a string. A status of 2 shows the tv_is_repayment text,
            // and any other value, such as 0, shows tv_not_repayment.
            if (String.valueOf(listBean.getStatus()).equals("2")) {
                RepaymentStatus.setText(String.format(mContext.getString(R.string.tv_loan_status), mContext.getString(R.string.tv_is_repayment)));
            } else {
                RepaymentStatus.setText(String.format(mContext.getString(R.string.tv_loan_status), mContext.getString(R.string.tv_not_repayment)));
            }

        }
        // 底部线条
        if (position == getCount() - 1) {
            // Only the last row shows the bottom line.
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String status;
                // The status is reduced to a flag: 2 becomes "1", and every other status becomes
                // "0".
                if (String.valueOf(listBean.getStatus()).equals("2")) {
                    status = "1";
                } else {
                    status = "0";
                }
                // This must be set through setClick beforehand, because it is called without a
                // null check.
                mOnClickListener.setOnClick(String.valueOf(listBean.getId()),
                        String.valueOf(listBean.getRepayTime()),
                        String.valueOf(listBean.getOrderId()),
                        String.valueOf(listBean.getOrderCode()),
                        status);
            }
        });
    }

    //回调接口
    public interface onClickListener {
        /**
         * Same as the selectable list's callback, with the "1"/"0" status flag as a fifth
         * argument.
         */
        void setOnClick(String id, String repaytime, String orderId, String orderCode, String status);
    }

    public void setClick(onClickListener listener) {
        mOnClickListener = listener;
    }

}
