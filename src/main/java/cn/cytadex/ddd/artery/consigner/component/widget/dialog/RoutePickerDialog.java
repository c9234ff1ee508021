/*
 * Lets the user pick one route from a scrolling wheel whose entries read start－end.
 * showDialog(route, list) builds a label array parallel to the list, finds the index of the passed
 * route by id and opens the dialog. showView binds the wheel and buttons, and when routes exist
 * initWidget loads the labels and selects that index. Scrolling updates mCurPosition and mRoute
 * together, and confirm hands mRoute to the optional OnPickListener. The cancel button or a tap on
 * rl_main closes without a callback.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.Route;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class RoutePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    /**
     * Index into both mRouteList and mRouteArray of the entry the wheel shows.
     */
    private int mCurPosition = 0;
    private NumberPicker cLine;
    /**
     * The route returned on confirm; with an empty list it stays whatever was passed to
     * showDialog, which may be null.
     */
    private Route mRoute;

    private String[] mRouteArray;
    private ArrayList<Route> mRouteList;
    private OnPickListener mOnPickListener;

    public RoutePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_line_picker;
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
        cLine = (NumberPicker) view.findViewById(R.id.c_line);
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
                    mOnPickListener.onPick(mRoute);
                }
                cancel();
            }
        });
        // With no routes the wheel is left unconfigured, since its maximum would be -1.
        if (!EmptyUtils.isEmpty(mRouteList)) {
            initWidget();
        }
    }

    public void showDialog(Route route, ArrayList<Route> routeList) {
        mRoute = route;
        mRouteList = routeList;
        if (!EmptyUtils.isEmpty(mRouteList)) {
            int size = mRouteList.size();
            mRouteArray = new String[size];
            mCurPosition = 0;
            for (int i = 0; i < size; i++) {
                Route route1 = mRouteList.get(i);
                mRouteArray[i] = route1.getStartPoint() + "－" + route1.getEndPoint();
                // Ids are matched with equals, and if several match the last one wins; for
                // example, ids A, B, C with route B passed give mCurPosition 1.
                if (mRoute != null && route1.getId().equals(mRoute.getId())) {
                    mCurPosition = i;
                }
            }
            // Replaces the passed route with the list entry, so confirming without scrolling
            // returns an object from the list. mCurPosition is reset to 0 above, so if nothing
            // matches, the first entry is used.
            mRoute = mRouteList.get(mCurPosition);
        }
        super.showDialog();
    }

    private void initWidget() {
        cLine.setInputEnable(false);
        cLine.setWrapSelectorWheel(true);
        cLine.setFocusableInTouchMode(true);
        cLine.setDisplayedValues(mRouteArray);
        cLine.setMinValue(0);
        // Wheel values run from 0 to size - 1, so a value is directly a list index; three routes
        // give 0 to 2.
        cLine.setMaxValue(mRouteArray.length - 1);
        cLine.setValue(mCurPosition);
        cLine.setFocusable(true);
        // This listener, not the class's own onValueChange, is the one that keeps mRoute in step
        // with the wheel.
        cLine.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCurPosition = newVal;
                mRoute = mRouteList.get(mCurPosition);
            }
        });
    }

    /**
     * Only refreshes the index from cLine; unlike the listener in initWidget, it leaves mRoute
     * unchanged.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        mCurPosition = cLine.getValue();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener {
        void onPick(Route route);
    }
}
