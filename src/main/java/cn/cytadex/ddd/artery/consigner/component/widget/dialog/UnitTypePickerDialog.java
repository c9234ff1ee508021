/*
 * Bottom-sheet wheel picker over a caller-supplied list of UnitBean entries that reports the
 * chosen bean. showDialog(UnitBean, ArrayList) builds the name array and the starting index, then
 * the base showDialog runs. showView wires the buttons and calls initWidget to bind the wheel to
 * those names. The wheel listener keeps mCurPosition and mUnit in step, and confirm hands mUnit to
 * OnPickListener.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.UnitBean;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * 单位选择弹窗
 */

public class UnitTypePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;

    private NumberPicker cContent;

    private ArrayList<UnitBean> mUnitList;
    /**
     * Names parallel to mUnitList; wheel value i refers to mUnitList.get(i).
     */
    private String[] mUnitArray;
    private int mCurPosition = 0;
    /**
     * The bean returned on confirm; after showDialog with a non-empty list it is the list's own
     * entry at mCurPosition.
     */
    private UnitBean mUnit;

    public UnitTypePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_type_picker;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void showView(View view) {
        cContent = (NumberPicker) view.findViewById(R.id.c_content);

        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPickListener != null) {
                    // With a null or empty list this is the bean the caller passed in, which may
                    // itself be null.
                    mOnPickListener.onPick(mUnit);
                }
                cancel();
            }
        });

        initWidget();
    }

    public void showDialog(UnitBean unit, ArrayList<UnitBean> units) {

        mUnit = unit;
        mUnitList = units;

        // Reset first, so a null or empty list shows no names, starts at index 0 and leaves mUnit
        // as the caller passed it.
        mUnitArray = new String[0];
        mCurPosition = 0;

        if (!EmptyUtils.isEmpty(mUnitList)) {
            int length = mUnitList.size();
            mUnitArray = new String[length];
            for (int i = 0; i < length; i++) {
                mUnitArray[i] = mUnitList.get(i).getName();
                // Matches by id rather than by reference; if several entries share the id, the
                // last one wins.
                if (mUnit != null && mUnitList.get(i).getId() == mUnit.getId()) {
                    mCurPosition = i;
                }
            }

            // Replaces the caller's bean with the list's entry at the chosen index, or with the
            // first entry when no id matched.
            mUnit = mUnitList.get(mCurPosition);
        }

        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);
        cContent.setDisplayedValues(mUnitArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mUnitArray.length - 1);
        // Min 0 and max length - 1 tie each wheel value to an index of mUnitArray and mUnitList,
        // so showDialog must have built them before showView runs.
        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
                // Keeps mUnit in step with the wheel, so confirm needs no lookup.
                mUnit = mUnitList.get(mCurPosition);
            }
        });

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(UnitBean unit);
    }
}
