/*
 * Shows a full-width bottom sheet with a two-entry wheel picker built from string resources,
 * preselecting the entry whose text equals the name passed to showDialog(String). The wheel's
 * change listener keeps mCurPosition and mStatementName in step with the scrolled entry. Confirm
 * passes the index as a string, plus an empty description, to the registered listener and then
 * closes.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

/**
 *
 * 选项分类--底部进入的动画的
 *
 */
@Deprecated
public class ClassifyPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    private String mStatementName;
    /**
     * Built from resources when the instance is created; the order of the entries defines the
     * index codes "0" and "1" sent on confirm.
     */
    private String[] mStatementArray = {mContext.getString(R.string.tv_park), mContext.getString(R.string.tv_not_park)};
    private int mCurPosition = 0;

    public ClassifyPickerDialog(Context context) {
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
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is the wheel index as decimal text, so the first entry sends "0" and
                // the second sends "1"; desc is always empty.
                String type = "" + mCurPosition;
                String desc = "";

                if (null != mOnPickListener) {
                    mOnPickListener.onPick(type, desc);
                }
                cancel();
            }
        });
        initWidget();
        // initWidget resets the wheel to 0, so this line has to come after it for the preselected
        // entry to show.
        cContent.setValue(mCurPosition);
    }

    /**
     * If no entry matches statementName, mCurPosition keeps its previous value: 0 on first use,
     * otherwise the last index set by a match or by scrolling.
     */
    public void showDialog(String statementName) {
        mStatementName = statementName;

        int length = mStatementArray.length;
        for (int i = 0; i < length; i++) {
            String statement = mStatementArray[i];
            if (statement.equals(statementName)) {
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
        cContent.setDisplayedValues(mStatementArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mStatementArray.length - 1);
        cContent.setValue(0);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                mCurPosition = newVal;
                // Keeps the name aligned with the index, so a later showDialog with no match still
                // has a consistent pair.
                mStatementName = mStatementArray[mCurPosition];
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal,
                              int newVal) {
        // Reads the value from cContent instead of using newVal.
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(String type, String desc);
    }
}
