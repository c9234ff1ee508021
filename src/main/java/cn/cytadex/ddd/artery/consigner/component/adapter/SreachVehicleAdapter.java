/*
 * Shows vehicle search results (driver name, account and plate number) as rows that can be
 * multi-selected by tapping anywhere on the row. Selection state sits in one ListChecked instance
 * whose listener only redraws the list; each bind then picks a checked or unchecked icon from the
 * selection type and the row's position. getvehicleIds turns the current selection into a
 * comma-separated id string.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.driver.SearchVehicleBean;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;

import java.util.ArrayList;

public class SreachVehicleAdapter extends BasicAdapter<SearchVehicleBean> {

    private ListChecked<SearchVehicleBean> mListChecked = new ListChecked<SearchVehicleBean>()
            .setOnChoiceListener(new ListChecked.OnChoiceListener() {
                @Override
                public void onChoice(int select) {
                    notifyDataSetChanged();

                }
            });

    public SreachVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_f_search_driver;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        // Views are looked up on each bind with findViewById rather than through the ViewHolder
        // helper.
        TextView cName=convertView.findViewById(R.id.tv_name);
        TextView cPhone=convertView.findViewById(R.id.tv_phone);
        TextView cPlate=convertView.findViewById(R.id.tv_plate);
        ImageView cCheck = convertView.findViewById(R.id.iv_check);
        ConstraintLayout clayout=convertView.findViewById(R.id.con_layout);

        SearchVehicleBean bean = getItem(position);
        cName.setText(bean.getName());
        cPhone.setText(bean.getDriverAccount());
        cPlate.setText(bean.getPlateNumber());


        // Reassigned on every bind so a recycled row toggles the position it now shows.
        clayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListChecked.setSelectPart(position, getDataList());
            }
        });
        int res = R.mipmap.chk_uncheck_order;
        // Any selection type other than SELECT_ALL, SELECT_PART or SELECT_NONE shows unchecked.
        switch (mListChecked.getType()) {
            case ListChecked.SELECT_NONE:
                res = R.mipmap.chk_uncheck_order;
                break;
            case ListChecked.SELECT_ALL:
                res = R.mipmap.chk_checked_order;
                break;
            case ListChecked.SELECT_PART:
                // In partial mode only positions with an entry in ListChecked appear checked.
                if (mListChecked.get(position) == null) {
                    res = R.mipmap.chk_uncheck_order;
                } else {
                    res = R.mipmap.chk_checked_order;
                }
                break;
        }
        cCheck.setImageResource(res);
    }

    /**
     * Delegates to ListChecked.resetType with the current data list.
     */
    public void resetType() {
        mListChecked.resetType(getDataList());
    }

    public void clearCheck(){
        mListChecked.setSelectNone();
    }



    /**
     * Collects getVehicleId from each selected bean and joins them with commas, e.g. two selected
     * vehicles with ids 7 and 9 give "7,9"; an empty selection gives an empty string.
     */
    public String getvehicleIds() {
        ArrayList<SearchVehicleBean> list = mListChecked.getData();
        int size = list.size();
        String sIds = "";
        if (size != 0) {
            ArrayList<String> ids = new ArrayList<>();
            for (SearchVehicleBean item : list) {
                ids.add(item.getVehicleId());
            }
            sIds = TextUtils.join(",", ids);
        }
        return sIds;
    }


}
