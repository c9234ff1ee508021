/*
 * Bottom-sheet picker that offers three consecutive days on a wheel and reports the chosen day to
 * a listener. showDialog(Date, String) fills the millisecond and formatted-day arrays and picks
 * the starting index, then the base showDialog runs. showView wires the buttons and calls setDay
 * to bind the wheel to those arrays. The wheel listener keeps mPositionDay current, and the
 * confirm button reads mDays at that index. It reuses the vehicle-time layout and the listener
 * type declared in UseVehicleTimeDialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import java.util.Date;

import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * 选择车期弹窗
 */

public class TransportDialog extends BaseDialog {

    private NumberPicker cDay;

    /**
     * Display strings for the wheel, parallel to mDays; both arrays are rebuilt on every
     * showDialog(Date, String) call.
     */
    private String[] mFormatDays;
    private Long[] mDays;
    /**
     * Index into mDays of the highlighted day; it carries over between showings unless showDialog
     * resets or rematches it.
     */
    private int mPositionDay = 0;

    private UseVehicleTimeDialog.OnChoiceTimeListener mOnChoiceTimeListener;
    private String mShipTime;

    public TransportDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_use_vehicle_time;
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
        cDay = (NumberPicker) view.findViewById(R.id.c_day);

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
                if (mOnChoiceTimeListener != null) {
                    // Passes the raw epoch milliseconds as a decimal string together with the
                    // formatted form; for example, index 2 gives base + 172800000.
                    String time = "" + mDays[mPositionDay];
                    String formatTime = CalendarUtil.formatDate(time);
                    mOnChoiceTimeListener.onTimeChoice(time, formatTime);
                }

                cancel();
            }
        });

        setDay();
    }


    /**
     * Min 0 and max length - 1 make each wheel value a direct index into mFormatDays and mDays, so
     * both arrays must be filled before this runs.
     */
    private void setDay() {
        cDay.setInputEnable(false);
        cDay.setWrapSelectorWheel(true);
        cDay.setFocusableInTouchMode(true);
        cDay.setDisplayedValues(mFormatDays);
        cDay.setMinValue(0);
        cDay.setMaxValue(mFormatDays.length - 1);
        cDay.setValue(mPositionDay);
        cDay.setFocusable(true);
        cDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPositionDay = newVal;
            }
        });
    }


    @Override
    public void showDialog() {
        // An empty ship time preselects the first day.
        showDialog("");
    }

    public void showDialog(String shipTime) {
        showDialog(null, shipTime);
    }

    public void showDialog(Date baseDate, String shipTime) {

        mShipTime = shipTime;

        // Day 0 is baseDate if one is given, else CalendarUtil.getCurDate(); each later entry adds
        // 86400000 ms, so the entries are base, base + 1 day and base + 2 days.
        mDays = new Long[3];
        mFormatDays = new String[3];

        long curDate = CalendarUtil.getCurDate();
        if (baseDate != null) {
            curDate = baseDate.getTime();
        }
        mDays[0] = curDate;
        mFormatDays[0] = CalendarUtil.formatDate("" + mDays[0]);
        for (int i = 1; i < 3; i++) {
            mDays[i] = mDays[i - 1] + 86400000L;
            mFormatDays[i] = CalendarUtil.formatDate("" + mDays[i]);
        }

        // Compares shipTime with the formatted strings; the last matching index wins, and with no
        // match mPositionDay keeps its previous value.
        if (!TextUtils.isEmpty(mShipTime)) {
            for (int i = 0, length = mFormatDays.length; i < length; i++) {
                if (mFormatDays[i].equals(mShipTime)) {
                    mPositionDay = i;
                }
            }
        } else {
            mPositionDay = 0;
        }

        super.showDialog();

        // Sets the wheel again after showing; cDay must already have been assigned by showView at
        // this point.
        cDay.setValue(mPositionDay);
    }


    public void setOnChoiceTimeListener(UseVehicleTimeDialog.OnChoiceTimeListener onChoiceTimeListener) {
        mOnChoiceTimeListener = onChoiceTimeListener;
    }

    public interface OnChoiceTimeListener {
        void onTimeChoice(String time, String formatTime);
    }
}
