/*
 * A bottom dialog with three wheels for day, hour and minute. It must be opened with
 * showDialog(begin, end, selected), which builds the list of days and then shows the dialog;
 * showView reads mBegin, mEnd and mSelected. Whenever a wheel changes, limitTime narrows the hour
 * range on the first and last day and the minute range in the edge hours. Confirm joins the chosen
 * day's midnight with the chosen hour and minute and passes the result to the listener.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * Bottom dialog picking a day, hour and minute within the begin-to-end window given to
 * showDialog; on the first and last day the hour and minute wheels are limited to the window.
 */
public class OrderTypeDatePickerDialog2 extends BaseDialog implements NumberPicker.OnValueChangeListener {
    private NumberPicker cDay;
    private NumberPicker cHour;
    private NumberPicker cMinute;

    private Calendar mBegin;
    private Calendar mEnd;
    private Calendar mSelected;
    /**
     * Midnight of each day in the window
     */
    private ArrayList<Date> mDays = new ArrayList<>();
    private OnDatePickListener mOnDatePickListener;

    public OrderTypeDatePickerDialog2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_type_date_picker2;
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
        cHour = (NumberPicker) view.findViewById(R.id.c_hour);
        cMinute = (NumberPicker) view.findViewById(R.id.c_minute);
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
                    Calendar calendar = Calendar.getInstance();
                    // The day wheel's value is an index into mDays. Because each day starts at
                    // midnight with seconds and milliseconds set to zero, the chosen date carries
                    // only the hour and minute set here.
                    calendar.setTime(mDays.get(cDay.getValue()));
                    calendar.set(Calendar.HOUR_OF_DAY, cHour.getValue());
                    calendar.set(Calendar.MINUTE, cMinute.getValue());
                    mOnDatePickListener.onChoiceDate(calendar.getTime());
                }
                cancel();
            }
        });

        String[] dayNames = new String[mDays.size()];
        int selectedDay = 0;
        for (int i = 0; i < mDays.size(); i++) {
            dayNames[i] = CalendarUtil.formatDate(mDays.get(i));
            // The selected day is found by comparing the formatted text of each day with that of
            // mSelected. If nothing matches, the wheel stays on index 0.
            if (dayNames[i].equals(CalendarUtil.formatDate(mSelected.getTime()))) {
                selectedDay = i;
            }
        }
        initNumberPicker(cDay, 0, mDays.size() - 1);
        cDay.setDisplayedValues(dayNames);
        cDay.setValue(selectedDay);
        initNumberPicker(cHour, 0, 23);
        initNumberPicker(cMinute, 0, 59);
        // The order matters. limitTime first sets the hour range for the chosen day, and then the
        // hour is set. limitTime runs again so the minute range depends on that hour, and only
        // then is the minute set.
        limitTime();
        cHour.setValue(mSelected.get(Calendar.HOUR_OF_DAY));
        limitTime();
        cMinute.setValue(mSelected.get(Calendar.MINUTE));
    }

    private void initNumberPicker(NumberPicker numberPicker, int minValue, int maxValue) {
        numberPicker.setInputEnable(false);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setOnValueChangedListener(this);
    }

    /**
     * Limits hours on the first and last day, and minutes in the first and last hour, to the
     * window.
     */
    private void limitTime() {
        // If begin and end fall on the same day, firstDay and lastDay are both true and both
        // limits apply.
        boolean firstDay = cDay.getValue() == 0;
        boolean lastDay = cDay.getValue() == mDays.size() - 1;
        cHour.setMinValue(firstDay ? mBegin.get(Calendar.HOUR_OF_DAY) : 0);
        cHour.setMaxValue(lastDay ? mEnd.get(Calendar.HOUR_OF_DAY) : 23);
        // For example, with begin at 10:30 and end at 18:15 on the next day, the first day allows
        // hours 10 to 23. Hour 10 then allows minutes 30 to 59. The last day allows hours 0 to 18,
        // and hour 18 allows minutes 0 to 15.
        boolean firstHour = firstDay && cHour.getValue() == mBegin.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && cHour.getValue() == mEnd.get(Calendar.HOUR_OF_DAY);
        cMinute.setMinValue(firstHour ? mBegin.get(Calendar.MINUTE) : 0);
        cMinute.setMaxValue(lastHour ? mEnd.get(Calendar.MINUTE) : 59);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any wheel change, including a change of hour within the same day, can move the
        // first-hour or last-hour limits, so the limits are worked out again every time.
        limitTime();
    }

    /**
     * @param selected the date shown first; null or outside the window shows begin
     */
    public void showDialog(Date begin, Date end, Date selected) {
        mBegin = Calendar.getInstance();
        mBegin.setTime(begin);
        mEnd = Calendar.getInstance();
        mEnd.setTime(end);
        mSelected = Calendar.getInstance();
        // The window includes its ends, so a selected date equal to begin or end is kept.
        boolean inWindow = selected != null && !selected.before(begin) && !selected.after(end);
        mSelected.setTime(inWindow ? selected : begin);

        mDays.clear();
        Calendar day = Calendar.getInstance();
        day.setTime(begin);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Days run from midnight of begin's day while that midnight is not after end. For example,
        // begin Monday 10:30 and end Tuesday 18:15 give Monday 00:00 and Tuesday 00:00.
        while (!day.getTime().after(end)) {
            mDays.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        super.showDialog();
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.mOnDatePickListener = onDatePickListener;
    }

    public interface OnDatePickListener {
        void onChoiceDate(Date date);
    }
}
