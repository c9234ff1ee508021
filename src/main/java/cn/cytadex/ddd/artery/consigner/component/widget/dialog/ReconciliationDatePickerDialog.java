/*
 * Lets the user pick a past date on three number wheels for year, month and day, shown as a
 * full-width bottom sheet. showDialog(Date) stores the starting date, showView builds the wheels
 * through resetStyles, and each wheel change goes through onValueChange, which narrows the month
 * and day ranges. Confirming turns the wheel values back into a Date for the OnDatePickListener.
 * The month wheel runs 1 to 12 while Calendar months run 0 to 11, so values are shifted by one in
 * each direction.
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
 * 结算查询日期选择
 */
public class ReconciliationDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
    private NumberPicker cYear, cMonth, cDay;

    private Date mDate;

    /**
     * Today's year, month (0-based, as from Calendar) and day of month, captured in resetStyles
     * and used as the upper limits of the wheels.
     */
    private int currentMaxYear;
    private int currentMaxMonth;
    private int currentMaxDay;

    /**
     * Year, month (0-based) and day of the date the dialog opened on, or of today when no date was
     * given.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private OnDatePickListener mOnDatePickListener;

    public ReconciliationDatePickerDialog(Context context) {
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
                    // Wheel month 1 to 12 becomes Calendar's 0 to 11; for example, wheel value 3
                    // becomes 2, which is March.
                    int month = cMonth.getValue() - 1;
                    int day = cDay.getValue();
                    Calendar calendar = Calendar.getInstance();
                    // Only year, month and day are set, so the returned Date keeps the hour,
                    // minute and second of the moment the button is pressed.
                    calendar.set(year, month, day);

                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }
                cancel();
            }
        });
    }

    public void showDialog(Date date) {
        // Stored first because resetStyles reads mDate when the view is built; a null date makes
        // the wheels start on today.
        mDate = date;
        super.showDialog();
    }

    /**
     * Sets the wheel ranges from today's date: years from 2018 up to this year, months up to this
     * month in this year and days up to today in this month, so future dates cannot be chosen.
     */
    private void resetStyles(View view) {
        Calendar calendarMax = Calendar.getInstance();
        currentMaxYear = calendarMax.get(Calendar.YEAR);
        currentMaxMonth = calendarMax.get(Calendar.MONTH);
        currentMaxDay = calendarMax.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        if (mDate != null) {
            calendar.setTime(mDate);
        }

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        cYear = (NumberPicker) view.findViewById(R.id.c_year);
        cYear.setInputEnable(false);
        cYear.setWrapSelectorWheel(true);
        cYear.setFocusableInTouchMode(true);
        cYear.setMaxValue(currentMaxYear);
        cYear.setMinValue(2018);
        cYear.setValue(currentYear);
        cYear.setOnValueChangedListener(this);

        cMonth = (NumberPicker) view.findViewById(R.id.c_month);
        cMonth.setInputEnable(false);
        cMonth.setWrapSelectorWheel(true);
        cMonth.setFocusableInTouchMode(true);
        // Example: if today is 15 May and the current year is shown, currentMaxMonth is 4, so
        // months 1 to 5 are offered; an earlier year offers 1 to 12.
        cMonth.setMaxValue(currentYear == currentMaxYear ? currentMaxMonth + 1 : 12);
        cMonth.setMinValue(1);
        cMonth.setValue(currentMonth + 1);
        cMonth.setOnValueChangedListener(this);

        cDay = (NumberPicker) view.findViewById(R.id.c_day);
        cDay.setInputEnable(false);
        cDay.setWrapSelectorWheel(true);
        cDay.setFocusableInTouchMode(true);
        // Days run only up to today's day when the shown year and month are the current ones;
        // otherwise they run to the length of that month, such as 29 for February 2020.
        cDay.setMaxValue(currentYear == currentMaxYear && currentMonth == currentMaxMonth
                ? currentMaxDay : getDaysByYearMonth(currentYear, currentMonth));
        cDay.setMinValue(1);
        cDay.setValue(currentDay);
        cDay.setOnValueChangedListener(this);
    }

    private int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that setting the year and month cannot roll the date into
        // the next month, for example the 31st into a 30-day month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Needs showView to have run, because it uses the wheels created there; after setting the
     * values it recalculates the month and day limits for the new date.
     */
    public void updateDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        cYear.setValue(year);
        cMonth.setValue(month + 1);
        cDay.setValue(day);

        resetNumberPickerMaxValue(year, month, day);
    }

    /**
     * month is 0-based here. Example: with today 15 May in the current year, the month wheel ends
     * at 5, and for month 4 the day wheel ends at 15.
     */
    private void resetNumberPickerMaxValue(int year, int month, int day) {
        if (year == currentMaxYear) {
            cMonth.setMaxValue(currentMaxMonth + 1);
        } else {
            cMonth.setMaxValue(12);
        }

        if (year == currentMaxYear && month == currentMaxMonth) {
            cDay.setMaxValue(currentMaxDay);
        } else {
            cDay.setMaxValue(getDaysByYearMonth(year, month));
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = cYear.getValue();
        int month = cMonth.getValue() - 1;
        int day = cDay.getValue();

        // For 2018 only months 11 and 12 are offered; for later years 1 to 12, and 1 to this month
        // in the current year.
        if (year > 2018) {
            cMonth.setMaxValue(year == currentMaxYear ? currentMaxMonth + 1 : 12);
            cMonth.setMinValue(1);
        } else {
            cMonth.setMaxValue(12);
            cMonth.setMinValue(11);
        }
        // Read again after the range change, so the limits below use the month the wheel now shows
        // rather than the value read before.
        month = cMonth.getValue() - 1;

        LogUtil.e(TAG, "year:" + year);
        LogUtil.e(TAG, "month:" + month);
        LogUtil.e(TAG, "day:" + day);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        switch (picker.getId()) {
            // The year and month cases fall through into the day case, so a change on any of the
            // three wheels recalculates the limits from the current wheel values.
            case R.id.c_year:
            case R.id.c_month:
                resetNumberPickerMaxValue(year, month, day);
            case R.id.c_day:
                resetNumberPickerMaxValue(year, month, day);
                break;
            default:
                break;
        }
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.mOnDatePickListener = onDatePickListener;
    }

    public interface OnDatePickListener {

        void onChoiceDate(Date date);
    }
}
