/*
 * Bottom-sheet wheel picker over five unit types, indexes 0 to 4, each labelled through
 * BizzType.UnitType.getDesc. showDialog(String) picks the starting index from a type code, then
 * the base showDialog runs. showView fills the labels, wires the buttons and binds the wheel,
 * whose listener keeps mCurPosition current. Confirm turns the index back into its type code and
 * description for OnPickListener.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class UnitPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;

    private NumberPicker cContent;

    /**
     * Labels for the type codes "0" to "4"; the array size fixes how many codes the wheel offers.
     */
    private String[] mShowDataArray = new String[5];
    private int mCurPosition = 0;

    public UnitPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_checking_statement;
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

        // The labels must be filled before initWidget hands this array to setDisplayedValues.
        for (int i = 0, length = mShowDataArray.length; i < length; i++) {
            mShowDataArray[i] = BizzType.UnitType.getDesc(String.valueOf(i));
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel index is the type code itself; for example, position 3 is reported as
                // "3" together with getDesc("3").
                int type = mCurPosition;
                String desc = BizzType.UnitType.getDesc(String.valueOf(type));
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(String.valueOf(type), desc);
                }
                cancel();
            }
        });

        initWidget();
        // Overrides the 0 that initWidget sets, which restores the position chosen in showDialog.
        cContent.setValue(mCurPosition);
    }

    public void showDialog(String type) {
        // Finds the index whose decimal string equals type; with null or an unknown code,
        // mCurPosition keeps its previous value.
        for (int i = 0, length = mShowDataArray.length; i < length; i++) {
            if (String.valueOf(i).equals(type)) {
                mCurPosition = i;
                break;
            }
        }

        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);
        cContent.setDisplayedValues(mShowDataArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mShowDataArray.length - 1);
        cContent.setValue(0);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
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
        void onPick(String type, String showData);
    }
}
