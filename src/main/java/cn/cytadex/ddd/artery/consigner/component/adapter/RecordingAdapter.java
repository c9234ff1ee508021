/*
 * Binds account transaction records into item_recording rows with serial number, time, a type
 * label from BizzType.DealType, and an amount whose sign and color follow the operation type. A
 * divider appears only below the last row.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class RecordingAdapter extends BasicAdapter<Recording> {
    private Resources mRes;

    public RecordingAdapter(Context context) {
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
        dealTypeTxt.setText(BizzType.DealType.getDesc(dealType));

        // Types 1, 4, 6, 8, 9 and 10 show an unsigned green amount.
        if (dealType == 1 || dealType == 4 || dealType==6|| dealType==8 || dealType==9 || dealType==10) {//收入
            serialPriceTxt.setText(PriceUtil.formatPayPrice(recording.getAmount().doubleValue()));
            serialPriceTxt.setTextColor(mContext.getResources().getColor(R.color.font_green));
        }else if (dealType==15) {
            serialPriceTxt.setText( PriceUtil.formatPayPrice(recording.getAmount().doubleValue()));
            serialPriceTxt.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            // Every remaining type, including unknown codes, gets a leading minus and orange; for
            // example type 3 with amount 8.5 shows a minus before the formatted 8.5.
            serialPriceTxt.setText("-" + PriceUtil.formatPayPrice(recording.getAmount().doubleValue()));
            serialPriceTxt.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        // Visibility is set in both branches because recycled rows keep the state of whichever row
        // used them before.
        if (position == getCount() - 1) {
            vBottom.setVisibility(View.VISIBLE);
        } else {
            vBottom.setVisibility(View.GONE);
        }
    }
}
