/*
 * Shows a full-width bottom wheel of vehicle type names and reports the chosen Vehicle on confirm.
 * showDialog prepares the names and the start index, and the base show then reaches showView,
 * which wires the buttons and calls initWidget to load the NumberPicker. Turning the wheel updates
 * mCurPosition and mVehicle together, and mCurPosition is kept from one show to the next.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class VehicleTypePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker cContent;

    /**
     * Holds the wheel index, which survives between shows and is reset to 0 only when it is past
     * the end of the new list.
     */
    private int mCurPosition = 0;
    private String[] mVehicleArray;
    private Vehicle mVehicle;
    private ArrayList<Vehicle> mVehicleList;
    private OnPickListener mOnPickListener;

    public VehicleTypePickerDialog(Context context) {
        super(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_vehicle_type_picker;
    }

    @Override protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void showView(View view) {
        cContent = (NumberPicker) view.findViewById(R.id.c_content);

        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cancel();
            }
        });
        // Confirm hands the current mVehicle to OnPickListener, if one is set, and always closes
        // afterwards.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mVehicle);
                }
                cancel();
            }
        });

        initWidget();
    }

    /**
     * Build the names and start position before super.showDialog(), which leads to initWidget
     * reading them. An unmatched default keeps the previous mCurPosition while it fits the list.
     */
    public void showDialog(Vehicle defaultVehicle, ArrayList<Vehicle> vehicleList) {
        this.mVehicle = defaultVehicle;
        mVehicleList = vehicleList;

        mVehicleArray = new String[0];
        if (!EmptyUtils.isEmpty(mVehicleList)) {
            int size = mVehicleList.size();
            if (mCurPosition >= size) {
                mCurPosition = 0;
            }
            mVehicleArray = new String[size];
            for (int i = 0; i < size; i++) {
                mVehicleArray[i] = mVehicleList.get(i).getName();
                // Each matching id overwrites the position, so with duplicate ids the last match
                // wins.
                if (mVehicle != null && mVehicleList.get(i).getId().equals(mVehicle.getId())) {
                    mCurPosition = i;
                }
            }
            // The reported vehicle becomes the list's own object at mCurPosition. For example,
            // with two vehicles, no id match and a kept position of 1, vehicle 1 is reported.
            mVehicle = mVehicleList.get(mCurPosition);
        }
        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);

        // The wheel spans 0 to length−1, so its value is used directly as an index into
        // mVehicleList.
        cContent.setDisplayedValues(mVehicleArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mVehicleArray.length - 1);
        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps mVehicle tied to the wheel's current value, so confirm reports what is
                // shown.
                mCurPosition = newVal;
                mVehicle = mVehicleList.get(mCurPosition);
            }
        });
    }

    @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Updates only the position, reading it from cContent rather than from newVal.
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(Vehicle vehicle);
    }
}
