/*
 * Lists reconciliation statements as rows showing the period, recharge, payment, withdrawal,
 * payout and balance amounts; a tap opens the bill detail screen, and an optional checkbox allows
 * multi-selection. Selection lives in one ListChecked instance whose type (none, all or part) and
 * held items decide the icon drawn for each row. On every selection change its listener redraws
 * the list and posts a CheckReconciliationListEvent on the default EventBus so subscribers can
 * refresh. Callers read the result through isSelect, isSelectAll, getSelectDesc and getIds.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.BillDetailActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.CheckReconciliationListEvent;
import cn.cytadex.ddd.artery.consigner.model.Reconciliation;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReconciliationCheckAdapter extends BasicAdapter<Reconciliation> {
    /**
     * Decides whether the selection column is shown; false by default and set only through the
     * two-argument constructor.
     */
    private boolean isCheckedItem = false;
    /**
     * The field initializer runs before either constructor body, so the listener is in place
     * before any row is bound; each change both refreshes every row's icon and broadcasts the
     * event.
     */
    private ListChecked<Reconciliation> mListChecked = new ListChecked<Reconciliation>()
            .setOnChoiceListener(new ListChecked.OnChoiceListener() {
                @Override
                public void onChoice(int select) {
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new CheckReconciliationListEvent());
                }
            });

    public ReconciliationCheckAdapter(Context context) {
        super(context);
    }

    public ReconciliationCheckAdapter(Context context, boolean checkedItem) {
        super(context);
        this.isCheckedItem = checkedItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reconciliation;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        ConstraintLayout cLayout = ViewHolder.get(convertView, R.id.cl_item);
        TextView tvCreateTime = ViewHolder.get(convertView, R.id.tv_create_time);
        TextView tvBillDate = ViewHolder.get(convertView, R.id.tv_bill_date);
        TextView tvRecharge = ViewHolder.get(convertView, R.id.tv_recharge);
        TextView tvPay = ViewHolder.get(convertView, R.id.tv_pay);
        TextView tvWithdraw = ViewHolder.get(convertView, R.id.tv_withdraw);
        TextView tvPayment = ViewHolder.get(convertView, R.id.tv_payment);
        TextView tvBalance = ViewHolder.get(convertView, R.id.tv_balance);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);
        // Divider under the last row only; it is set on every bind because views are recycled.
        vBottom.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        final Reconciliation data = getItem(position);
        final String createTime = data.getCreateTime();
        final String startTime = data.getStartTime();
        final String endTime = data.getEndTime();
        String rechargeMoney = data.getRechargeAmount();
        String payMoney = data.getPaymentAmount();
        String withdrawMoney = data.getWithdrawAmount();
        String payedMoney = data.getToDriverAmount();
        String balance = data.getAccountAmount();
        tvCreateTime.setText(CalendarUtil.formatTime(createTime));
        tvBillDate.setText(String.format(mContext.getString(
                R.string.reconciliation_date_ph), CalendarUtil.formatDate(startTime), CalendarUtil.formatDate(endTime)));
        tvRecharge.setText(String.format(mContext.getString(
                R.string.recharge_ph), PriceUtil.formatPayPrice(rechargeMoney)));
        tvPay.setText(String.format(mContext.getString(
                R.string.pay_ph), PriceUtil.formatPayPrice(payMoney)));
        tvWithdraw.setText(String.format(mContext.getString(
                R.string.withdraw_ph), PriceUtil.formatPayPrice(withdrawMoney)));
        tvPayment.setText(String.format(mContext.getString(
                R.string.payed_ph), PriceUtil.formatPayPrice(payedMoney)));
        tvBalance.setText(String.format(mContext.getString(
                R.string.balance_ph), PriceUtil.formatPayPrice(balance)));
        // Reassigned on every bind so a recycled row opens the detail of the item it now shows;
        // the dates passed are the same formatted start and end shown in the row.
        cLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillDetailActivity.start(mContext, data.getId(), CalendarUtil.formatDate(startTime), CalendarUtil.formatDate(endTime));
            }
        });
        RelativeLayout rlSelect = ViewHolder.get(convertView, R.id.rl_select);
        ImageView ivCheck = ViewHolder.get(convertView, R.id.iv_check);
        rlSelect.setVisibility(isCheckedItem ? View.VISIBLE : View.GONE);
        // Tapping the check icon hands this position and the full data list to ListChecked, whose
        // listener then refreshes the rows and posts the event.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListChecked.setSelectPart(position, getDataList());
            }
        });
        int res = R.mipmap.chk_uncheck_order;
        // Any type other than SELECT_ALL, SELECT_PART or SELECT_NONE keeps the default unchecked
        // icon.
        switch (mListChecked.getType()) {
            case ListChecked.SELECT_NONE:
                res = R.mipmap.chk_uncheck_order;
                break;
            case ListChecked.SELECT_ALL:
                res = R.mipmap.chk_checked_order;
                break;
            case ListChecked.SELECT_PART:
                // In partial mode a row counts as checked only if ListChecked holds an entry for
                // its position.
                if (mListChecked.get(position) == null) {
                    res = R.mipmap.chk_uncheck_order;
                } else {
                    res = R.mipmap.chk_checked_order;
                }
                break;
        }
        ivCheck.setImageResource(res);
    }

    public void keepSelect() {
        mListChecked.keepType(getDataList());
    }

    /**
     * Acts as a select-all toggle: from all selected it clears everything, and from none or part
     * it selects the whole current list.
     */
    public void switchSelect() {
        if (mListChecked.getType() == ListChecked.SELECT_ALL) {
            mListChecked.setSelectNone();
        } else {
            mListChecked.setSelectAll(getDataList());
        }
    }

    public boolean isSelect() {
        return mListChecked.isSelect();
    }

    public boolean isSelectAll() {
        return mListChecked.isSelectAll();
    }

    public void selectNone() {
        mListChecked.setSelectNone();
    }

    /**
     * Builds the count label from the selected items, treating a null selection list as zero.
     */
    public String getSelectDesc() {
        int size = 0;
        ArrayList<Reconciliation> list = mListChecked.getData();
        if (list != null) {
            size = list.size();
        }
        return String.format(mContext.getString(R.string.reconciliation_count_ph), size);
    }

    /**
     * Joins the selected reconciliation ids with commas, e.g. ids 12 and 15 give "12,15"; with
     * nothing selected it returns an empty string.
     */
    public String getIds() {
        ArrayList<Reconciliation> list = mListChecked.getData();
        int size = list.size();
        String sIds = "";
        if (size != 0) {
            ArrayList<String> ids = new ArrayList<>();
            for (Reconciliation item : list) {
                ids.add(item.getId());
            }
            sIds = TextUtils.join(",", ids);
        }
        return sIds;
    }
}
