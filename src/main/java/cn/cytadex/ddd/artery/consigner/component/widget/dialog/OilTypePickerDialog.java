/*
 * Shows a wheel of oil-fee options and reports the chosen OilType on confirm; each option is shown
 * as a percentage or as a not-used label. showDialog builds the label array and locates the
 * passed-in type's row before calling super.showDialog(). showView then binds the wheel to that
 * array and row through initWidget. The wheel's anonymous change listener keeps mCurPosition and
 * mOilType aligned with the row on screen, so confirm hands over the list element under the wheel.
 * The backdrop and the cancel button close without reporting.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.OilType;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * @description 燃油类型选择弹窗
 */
public class OilTypePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    /**
     * Fully qualified because android.widget.NumberPicker is imported for the interface this class
     * implements.
     */
    private me.norvator.lib.wheelpicker.NumberPicker cContent;

    private OnPickListener mOnPickListener;

    /**
     * Labels shown on the wheel, one per mOilTypeList entry at the same index.
     */
    private String[] mOilArray;

    private int mCurPosition = 0;

    private OilType mOilType;

    private ArrayList<OilType> mOilTypeList;

    public OilTypePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_oil_type_picker;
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
        cContent = (me.norvator.lib.wheelpicker.NumberPicker) view.findViewById(R.id.c_content);

        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mOilType);
                }

                cancel();
            }
        });

        initWidget();
    }

    public void showDialog(final OilType oilType, ArrayList<OilType> oilTypeList) {
        mOilType = oilType;
        mOilTypeList = oilTypeList;
        // An empty or null list leaves nothing to pick, so the dialog is not shown.
        mOilArray = new String[0];
        if (EmptyUtils.isEmpty(mOilTypeList)) {
            return;
        }
        if (!EmptyUtils.isEmpty(mOilTypeList)) {
            int size = mOilTypeList.size();
            mOilArray = new String[size];
            for (int i = 0; i < size; i++) {
                // The match is on exact text, not numeric value: only a fee of "0.000000" gets the
                // not-used label, and any other text is formatted as a percentage by
                // PrecentFormatUtil.getPercent.
                if (mOilTypeList.get(i).getOilFee().equals("0.000000")) {
                    mOilArray[i] = mContext.getString(R.string.not_use_oil_scale);
                } else {
                    mOilArray[i] = PrecentFormatUtil.getPercent(mOilTypeList.get(i).getOilFee());
                }

                // Rows match by id; if ids repeat, the last one wins, and with no match
                // mCurPosition keeps its value.
                if (mOilType != null && mOilTypeList.get(i).getId() == mOilType.getId()) {
                    mCurPosition = i;
                }
            }

            // Confirm reports the list's own element at mCurPosition, not the caller's object.
            mOilType = mOilTypeList.get(mCurPosition);
        }

        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);

        cContent.setDisplayedValues(mOilArray);
        cContent.setMinValue(0);
        // Row indices are the values; with four labels the wheel spans 0 to 3.
        cContent.setMaxValue(mOilArray.length - 1);

        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);

        cContent.setOnValueChangedListener(new me.norvator.lib.wheelpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(me.norvator.lib.wheelpicker.NumberPicker numberPicker, int oldValue, int newValue) {
                // Both fields are updated on every scroll, so confirm needs no lookup.
                mCurPosition = newValue;
                mOilType = mOilTypeList.get(mCurPosition);
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(OilType oiltype);
    }
}
