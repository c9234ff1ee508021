/*
 * Picks a date and time on five wheels (year, month, day, hour, minute) kept within a begin–end
 * range. showDialog stores the range and selection; showView binds the wheels and buttons and then
 * runs initDate. initDate fills missing dates, splits each date into fields and sets every wheel's
 * range. Ranges come from a cascade: yearValueChange, monthValueChange, dayValueChange,
 * hourValueChange and minuteValueChange each fix one wheel's range from the values above it, clamp
 * its value and pass on to the next. All five wheels share this dialog as listener, and a change
 * on any of the upper four wheels restarts the cascade just below it. Confirm builds a Calendar
 * from the wheel values and passes its Date to the optional OnDatePickListener.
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

public class TestDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    /**
     * Range limits. Null means initDate fills a default, and once filled they stay set for later
     * shows unless the three-argument showDialog replaces them.
     */
    private Date mBeginDate;
    private Date mEndDate;

    /**
     * Fields of the begin and end dates, with months stored 1 to 12 as the month wheel shows them
     * rather than Calendar's 0 to 11.
     */
    private int beginYear;
    private int beginMonth;
    private int beginDay;
    private int beginHour;
    private int beginMinute;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;

    /**
     * The selection to show first; when it is null, the begin date is used.
     */
    private Date mSelectDate;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private int selectHour;
    private int selectMinute;

    private NumberPicker cYear;
    private NumberPicker cMonth;
    private NumberPicker cDay;
    private NumberPicker cHour;
    private NumberPicker cMinute;

    private OnDatePickListener mOnDatePickListener;

    public TestDatePickerDialog(Context context) {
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
        cYear = (NumberPicker) view.findViewById(R.id.c_year);
        cMonth = (NumberPicker) view.findViewById(R.id.c_month);
        cDay = (NumberPicker) view.findViewById(R.id.c_day);
        cHour = (NumberPicker) view.findViewById(R.id.c_hour);
        cMinute = (NumberPicker) view.findViewById(R.id.c_minute);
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
                    // The month wheel runs 1 to 12, so 1 is subtracted for Calendar; wheel month 3
                    // becomes Calendar month 2.
                    int month = cMonth.getValue() - 1;
                    int day = cDay.getValue();
                    int hour = cHour.getValue();
                    int minute = cMinute.getValue();

                    Calendar calendar = Calendar.getInstance();
                    // Seconds and milliseconds are not set here, so they keep the values of the
                    // current time from getInstance.
                    calendar.set(year, month, day, hour, minute);
                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }
                cancel();
            }
        });
        initDate();
    }

    private void initDate() {
        // Without a begin date, the range starts at the current time.
        if (mBeginDate == null) {
            mBeginDate = Calendar.getInstance().getTime();
        }
        // Without an end date, the range ends one year after the begin date.
        if (mEndDate == null) {
            Calendar tempEndDate = Calendar.getInstance();
            tempEndDate.setTime(mBeginDate);
            tempEndDate.add(Calendar.YEAR, 1);
            mEndDate = tempEndDate.getTime();
        }
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(mBeginDate);
        beginYear = beginCalendar.get(Calendar.YEAR);
        beginMonth = beginCalendar.get(Calendar.MONTH) + 1;
        beginDay = beginCalendar.get(Calendar.DAY_OF_MONTH);
        beginHour = beginCalendar.get(Calendar.HOUR_OF_DAY);
        beginMinute = beginCalendar.get(Calendar.MINUTE);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(mEndDate);
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        // Reuses beginCalendar after the begin fields have been read from it, so overwriting it
        // with the selection does not change them.
        Calendar calendar = beginCalendar;
        if (mSelectDate != null) {
            calendar.setTime(mSelectDate);
        }
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectMinute = calendar.get(Calendar.MINUTE);
        LogUtil.e(TAG, "====");
        LogUtil.e(TAG, "begin_year:" + beginYear);
        LogUtil.e(TAG, "begin_month:" + beginMonth);
        LogUtil.e(TAG, "begin_day:" + beginDay);
        LogUtil.e(TAG, "begin_hour:" + beginHour);
        LogUtil.e(TAG, "begin_minute:" + beginMinute);
        LogUtil.e(TAG, "====");
        LogUtil.e(TAG, "end_year:" + endYear);
        LogUtil.e(TAG, "end_month:" + endMonth);
        LogUtil.e(TAG, "end_day:" + endDay);
        LogUtil.e(TAG, "end_hour:" + endHour);
        LogUtil.e(TAG, "end_minute:" + endMinute);
        LogUtil.e(TAG, "====");
        LogUtil.e(TAG, "select_year:" + selectYear);
        LogUtil.e(TAG, "select_month:" + selectMonth);
        LogUtil.e(TAG, "select_day:" + selectDay);
        LogUtil.e(TAG, "select_hour:" + selectHour);
        LogUtil.e(TAG, "select_minute:" + selectMinute);
        // These calls set only input, wrapping, focus and the shared listener; the ranges come
        // from yearValueChange below.
        initNumberPicker(cYear, selectYear, beginYear, endYear);
        initNumberPicker(cMonth, selectMonth, beginMonth, endMonth);
        initNumberPicker(cDay, selectDay, beginDay, endDay);
        initNumberPicker(cHour, selectHour, beginHour, endHour);
        initNumberPicker(cMinute, selectMinute, beginMinute, endMinute);

        // Runs the full cascade so every wheel has its range before the selected values are set.
        yearValueChange(selectYear, selectMonth, selectDay, selectHour, selectMinute);
        cYear.setValue(selectYear);
        cMonth.setValue(selectMonth);
        cDay.setValue(selectDay);
        cHour.setValue(selectHour);
        cMinute.setValue(selectMinute);
    }

    void initNumberPicker(NumberPicker numberPicker, int currentVaule, int minValue, int maxValue) {
        numberPicker.setInputEnable(false);
        numberPicker.setWrapSelectorWheel(true);
        numberPicker.setFocusableInTouchMode(true);
        // Registers this dialog on every wheel; onValueChange tells the wheels apart by view id.
        numberPicker.setOnValueChangedListener(this);
    }

    /**
     * 根据年份和月份，获取当月份最大天数
     */
    private int getDayOfMonthByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, and day 1 keeps the date valid whatever month follows;
        // month 2 gives 29 in a leap year and 28 otherwise.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void yearValueChange(int year, int month, int day, int hour, int minute) {
        // The year range never depends on the selection; it always runs from begin year to end
        // year.
        cYear.setMinValue(beginYear);
        cYear.setMaxValue(endYear);
        monthValueChange(year, month, day, hour, minute);
    }

    public void monthValueChange(int year, int month, int day, int hour, int minute) {
        // These locals shadow the fields and are read back from the year wheel's range.
        int beginYear = cYear.getMinValue();
        int endYear = cYear.getMaxValue();
        // 按所选年份是否为起止年份限定月份范围

        if (year == beginYear && year == endYear) {
            // For example, begin month 10 of one year and end month 4 of the next give 10 to 12 in
            // the first year, 1 to 4 in the second and 1 to 12 in any year between.
            cMonth.setMinValue(beginMonth);
            cMonth.setMaxValue(endMonth);
        } else if (year == beginYear && beginYear != endYear) {
            cMonth.setMinValue(beginMonth);
            cMonth.setMaxValue(12);
        } else if (year == endYear && beginYear != endYear) {
            cMonth.setMinValue(1);
            cMonth.setMaxValue(endMonth);
        } else if (year != beginYear && year != endYear) {
            cMonth.setMinValue(1);
            cMonth.setMaxValue(12);

        }
        // Clamps the month to the new range before going on; month 2 with a range of 10 to 12
        // becomes 10.
        month = Math.max(cMonth.getMinValue(), Math.min(month, cMonth.getMaxValue()));
        dayValueChange(year, month, day, hour, minute);
    }

    /**
     * The year is compared as well as the month, so the begin day limit applies only to the begin
     * month of the begin year.
     */
    public void dayValueChange(int year, int month, int day, int hour, int minute) {
        // Outside the begin or end year, the sentinels 0 and 13 match no month, so the last branch
        // gives the whole month.
        int beginMonth = year == cYear.getMinValue() ? this.beginMonth : 0;
        int endMonth = year == cYear.getMaxValue() ? this.endMonth : 13;


        if (month == beginMonth && month == endMonth) {

            cDay.setMinValue(beginDay);
            cDay.setMaxValue(endDay);
        } else if (month == beginMonth && beginMonth != endMonth) {

            cDay.setMinValue(beginDay);
            // Only the begin limit applies, so days run from the begin day to the last day of the
            // month.
            int dayOfMonth = getDayOfMonthByYearMonth(year, month);
            cDay.setMaxValue(dayOfMonth);
        } else if (month == endMonth && beginMonth != endMonth) {
            cDay.setMinValue(1);
            cDay.setMaxValue(endDay);
        } else if (month != beginMonth && month != endMonth) {
            cDay.setMinValue(1);
            int dayOfMonth = getDayOfMonthByYearMonth(year, month);
            cDay.setMaxValue(dayOfMonth);
        }
        // Clamps the day before the hour range is set; day 31 in a month of 30 days becomes 30.
        day = Math.max(cDay.getMinValue(), Math.min(day, cDay.getMaxValue()));
        hourValueChange(year, month, day, hour, minute);
    }

    /**
     * This step compares the full date, so the begin hour limit applies only on the begin day.
     */
    public void hourValueChange(int year, int month, int day, int hour, int minute) {
        // The sentinels 0 and 32 match no day, so any day other than the begin or end day gets the
        // full 0 to 23 hours.
        int beginDay = year == cYear.getMinValue() && month == this.beginMonth ? this.beginDay : 0;
        int endDay = year == cYear.getMaxValue() && month == this.endMonth ? this.endDay : 32;
        if (day == beginDay && day == endDay) {
            cHour.setMinValue(beginHour);
            cHour.setMaxValue(endHour);
        } else if (day == beginDay && beginDay != endDay) {
            cHour.setMinValue(beginHour);
            cHour.setMaxValue(23);
        } else if (day == endDay && beginDay != endDay) {
            cHour.setMinValue(0);
            cHour.setMaxValue(endHour);
        } else if (day != beginDay && day != endDay) {
            cHour.setMinValue(0);
            cHour.setMaxValue(23);
        }
        // Clamps the hour before the minute range is set from it.
        hour = Math.max(cHour.getMinValue(), Math.min(hour, cHour.getMaxValue()));
        minuteValueChange(year, month, day, hour, minute);
    }

    public void minuteValueChange(int year, int month, int day, int hour, int minute) {
        // The sentinels -1 and 24 match no hour; with a begin hour of 9 on the begin day, minutes
        // are limited to begin minute through 59 only when hour 9 is chosen.
        int beginHour = year == cYear.getMinValue() && month == this.beginMonth && day == this.beginDay ? this.beginHour : -1;
        int endHour = year == cYear.getMaxValue() && month == this.endMonth && day == this.endDay ? this.endHour : 24;
        // Nothing depends on the minute, so this last step sets its range without clamping a
        // value.
        if (hour == beginHour && hour == endHour) {
            cMinute.setMinValue(beginMinute);
            cMinute.setMaxValue(endMinute);
        } else if (hour == beginHour && beginHour != endHour) {
            cMinute.setMinValue(beginMinute);
            cMinute.setMaxValue(59);
        } else if (hour == endHour && beginHour != endHour) {
            cMinute.setMinValue(0);
            cMinute.setMaxValue(endMinute);
        } else if (hour != beginHour && hour != endHour) {
            cMinute.setMinValue(0);
            cMinute.setMaxValue(59);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Values are read before ranges change; each step clamps the value below it to the new
        // range before passing it on.
        int year = cYear.getValue();
        int month = cMonth.getValue();
        int day = cDay.getValue();
        int hour = cHour.getValue();
        int minute = cMinute.getValue();
        LogUtil.e(TAG, "year:" + year);
        LogUtil.e(TAG, "month:" + month);
        LogUtil.e(TAG, "day:" + day);
        LogUtil.e(TAG, "hour:" + hour);
        LogUtil.e(TAG, "minute:" + minute);
        // Only the wheels below the one that moved get new ranges; a minute change falls to
        // default and changes nothing.
        switch (picker.getId()) {
            case R.id.c_year:
                monthValueChange(year, month, day, hour, minute);
                break;
            case R.id.c_month:
                dayValueChange(year, month, day, hour, minute);
                break;
            case R.id.c_day:
                hourValueChange(year, month, day, hour, minute);
                break;
            case R.id.c_hour:
                minuteValueChange(year, month, day, hour, minute);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all three dates; any that are null get defaults in initDate.
     */
    public void showDialog(Date beginDate, Date endDate, Date selectedDate) {
        mBeginDate = beginDate;
        mEndDate = endDate;
        mSelectDate = selectedDate;
        super.showDialog();
    }

    /**
     * Keeps the previous range, including defaults that an earlier initDate filled in.
     */
    public void showDialog(Date selectedDate) {
        mSelectDate = selectedDate;
        super.showDialog();
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.mOnDatePickListener = onDatePickListener;
    }

    /**
     * Receives the chosen date and time on confirm.
     */
    public interface OnDatePickListener {
        void onChoiceDate(Date date);
    }

}
