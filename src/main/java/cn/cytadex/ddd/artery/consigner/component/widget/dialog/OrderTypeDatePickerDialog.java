/*
 * Shows a bottom-sheet dialog with five wheel pickers (year, month, day, hour, minute) for picking
 * a time from now up to 30 days ahead. showDialog(Date) stores the preset date first. showView
 * then binds the pickers and buttons and calls initDate. initDate computes the min (now), max (now
 * plus 30 days) and current (the preset, or now) fields and sets up each picker. The dialog itself
 * receives every picker change through onValueChange, which narrows the month and day ranges after
 * a year or month change. Confirm turns the picker values back into a Date for the listener.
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

public class OrderTypeDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    private NumberPicker cYear;
    private NumberPicker cMonth;
    private NumberPicker cDay;
    private NumberPicker cHour;
    private NumberPicker cMinute;
    /**
     * The month fields hold 1-based months for display, while Calendar uses 0-based months. That
     * is why reads add 1 and confirm subtracts 1.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    private int minHour;
    private int minMinute;
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    private int maxHour;
    private int maxMinute;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int currentHour;
    private int currentMinute;
    /**
     * This is the date passed to showDialog(Date). When it is null, the pickers start at the
     * current time.
     */
    private Date mDate;
    private OnDatePickListener mOnDatePickListener;

    public OrderTypeDatePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_type_date_picker;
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
        cYear = view.findViewById(R.id.c_year);
        cMonth = view.findViewById(R.id.c_month);
        cDay = view.findViewById(R.id.c_day);
        cHour = view.findViewById(R.id.c_hour);
        cMinute = view.findViewById(R.id.c_minute);
        // A tap on the root layout outside the picker panel cancels, just like the cancel button.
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
                if (mOnDatePickListener != null){
                    int year = cYear.getValue();
                    // The picker shows months 1 to 12, so 1 is subtracted to get Calendar's
                    // 0-based month.
                    int month = cMonth.getValue() - 1;
                    int day = cDay.getValue();
                    int hour = cHour.getValue();
                    int minute = cMinute.getValue();
                    Calendar calendar = Calendar.getInstance();
                    // This five-field set leaves the seconds and milliseconds from getInstance(),
                    // so the Date returned carries the current second and millisecond.
                    calendar.set(year, month, day, hour, minute);
                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }
                cancel();
            }
        });
        initDate();
    }

    private void initDate() {
        Calendar calendarMin = Calendar.getInstance();
        minYear = calendarMin.get(Calendar.YEAR);
        minMonth = calendarMin.get(Calendar.MONTH) + 1;
        minDay = calendarMin.get(Calendar.DATE);
        minHour = calendarMin.get(Calendar.HOUR_OF_DAY);
        minMinute = calendarMin.get(Calendar.MINUTE);

        Calendar calendarMax = Calendar.getInstance();
        // add() rolls the month and year as needed. For example, on the 20th of a 31-day month,
        // adding 30 days gives the 19th of the next month, so maxMonth is one higher than
        // minMonth.
        calendarMax.add(Calendar.DATE, 30);
        maxYear = calendarMax.get(Calendar.YEAR);
        maxMonth = calendarMax.get(Calendar.MONTH) + 1;
        maxDay = calendarMax.get(Calendar.DATE);
        maxHour = calendarMax.get(Calendar.HOUR_OF_DAY);
        maxMinute = calendarMax.get(Calendar.MINUTE);

        Calendar calendar = Calendar.getInstance();
        if (mDate != null){
            calendar.setTime(mDate);
        }
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        LogUtil.e(TAG,"====");
        LogUtil.e(TAG,"minyear:" + minYear);
        LogUtil.e(TAG,"minmonth:" + minMonth);
        LogUtil.e(TAG,"minday:" + minDay);
        LogUtil.e(TAG,"minhour:" + minHour);
        LogUtil.e(TAG,"minminute:" + minMinute);

        LogUtil.e(TAG,"====");
        LogUtil.e(TAG,"maxyear:" + maxYear);
        LogUtil.e(TAG,"maxmonth:" + maxMonth);
        LogUtil.e(TAG,"maxday:" + maxDay);
        LogUtil.e(TAG,"maxhour:" + maxHour);
        LogUtil.e(TAG,"maxminute:" + maxMinute);

        LogUtil.e(TAG,"====");
        LogUtil.e(TAG,"year:" + currentYear);
        LogUtil.e(TAG,"month:" + currentMonth);
        LogUtil.e(TAG,"day:" + currentDay);
        LogUtil.e(TAG,"hour:" + currentHour);
        LogUtil.e(TAG,"minute:" + currentMinute);

        // This is the last day of the current month, taken from today's calendar and not from the
        // selected year or month.
        int actualMaximum = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        initNumberPicker(cYear,currentYear,minYear,maxYear);
        int year = cYear.getValue();
        // The month range starts at minMonth only in the minimum year and ends at maxMonth only in
        // the maximum year. Otherwise it runs from 1 to 12.
        initNumberPicker(cMonth,currentMonth,year == minYear ? minMonth : 1,year == maxYear ? maxMonth : 12);
        boolean startMonth = year == minYear && cMonth.getValue() == minMonth;
        // In the starting month the days run from today to the end of this month; otherwise they
        // run from 1 to maxDay. Example: today is the 20th of a 31-day month, so the starting
        // month offers 20 to 31 and the next month offers 1 to 19.
        initNumberPicker(cDay,currentDay,startMonth ? minDay : 1,startMonth ? actualMaximum : maxDay);
        // Hour and minute ranges run from 0 to 23 and from 0 to 59.
        initNumberPicker(cHour,currentHour,0,23);
        initNumberPicker(cMinute,currentMinute,0,59);

    }

    /**
     * Disables typed input, lets the wheel wrap, and sets the bounds before the value. It also
     * registers this dialog as the change listener, so every picker reports to onValueChange.
     */
    void initNumberPicker(NumberPicker numberPicker,int currentVaule,int minValue ,int maxValue){
        numberPicker.setInputEnable(false);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setFocusableInTouchMode(true);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setValue(currentVaule);
        numberPicker.setOnValueChangedListener(this);
    }

    /**
     * Recomputes the month bounds for the selected year, then the day bounds for the month the
     * picker shows afterwards.
     */
    private void resetNumberPickerMaxValue(int year,int month,int day){
        if (year == minYear){
            cMonth.setMinValue(minMonth);
            // When now and now plus 30 days fall in the same year, the range ends at maxMonth;
            // otherwise it runs to December.
            cMonth.setMaxValue(minYear == maxYear ? maxMonth : 12);
        }else {
            cMonth.setMinValue(1);
            // Any year other than the minimum takes months 1 to maxMonth.
            cMonth.setMaxValue(maxMonth);
        }
        // The month is read again after the bounds change, so the day range follows the month the
        // picker displays now.
        month = cMonth.getValue();
        if (year == minYear && month == minMonth){
            int actualMaximum = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
            cDay.setMinValue(minDay);
            cDay.setMaxValue(actualMaximum);

        }else {
            cDay.setMinValue(1);
            cDay.setMaxValue(maxDay);
        }
    }

    private int getDaysByYearMonth(int year,int month){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        return calendar.getActualMinimum(Calendar.DATE);
    }

    /**
     * Reads and logs all five picker values. Only a change to the year or month picker recomputes
     * the ranges; changes to day, hour and minute are just logged.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = cYear.getValue();
        int month = cMonth.getValue();
        int day = cDay.getValue();
        int hour = cHour.getValue();
        int minute = cMinute.getValue();
        LogUtil.e(TAG,"year:" + year);
        LogUtil.e(TAG,"month:" + month);
        LogUtil.e(TAG,"day:" + day);
        LogUtil.e(TAG,"hour:" + hour);
        LogUtil.e(TAG,"minute:" + minute);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DATE,day);
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,minute);
        switch (picker.getId()){
            case R.id.c_year:
            case R.id.c_month:
                resetNumberPickerMaxValue(year,month,day);
                break;
            case R.id.c_day:
                break;
            case R.id.c_hour:
                break;
            case R.id.c_minute:
                break;
        }
    }

    /**
     * The date is stored before super.showDialog(), so that initDate sees it when the view is
     * built.
     */
    public void showDialog(Date date){
        mDate = date;
        super.showDialog();
    }
    public void setOnDatePickListener(OnDatePickListener onDatePickListener){
        this.mOnDatePickListener = onDatePickListener;
    }
    public interface OnDatePickListener{
        void onChoiceDate(Date date);
    }
}
