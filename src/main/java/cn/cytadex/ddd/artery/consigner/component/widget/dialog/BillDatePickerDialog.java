/*
 * Bottom dialog with year, month and day wheels for picking a date between 2018 and today.
 * showDialog(Date) stores the starting date, then showView builds the wheels around it through
 * resetStyles. As the user scrolls, onValueChange narrows the month and day maximums so that no
 * future date or nonexistent day can be chosen. Confirm builds a Calendar from the three wheels
 * and passes its Date to the listener.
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
 * 时间选择器
 *
 */
public class BillDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {


    private NumberPicker cYear;
    private NumberPicker cMonth;
    private NumberPicker cDay;

    /**
     * current* hold the starting date and currentMax* hold today; months in both are 0-based, as
     * Calendar keeps them.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int currentMaxYear;
    private int currentMaxMonth;
    private int currentMaxDay;

    public BillDatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bill_date_picker;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    /**
     * Starting date for the wheels; null starts them at today.
     */
    private Date mDate;

    @Override
    protected void showView(View view) {
        resetStyles(view);
        // Tapping rl_main, the area around the wheels, dismisses the dialog.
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
                if (mOnDatePickListener != null) {
                    int year = cYear.getValue();
                    // The wheel shows months 1 to 12 while Calendar uses 0 to 11, so wheel value 3
                    // becomes 2, which is March.
                    int month = cMonth.getValue() - 1;
                    int day = cDay.getValue();
                    Calendar calendar = Calendar.getInstance();
                    // set(year, month, day) leaves the other fields from getInstance alone, so the
                    // Date returned carries the current time of day.
                    calendar.set(year, month, day);
                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }
                cancel();
            }
        });
    }

    public void showDialog(Date date) {
        mDate = date;
        super.showDialog();
    }


    /**
     * 初始化
     */
    private void resetStyles(View view) {
        Calendar calendarMax = Calendar.getInstance();
        currentMaxYear = calendarMax.get(Calendar.YEAR);
        currentMaxMonth = calendarMax.get(Calendar.MONTH);
        currentMaxDay = calendarMax.get(Calendar.DATE);
        Calendar calendar = Calendar.getInstance();
        // With no date given, the wheels start at today.
        if (mDate != null) calendar.setTime(mDate);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);
        cYear = (NumberPicker) view.findViewById(R.id.c_year);
        cYear.setInputEnable(false);
        cYear.setWrapSelectorWheel(true);
        cYear.setFocusableInTouchMode(true);
        // The year wheel runs from 2018 up to the current year.
        cYear.setMaxValue(currentMaxYear);
        cYear.setMinValue(2018);
        cYear.setValue(currentYear);
        cYear.setOnValueChangedListener(this);
        cMonth = (NumberPicker) view.findViewById(R.id.c_month);

        cMonth.setInputEnable(false);
        cMonth.setWrapSelectorWheel(true);
        cMonth.setFocusableInTouchMode(true);
        // In the current year the month wheel stops at today's month; for example, month index 5
        // gives a maximum of 6. Earlier years get all 12 months.
        cMonth.setMaxValue(currentYear == currentMaxYear ? currentMaxMonth + 1 : 12);
        cMonth.setMinValue(1);
        cMonth.setValue(currentMonth + 1);
        cMonth.setOnValueChangedListener(this);

        cDay = (NumberPicker) view.findViewById(R.id.c_day);
        cDay.setInputEnable(false);
        cDay.setWrapSelectorWheel(true);
        cDay.setFocusableInTouchMode(true);
        // The first day maximum is today's day in the current month, otherwise the month's length.
        cDay.setMaxValue(currentYear == currentMaxYear && currentMonth == currentMaxMonth
                ? currentMaxDay : getDaysByYearMonth(currentYear, currentMonth));
        cDay.setMinValue(1);
        cDay.setValue(currentDay);
        cDay.setOnValueChangedListener(this);
    }


    /**
     * 获取指定月份的天数
     */
    private int getDaysByYearMonth(int year, int month) {
        Calendar cale = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月份天数时滚到下个月
        cale.set(Calendar.DAY_OF_MONTH, 1);
        cale.set(Calendar.YEAR, year);
        cale.set(Calendar.MONTH, month);
        // getActualMaximum accounts for leap years, so February gives 29 in a leap year and 28
        // otherwise.
        return cale.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    private void resetNumberPickerMaxValue(int year, int month, int day) {
        if (year == currentMaxYear) {
            // Same month bound as in resetStyles, recomputed for the year now on the wheel.
            cMonth.setMaxValue(currentMaxMonth + 1);
        } else {
            cMonth.setMaxValue(12);
        }
        // The month is reread from the wheel after its maximum may have changed, so the day bound
        // follows the month the wheel now shows and not the value passed in.
        month = cMonth.getValue() - 1;
        if (year == currentMaxYear && month == currentMaxMonth) {
            cDay.setMaxValue(currentMaxDay);
        } else {
            cDay.setMaxValue(getDaysByYearMonth(year, month));
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // All three wheels are read, rather than only newVal, so a change to any wheel recomputes
        // the bounds from the whole date.
        int year = cYear.getValue();
        int month = cMonth.getValue() - 1;
        int day = cDay.getValue();
        LogUtil.e(TAG, "year:" + year);
        LogUtil.e(TAG, "month:" + month);
        LogUtil.e(TAG, "day:" + day);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        switch (picker.getId()) {
            case R.id.c_year:
            case R.id.c_month:
                resetNumberPickerMaxValue(year, month, day);
            case R.id.c_day:
                resetNumberPickerMaxValue(year, month, day);
                break;
        }
    }


    /**
     * Receives the chosen date, which carries the time of day at which confirm was pressed.
     */
    public interface OnDatePickListener {
        void onChoiceDate(Date date);
    }

    private OnDatePickListener mOnDatePickListener;

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        mOnDatePickListener = onDatePickListener;
    }

}
