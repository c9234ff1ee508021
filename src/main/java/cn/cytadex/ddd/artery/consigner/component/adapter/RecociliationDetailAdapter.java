/*
 * Binds account transaction records into item_recording rows with serial number, creation time, a
 * type label and a signed, colored amount. The static getDesc turns the numeric operation type
 * into the label, while the same type decides the amount's sign and color. A divider view appears
 * only under the final row.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class RecociliationDetailAdapter extends BasicAdapter<Recording> {
    private Resources mRes;

    public RecociliationDetailAdapter(Context context) {
        super(context);
        mRes = context.getResources();
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_recording;
    }


    @Override
    public void getItemView(int position, View convertView) {
        TextView serialNumTxt = ViewHolder.get(convertView, R.id.serial_num);
        TextView serialTimeTxt = ViewHolder.get(convertView, R.id.serial_time);
        TextView serialPriceTxt = ViewHolder.get(convertView, R.id.serial_price);
        TextView dealTypeTxt = ViewHolder.get(convertView, R.id.deal_type);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);

        Recording recording = getItem(position);
        serialNumTxt.setText(recording.getTransactionCode());
        serialTimeTxt.setText(CalendarUtil.getDateToString(recording.getCreateTime()));

        int dealType = recording.getOperType();
        dealTypeTxt.setText(getDesc(dealType));

        // Types 1, 4, 6 and 8 count as incoming money and show the amount without a sign in green;
        // every other type, including unknown ones, shows a leading minus in orange. For example,
        // type 5 with amount 20 shows a minus followed by the formatted 20.
        if (dealType == 1 || dealType == 4 || dealType==6|| dealType==8) {
            serialPriceTxt.setText(PriceUtil.formatPayPrice(recording.getAmount().doubleValue()));
            serialPriceTxt.setTextColor(mContext.getResources().getColor(R.color.font_green));
        } else {
            serialPriceTxt.setText("-" + PriceUtil.formatPayPrice(recording.getAmount().doubleValue()));
            serialPriceTxt.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        // Only the last position shows the bottom divider; the else branch matters because a
        // recycled view keeps the visibility left by an earlier row.
        if (position == getCount() - 1) {
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Static so it can be used without an adapter instance, reading strings through
     * App.getContext(). Types 1 to 8 each map to one string resource, and any other value returns
     * an empty string.
     */
    public static String getDesc(int type) {
        String ret = "";
        switch (type) {
            case 1:
                ret = App.getContext().getString(R.string.s_recharge);
                break;
            case 2:
                ret = App.getContext().getString(R.string.s_reduce);
                break;
            case 3:
                ret = App.getContext().getString(R.string.s_pay);
                break;
            case 4:
                ret = App.getContext().getString(R.string.con_recharge);
                break;
            case 5:
                ret = App.getContext().getString(R.string.con_withdraw);
                break;
            case 6:
                ret = App.getContext().getString(R.string.con_withdraw_return);
                break;
            case 7:
                ret = App.getContext().getString(R.string.handing_fee);
                break;
            case 8:
                ret = App.getContext().getString(R.string.handing_fee_back);
                break;
        }
        return ret;
    }
}
