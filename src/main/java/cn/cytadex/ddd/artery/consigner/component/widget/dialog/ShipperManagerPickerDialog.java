/*
 * Lets the user pick one shipper manager by name from a scrolling wheel. showDialog(current, list)
 * stores both and builds a name array parallel to the list. When the list is not empty, it moves
 * mCurPosition to the entry whose id matches, clamps it to the list, and replaces mOperator with
 * that entry before opening. showView binds the buttons and calls initWidget, which loads names
 * and selection and registers a listener that keeps mCurPosition and mOperator in step with the
 * wheel. Confirm passes mOperator to the optional OnPickListener; cancel or a tap on rl_main
 * closes without a callback.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.common.ShipperManager;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class ShipperManagerPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    /**
     * Index into mOperatorList and mManagerArray; it is never reset, so it carries over between
     * shows of the same dialog instance.
     */
    private int mCurPosition = 0;
    private NumberPicker cContent;
    /**
     * The operator handed to the listener on confirm; with no operators it stays the value passed
     * to showDialog.
     */
    private ShipperManager mOperator;

    private String[] mManagerArray;
    private ArrayList<ShipperManager> mOperatorList;
    private OnPickListener mOnPickListener;

    public ShipperManagerPickerDialog(Context context) {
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
                // Without a listener, confirm just closes the dialog.
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mOperator);
                }
                cancel();
            }
        });
        // Unlike the route picker, the wheel is set up here, though its values are left unset for an empty list.
        initWidget();
    }

    public void showDialog(ShipperManager marketOperator, ArrayList<ShipperManager> operatorList) {
        mOperator = marketOperator;
        mOperatorList = operatorList;
        // Starts from an empty array so initWidget never reads a null array; with no operators the
        // wheel values are left unset.
        mManagerArray = new String[0];
        if (!EmptyUtils.isEmpty(mOperatorList)) {
            int size = mOperatorList.size();
            mManagerArray = new String[size];
            for (int i = 0; i < size; i++) {
                mManagerArray[i] = mOperatorList.get(i).getName();
                // Ids are compared with ==, and when several entries match the last one wins.
                if (mOperator != null && mOperatorList.get(i).getId() == mOperator.getId()) {
                    mCurPosition = i;
                }
            }
            // When no id matches, mCurPosition keeps its earlier value, cut to the last entry of a
            // shorter list.
            mCurPosition = Math.min(mCurPosition, size - 1);
            // For example, a previous index of 4 and a new list of 2 with no match give min(4, 1)
            // = 1, so the second operator becomes the default.
            mOperator = mOperatorList.get(mCurPosition);
        }
        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);
        // Returning here leaves the wheel without values or a change listener, so scrolling cannot
        // change mOperator.
        if (mManagerArray.length == 0) {
            return;
        }
        cContent.setDisplayedValues(mManagerArray);
        cContent.setMinValue(0);
        // Values run from 0 to size - 1 and index the list directly; the clamp in showDialog
        // already keeps mCurPosition within that range.
        cContent.setMaxValue(mManagerArray.length - 1);
        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);
        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
                mOperator = mOperatorList.get(mCurPosition);
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only refreshes the index from cContent; the listener from initWidget is the one that
        // also updates mOperator.
        mCurPosition = cContent.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(ShipperManager operator);
    }
}
