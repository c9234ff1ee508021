/*
 * Shows a wheel of day strings between two dates and reports the chosen day. showDialog(Date,
 * Date, Date) builds the day array with CalendarUtil, finds the preselected index, shows the
 * dialog and then moves the wheel to that index. setDay, called from showView, sizes the wheel
 * from the same array, so that array must be filled before showView runs. The wheel listener keeps
 * mCurPosition current, and confirm turns the string at that index back into a Date.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import java.util.Date;

import me.norvator.lib.wheelpicker.NumberPicker;

public class OrderDepartTimeDialog extends BaseDialog {
    private NumberPicker cDay;
    private int mCurPosition = 0;
    private OnSelectTimeListener mOnSelectTimeListener;

    private Date startDate;
    private Date endDate;
    private Date selectedDate;
    private String[] mFormatDays;


    public OrderDepartTimeDialog(Context context) {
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

        // Tapping the root layout closes the dialog, as the cancel button does.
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
                if (mOnSelectTimeListener != null) {
                    // The Date passed on is parsed back from the displayed string, not taken from
                    // selectedDate.
                    String formatDay = mFormatDays[mCurPosition];
                    Date parseDate = CalendarUtil.parseDate(formatDay);

                    mOnSelectTimeListener.onTimeChoice(parseDate, formatDay);
                }

                cancel();
            }
        });

        setDay();
    }


    private void setDay() {
        cDay.setInputEnable(false);
        cDay.setWrapSelectorWheel(true);
        cDay.setFocusableInTouchMode(true);
        // The strings label the values 0 to length-1, so a wheel value is an index into
        // mFormatDays. An empty array would give a maximum of -1.
        cDay.setDisplayedValues(mFormatDays);
        cDay.setMinValue(0);
        cDay.setMaxValue(mFormatDays.length - 1);
        cDay.setValue(mCurPosition);
        cDay.setFocusable(true);
        cDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Keeps the index in step with scrolling so confirm reads the day currently shown.
                mCurPosition = newVal;
            }
        });
    }

    public void showDialog(Date start, Date end, Date selectedDate) {
        startDate = start;
        endDate = end;
        this.selectedDate = selectedDate;
        //天数
        mFormatDays = CalendarUtil.getDaysBetweenArrays(start, end);

        if (selectedDate != null) {
            // The loop has no break, so the last equal string wins. If none matches, mCurPosition
            // keeps its value from the previous call. With three days whose third formats like
            // selectedDate, the index becomes 2.
            for (int i = 0, length = mFormatDays.length; i < length; i++) {
                if (mFormatDays[i].equals(CalendarUtil.formatDate(selectedDate))) {
                    mCurPosition = i;
                }
            }
        } else {
            mCurPosition = 0;
        }


        super.showDialog();
        // The wheel is set again after showing, because cDay is only assigned once showView has
        // run.
        cDay.setValue(mCurPosition);
    }


    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.mOnSelectTimeListener = onSelectTimeListener;
    }


    public interface OnSelectTimeListener {
        void onTimeChoice(Date date, String formatDate);
    }

}
