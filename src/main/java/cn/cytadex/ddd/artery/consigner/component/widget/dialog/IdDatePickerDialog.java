/*
 * Lets the user pick a year, month and day on three wheels, starting from a given date or from
 * today when none is given, and reports the result as a Date on confirm. showDialog stores the
 * start date, and resetStyles, run from showView, derives the wheel ranges from it. Years run from
 * the start year to 30 years later, and the month wheel starts no earlier than the start month.
 * Every wheel change goes through onValueChange, which widens the month range once a later year is
 * chosen and resizes the day wheel to the chosen month's length. The month wheel holds 1-12 while
 * Calendar uses 0-11, so each crossing between them adds or subtracts one.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import java.util.Calendar;
import java.util.Date;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * @description 选择身份证有效期时间选择器
 */
public class IdDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker cYear, cMonth, cDay;

    private OnDatePickListener mOnDatePickListener;

    /**
     * Year, 0-based Calendar month and day of the start date, set in resetStyles; onValueChange
     * uses currentYear and currentMonth as the lower bound for the month wheel.
     */
    private int currentYear, currentMonth, currentDay;

    private Date mDate;

    public IdDatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reconciliation_date_picker;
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
        resetStyles(view);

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
                if (mOnDatePickListener != null) {
                    int year = cYear.getValue();
                    // The month wheel holds 1-12, so one is subtracted for Calendar's 0-based
                    // month; a wheel value of 3 becomes 2, which is March.
                    int month = cMonth.getValue() - 1;
                    int day = cDay.getValue();

                    Calendar calendar = Calendar.getInstance();
                    // set changes only year, month and day, so the returned Date keeps the time of
                    // day at which confirm was tapped.
                    calendar.set(year, month, day);
                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }

                cancel();
            }
        });
    }

    /**
     * Only stores the date; the wheels are built from it later in resetStyles, so passing null
     * starts them at today.
     */
    public void showDialog(Date date) {
        mDate = date;

        super.showDialog();
    }

    private void resetStyles(View view) {
        // A fresh Calendar holds the current moment, which is used when no date was given.
        Calendar calendar = Calendar.getInstance();
        if (mDate != null) {
            calendar.setTime(mDate);
        }

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Years span 31 values; a start year Y gives Y through Y+30.
        int maxYear = currentYear + 30;

        cYear = (NumberPicker) view.findViewById(R.id.c_year);
        cYear.setInputEnable(false);
        cYear.setWrapSelectorWheel(true);
        cYear.setFocusableInTouchMode(true);
        cYear.setMaxValue(maxYear);
        cYear.setMinValue(currentYear);
        cYear.setValue(currentYear);
        cYear.setOnValueChangedListener(this);

        cMonth = (NumberPicker) view.findViewById(R.id.c_month);
        cMonth.setInputEnable(false);
        cMonth.setWrapSelectorWheel(true);
        cMonth.setFocusableInTouchMode(true);
        cMonth.setMaxValue(12);
        // Months before the start month are hidden while the start year is selected; onValueChange
        // lifts this when a later year is picked.
        cMonth.setMinValue(currentMonth + 1);
        cMonth.setValue(currentMonth + 1);
        cMonth.setOnValueChangedListener(this);

        cDay = (NumberPicker) view.findViewById(R.id.c_day);
        cDay.setInputEnable(false);
        cDay.setWrapSelectorWheel(true);
        cDay.setFocusableInTouchMode(true);
        // The day range follows the length of the selected month.
        cDay.setMaxValue(getDaysByYearMonth(currentYear, currentMonth));
        cDay.setMinValue(1);
        cDay.setValue(currentDay);
        cDay.setOnValueChangedListener(this);
    }

    /**
     * Takes a 0-based month. Day 1 is set first so that a current day such as 31 cannot roll the
     * calendar into the next month: from the 31st, asking for February would otherwise be
     * normalised to March and report 31 days.
     */
    private int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Moves the wheels to a given date; cYear, cMonth and cDay are only bound in showView, so this
     * must come after the dialog is shown. The day maximum is reset before the day value so that a
     * day such as 31 fits the target month.
     */
    public void updateDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        cYear.setValue(year);
        cMonth.setValue(month + 1);
        cDay.setMaxValue(getDaysByYearMonth(cYear.getValue(), cMonth.getValue() - 1));
        cDay.setValue(day);
    }

    @Override
    public void onValueChange(me.norvator.lib.wheelpicker.NumberPicker numberPicker, int oldValue, int newValue) {
        int year = cYear.getValue();
        int month = cMonth.getValue();
        int day = cDay.getValue();

        // A later year opens all twelve months; back at the start year, the earliest month is
        // clamped to the start month again.
        if (cYear.getValue() > currentYear) {
            cMonth.setMinValue(1);
            cMonth.setMaxValue(12);
        } else {
            cMonth.setMinValue(currentMonth + 1);
        }
        // The top of the day wheel follows the chosen month; picking month 2 in a leap year gives
        // 29.
        cDay.setMaxValue(getDaysByYearMonth(cYear.getValue(), cMonth.getValue() - 1));

        LogUtil.e(TAG, "year:" + year);
        LogUtil.e(TAG, "month:" + month);
        LogUtil.e(TAG, "day:" + day);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        numberPicker.getId();
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        mOnDatePickListener = onDatePickListener;
    }

    public interface OnDatePickListener {
        void onChoiceDate(Date date);
    }
}
