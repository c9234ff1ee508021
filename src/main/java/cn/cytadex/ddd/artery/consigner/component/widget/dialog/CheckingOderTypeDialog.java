/*
 * Bottom-sheet wheel picker for one of two order kinds, long or short, labelled from string
 * resources. On confirm it passes the chosen index and a BizzType.OrderType description to an
 * OnPickListener. showDialog(String) chooses the starting entry by matching label text, showView
 * builds the wheel and buttons, and the wheel's change listener keeps mCurPosition in step with
 * the user's scrolling.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class CheckingOderTypeDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private OnPickListener mOnPickListener;
    private NumberPicker cContent;
    /**
     * Initialized as a field, after the BaseDialog constructor has run, so mContext must be usable
     * at that point. Position 0 is the long type and position 1 the short type.
     */
    private String[] mStatementArray = {mContext.getString(R.string.order_long_type)
            ,mContext.getString(R.string.order_short_type)};
    /**
     * Read by the confirm handler and written by showDialog and the wheel listener. It survives
     * across shows, so an unmatched label reopens on the last position used.
     */
    private int mCurPosition = 0;
    private String mStatementName;

    public CheckingOderTypeDialog(Context context) {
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
                // The same index string serves as the reported type and as the key into OrderType;
                // selecting the short type sends "1" and OrderType.getDesc("1").
                String type = "" + mCurPosition;
                String desc = BizzType.OrderType.getDesc("" + mCurPosition);
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(type, desc);
                }
                cancel();
            }
        });
        // initWidget forces the wheel to 0, so the stored position is reapplied afterwards to
        // honour the preselection.
        initWidget();
        cContent.setValue(mCurPosition);
    }

    /**
     * Matching is by label text: passing the long-type label selects 0, while null or other text
     * keeps the current position.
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
        // Max index is length minus one (1 here), which keeps newVal inside the array in the
        // listener below.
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
