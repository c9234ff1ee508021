/*
 * Shows a full-width bottom wheel of vehicle lengths and reports the selected entry when
 * confirmed. showDialog first turns the list into display strings and a start index, and the base
 * show then leads to showView, which wires the buttons and loads the wheel in initWidget.
 * mCurPosition and mVehicleLength change as the wheel turns, and confirm passes mVehicleLength to
 * OnPickListener. mCurPosition carries over between shows unless the default's id or the list size
 * changes it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.VehicleLength;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class VehicleLengthPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker cContent;

    /**
     * Holds the wheel index, kept across shows. It starts at 0 and is reset to 0 when it falls
     * past the end of a new list.
     */
    private int mCurPosition = 0;
    private String[] mVehicleArray;
    private VehicleLength mVehicleLength;
    private ArrayList<VehicleLength> mVehicleLengthList;
    private OnPickListener mOnPickListener;

    public VehicleLengthPickerDialog(Context context) {
        super(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_vehicle_length_picker;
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
        // Confirm reports whatever mVehicleLength holds, then closes the dialog whether or not a
        // listener is set.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mVehicleLength);
                }
                cancel();
            }
        });

        initWidget();
    }

    /**
     * Call this before showing, because initWidget reads the array and position built here. If the
     * default's id matches no entry, the previous mCurPosition is kept while it fits the list, else 0.
     */
    public void showDialog(VehicleLength defaultVehicleLength, ArrayList<VehicleLength> vehicleLengthList) {
        this.mVehicleLength = defaultVehicleLength;
        mVehicleLengthList = vehicleLengthList;

        mVehicleArray = new String[0];
        if (!EmptyUtils.isEmpty(mVehicleLengthList)) {
            int size = mVehicleLengthList.size();
            mVehicleArray = new String[size];
            if (mCurPosition >= size) {
                mCurPosition = 0;
            }
            for (int i = 0; i < size; i++) {
                mVehicleArray[i] = mVehicleLengthList.get(i).getVehicleLength();
                // If more than one entry shares the default's id, the loop keeps going, so the
                // last match decides the position.
                if (mVehicleLength != null && mVehicleLengthList.get(i).getId().equals(mVehicleLength.getId())) {
                    mCurPosition = i;
                }
            }
            // Replaces the default with the list's own entry at mCurPosition. For example, with
            // three entries and an old position of 4, the position drops to 0, so entry 0 is
            // reported unless the default's id matched another entry.
            mVehicleLength = mVehicleLengthList.get(mCurPosition);
        }
        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        // Wrapping lets the wheel roll past the last entry back to the first.
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);

        // Indexes 0 to length−1 map one-to-one onto mVehicleArray, so the wheel value doubles as
        // the list index.
        cContent.setDisplayedValues(mVehicleArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mVehicleArray.length - 1);
        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            // Keeps mVehicleLength in step with the wheel, so confirm reports the entry currently
            // shown.
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
                mVehicleLength = mVehicleLengthList.get(mCurPosition);
            }
        });
    }

    @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads the index from the picker itself rather than from newVal, and updates only the
        // position.
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(VehicleLength vehicleLength);
    }
}
