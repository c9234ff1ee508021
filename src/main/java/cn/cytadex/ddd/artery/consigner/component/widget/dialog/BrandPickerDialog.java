/*
 * Bottom-sheet wheel picker with three labels from string resources; it reports the chosen index
 * and a BizzType.BrandType description to an OnPickListener. showDialog(String) preselects a label
 * and showView wires the buttons and builds the wheel. The wheel's listener keeps mCurPosition
 * current, and the confirm button turns mCurPosition into the callback arguments before closing
 * the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class BrandPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    /**
     * Field initializers run after the BaseDialog constructor returns, so this relies on mContext
     * being set by then. Array order is the index order sent to the listener.
     */
    private String[] mStatementArray = {mContext.getString(R.string.tv_null)
            ,mContext.getString(R.string.tv_south_area),mContext.getString(R.string.tv_north_area)};
    /**
     * Shared by showDialog, the wheel listener and the confirm handler. It keeps its value between
     * shows, so a label that matches nothing leaves the previous pick selected.
     */
    private int mCurPosition = 0;
    private String mStatementName;

    public BrandPickerDialog(Context context) {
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
                // The index as a decimal string is both the reported type and the lookup key.
                // Picking the third label gives type "2" and BrandType.getDesc("2").
                String type = "" + mCurPosition;
                String desc = BizzType.BrandType.getDesc("" + mCurPosition);
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(type, desc);
                }
                cancel();
            }
        });
        // initWidget resets the wheel to 0, so the preselected index has to be applied after it or
        // the wheel would open on the first entry.
        initWidget();
        cContent.setValue(mCurPosition);
    }

    /**
     * Matches on label text, not on index: the south-area label selects position 1, and null or
     * unknown text leaves mCurPosition as it was.
     */
    public void showDialog(String statementName) {
        mStatementName = statementName;
        for (int i = 0, length = mStatementArray.length; i < length; i++) {
            if (mStatementArray[i].equals(statementName)) {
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
