/*
 * Bottom-sheet wheel picker over sixteen BizzType.DealType descriptions, indexed 0 to 15.
 * showDialog(String) expects an index as text, preselects it and opens the dialog only when the
 * argument is non-null. showView builds the labels from DealType, hooks up the buttons and
 * configures the wheel. Confirm reports the index and its description to an OnPickListener and
 * dismisses.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class CheckingStatementDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    /**
     * Sixteen slots, so DealType.getDesc is queried for codes 0 through 15. Slots are empty until
     * showView populates them.
     */
    private String[] mStatementArray = new String[16];
    private int mCurPosition = 0;
    private String mStatementName;

    public CheckingStatementDialog(Context context) {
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
        // Population must precede initWidget, whose setDisplayedValues reads this array.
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
                // The int index goes straight into DealType.getDesc and is sent as text; position
                // 15 sends "15" with getDesc(15).
                int type = mCurPosition;
                String desc = BizzType.DealType.getDesc(type);
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(String.valueOf(type), desc);
                }
                cancel();
            }
        });
        // Because initWidget leaves the wheel on 0, the saved position is applied only after it.
        initWidget();
        cContent.setValue(mCurPosition);
    }

    /**
     * Matches the argument against index strings: "12" selects position 12. Anything outside
     * "0".."15" keeps the earlier position. A null argument means the dialog is not shown.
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
        // With bounds 0..15, the listener's newVal always indexes the sixteen labels safely.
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
