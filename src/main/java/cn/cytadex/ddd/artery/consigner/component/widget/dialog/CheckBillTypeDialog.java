/*
 * Bottom-sheet wheel picker for a paper or an electronic bill. It reports the chosen index and a
 * BizzType.BillType description to an OnPickListener. showDialog(String) preselects the wheel by
 * label text, and showView wires the cancel and confirm buttons and fills the wheel. The wheel's
 * change listener updates mCurPosition, which the confirm handler turns into the callback
 * arguments before dismissing.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class CheckBillTypeDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    /**
     * Resolved in a field initializer, which runs only after the BaseDialog constructor, so
     * mContext has to be set by then. Index 0 is paper and index 1 is electronic, and these
     * indices are what the listener receives.
     */
    private String[] mStatementArray = {mContext.getString(R.string.paper_bill)
            ,mContext.getString(R.string.electronic_bill)};
    /**
     * Not reset between shows: it carries the last confirmed or scrolled position into the next
     * showDialog when no label matches.
     */
    private int mCurPosition = 0;
    private String mStatementName;

    public CheckBillTypeDialog(Context context) {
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
                // Choosing the electronic label (index 1) yields type "1" and
                // BillType.getDesc("1").
                String type = "" + mCurPosition;
                String desc = BizzType.BillType.getDesc("" + mCurPosition);
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(type, desc);
                }
                cancel();
            }
        });
        // The wheel is set back to 0 inside initWidget, so restoring the preselected position must
        // follow it.
        initWidget();
        cContent.setValue(mCurPosition);
    }

    /**
     * Looks up the given text among the displayed labels; null never equals a label, so the
     * position then stays unchanged and the dialog still opens.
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
        // Bounds 0..1 mirror the array, so newVal in the listener is always a usable array index.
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
