/*
 * One selectable vehicle-length option, showing a length, its unit and a name inside a container.
 * setSelected passes the selected state to the container, length and unit views and sets the
 * name's color directly. setLength and setName format their input through FormatUtil before
 * display.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.FormatUtil;

/**
 * 车长选项
 *
 */
public class ItemVehicleLengthView extends LinearLayout {

    private RelativeLayout rlVehicleLength;
    private TextView tvLength;
    private TextView tvUnit;
    private TextView tvName;

    /**
     * This inflates nothing, so setSelected, setLength and setName need an instance from the
     * two-argument constructor.
     */
    public ItemVehicleLengthView(Context context) {
        super(context);
    }

    public ItemVehicleLengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mRootView = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_item_vehicle_length, this);
        rlVehicleLength = (RelativeLayout) mRootView.findViewById(R.id.rl_vehicle_length);
        tvLength = (TextView) mRootView.findViewById(R.id.tv_length);
        tvUnit = (TextView) mRootView.findViewById(R.id.tv_unit);
        tvName = (TextView) mRootView.findViewById(R.id.tv_name);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        rlVehicleLength.setSelected(selected);
        if (selected) {
            tvLength.setSelected(true);
            tvUnit.setSelected(true);
            // The name's color is set explicitly for each state rather than taken from the
            // selected state.
            tvName.setTextColor(Color.parseColor("#4C4C4C"));
        } else {
            tvLength.setSelected(false);
            tvUnit.setSelected(false);
            tvName.setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    public void setLength(String length) {
        // The raw length is shown only after FormatUtil.format has processed it.
        tvLength.setText(FormatUtil.format(length));
    }

    public void setName(String name) {
        // The formatted name is inserted into the ph_vehicle_length string resource.
        tvName.setText(String.format(getContext().getString(R.string.ph_vehicle_length), FormatUtil.format(name)));
    }

}
