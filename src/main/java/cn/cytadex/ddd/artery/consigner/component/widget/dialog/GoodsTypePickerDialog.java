/*
 * Shows a one-wheel picker of goods-type names and reports the chosen GoodsType to a listener when
 * confirm is tapped. showDialog must run first. It copies the list's names into mGoodsArray and
 * finds the row of the passed-in type before handing off to super.showDialog(). showView then
 * binds the wheel to that array and row through initWidget. The wheel's own change listener keeps
 * mCurPosition and mGoodsType in step, so confirm hands over the item the wheel last settled on.
 * The backdrop and the cancel button close without reporting.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.net.order.GoodsType;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * @description 货物类型选择弹窗
 */
public class GoodsTypePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker cContent;

    private OnPickListener mOnPickListener;

    /**
     * Display names, one per entry of mGoodsTypeList at the same index; the wheel shows these
     * while its values are the indices 0 to length-1.
     */
    private String[] mGoodsArray;

    /**
     * Starts at 0; showDialog changes it only when it finds a matching id, and the wheel listener
     * changes it on each scroll.
     */
    private int mCurPosition = 0;

    /**
     * The type handed to the listener on confirm; after showDialog with a non-empty list it is the
     * list element at mCurPosition, not the caller's object.
     */
    private GoodsType mGoodsType;

    private ArrayList<GoodsType> mGoodsTypeList;

    public GoodsTypePickerDialog(Context context) {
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
                // With no listener set, confirm just closes the dialog.
                if (mOnPickListener != null) {
                    mOnPickListener.onPick(mGoodsType);
                }

                cancel();
            }
        });

        initWidget();
    }

    public void showDialog(final GoodsType goodsType, ArrayList<GoodsType> goodsTypeList) {
        mGoodsType = goodsType;
        mGoodsTypeList = goodsTypeList;
        mGoodsArray = new String[0];
        // With a null or empty list the array stays empty and mGoodsType stays as passed in.
        if (!EmptyUtils.isEmpty(mGoodsTypeList)) {
            int size = mGoodsTypeList.size();
            mGoodsArray = new String[size];
            for (int i = 0; i < size; i++) {
                mGoodsArray[i] = mGoodsTypeList.get(i).getGoodsTypeName();

                // Rows match by id, so a GoodsType from elsewhere still preselects its row; with
                // ids 3, 7, 9 and a passed id of 7, mCurPosition becomes 1, and if ids repeat the
                // last match wins.
                if (mGoodsType != null && mGoodsTypeList.get(i).getId() == mGoodsType.getId()) {
                    mCurPosition = i;
                }
            }

            // Swapping in the list's own element keeps what confirm reports identical to what the
            // wheel shows at mCurPosition.
            mGoodsType = mGoodsTypeList.get(mCurPosition);
        }

        super.showDialog();
    }

    private void initWidget() {
        cContent.setInputEnable(false);
        cContent.setWrapSelectorWheel(true);
        cContent.setFocusableInTouchMode(true);

        // Values are indices into mGoodsArray; with three names the range is 0 to 2, and
        // setValue(mCurPosition) scrolls to the preselected row.
        cContent.setDisplayedValues(mGoodsArray);
        cContent.setMinValue(0);
        cContent.setMaxValue(mGoodsArray.length - 1);

        cContent.setValue(mCurPosition);
        cContent.setFocusable(true);

        cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(me.norvator.lib.wheelpicker.NumberPicker numberPicker, int oldValue, int newValue) {
                // Each scroll re-reads the list at the new index, so confirm never needs to query
                // the wheel.
                mCurPosition = newValue;
                mGoodsType = mGoodsTypeList.get(mCurPosition);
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
        void onPick(GoodsType goodsType);
    }
}
