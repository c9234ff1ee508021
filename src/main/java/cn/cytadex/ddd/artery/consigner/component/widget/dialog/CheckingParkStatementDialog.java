/*
 * Bottom-sheet wheel picker over eleven BizzType.DealType descriptions, indexed 0 to 10.
 * showDialog(String) takes an index as text, preselects that entry and shows the dialog only for a
 * non-null argument. showView fills the labels from DealType, wires the buttons and builds the
 * wheel. Confirm sends the index and its DealType description to an OnPickListener and dismisses.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class CheckingParkStatementDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    /**
     * The length alone fixes how many DealType codes are offered. Entries stay null until showView
     * fills them.
     */
    private String[] mStatementArray = new String[11];
    private int mCurPosition = 0;
    private String mStatementName;

    public CheckingParkStatementDialog(Context context) {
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
        // Labels are filled here, before initWidget hands the array to setDisplayedValues, so the
        // wheel never receives null labels.
        for (int i = 0, length = mStatementArray.length; i < length; i++) {
            mStatementArray[i] = BizzType.DealType.getDesc(i);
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
                // Unlike the label-based pickers, the description is looked up by int. Index 4,
                // for example, sends "4" and DealType.getDesc(4).
                int type = mCurPosition;
                String desc = BizzType.DealType.getDesc(type);
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(String.valueOf(type), desc);
                }
                cancel();
            }
        });
        // initWidget sets the wheel to 0; the following setValue restores the preselected index.
        initWidget();
        cContent.setValue(mCurPosition);
    }

    /**
     * The argument is an index in decimal, not a label: "3" selects position 3. Text outside
     * "0".."10" keeps the previous position, and null skips showing entirely.
     */
    public void showDialog(String statementName) {
        if (statementName != null) {
            for (int i = 0, length = mStatementArray.length; i < length; i++) {
                if (String.valueOf(i).equals(statementName)) {
                    mCurPosition = i;
                    break;
                }
            }

            super.showDialog();
        }
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);
        cContent.setDisplayedValues(mStatementArray);
        cContent.setMinValue(0);
        // Max index 10 keeps every newVal a valid index into the eleven labels.
        cContent.setMaxValue(mStatementArray.length - 1);
        cContent.setValue(0);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
                mStatementName = mStatementArray[mCurPosition];
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener{
        void onPick(String type, String desc);
    }
}
