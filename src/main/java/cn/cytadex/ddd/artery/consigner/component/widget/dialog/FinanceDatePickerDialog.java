/*
 * A bottom date-picker dialog with year, month and day wheels, which caps the choice at today. It
 * also narrows the months to 11-12 when the year is 2018, the lowest year on the wheel.
 * showDialog(Date) stores the start date, and resetStyles, called from showView, sets the wheel
 * ranges and values from it. Each wheel change first resets the month range for the selected year
 * and then recomputes the month and day maxima. updateDate sets those limits from a given date
 * before it moves the wheels. Confirm builds a Date from the wheels, turning the 1-12 wheel month
 * into Calendar's 0-11, and passes it to OnDatePickListener.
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

public class FinanceDatePickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {
	private NumberPicker cYear, cMonth, cDay;

	private int currentYear, currentMonth, currentDay;// current selected year、month、day

	/**
	 * These hold today's values, refreshed on each show; currentMaxMonth is 0-based.
	 */
	private int currentMaxYear, currentMaxMonth, currentMaxDay;// current maximum year、month、day

	/**
	 * This is the start date stored by showDialog; when it is null, the wheels start on today.
	 */
	private Date mDate;

	private OnDatePickListener mOnDatePickListener;

	public FinanceDatePickerDialog(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_finance_date_picker;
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
			@Override public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (mOnDatePickListener != null){
					int year = cYear.getValue();
					// The wheel month 1-12 becomes Calendar's 0-11.
					int month = cMonth.getValue() - 1;
					int day = cDay.getValue();

					Calendar calendar = Calendar.getInstance();
					// Only the year, month and day are set, so the current time of day carries
					// into the reported Date.
					calendar.set(year, month, day);

					mOnDatePickListener.onChoiceDate(calendar.getTime());
				}

				cancel();
			}
		});
	}

	/**
	 * mDate must be stored before the base showDialog runs so that resetStyles places the wheels
	 * on it.
	 */
	public void showDialog(Date date) {
		this.mDate = date;
		super.showDialog();
	}

	/**
	 * 重设样式
	 */
	private void resetStyles(View view) {
		java.util.Calendar calMax = java.util.Calendar.getInstance();
		currentMaxYear = calMax.get(java.util.Calendar.YEAR);
		currentMaxMonth = calMax.get(java.util.Calendar.MONTH);
		currentMaxDay = calMax.get(java.util.Calendar.DAY_OF_MONTH);

		java.util.Calendar calMin = java.util.Calendar.getInstance();
		if (mDate != null) {
			calMin.setTime(mDate);
		}
		currentYear = calMin.get(java.util.Calendar.YEAR);
		currentMonth = calMin.get(java.util.Calendar.MONTH);
		currentDay = calMin.get(java.util.Calendar.DAY_OF_MONTH);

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
		// The maximum month comes from today, converted to 1-12, only in the current year.
		cMonth.setMaxValue(currentYear == currentMaxYear ? currentMaxMonth + 1 : 12);

		// When the start year is 2018, the month wheel starts at 11. Its top is 12, or today's
		// month if 2018 is also the current year.
		if (currentYear == 2018) {
			cMonth.setMinValue(11);
		} else {
			cMonth.setMinValue(1);
		}

		cMonth.setValue(currentMonth + 1);
		cMonth.setOnValueChangedListener(this);

		cDay = (NumberPicker) view.findViewById(R.id.c_day);
		cDay.setInputEnable(false);
		cDay.setWrapSelectorWheel(true);
		cDay.setFocusableInTouchMode(true);
		// The day maximum is today's day only for today's month in the current year; otherwise it
		// is the real length of the month, which getDaysByYearMonth works out with a 0-based
		// month.
		cDay.setMaxValue(currentYear == currentMaxYear && currentMonth == currentMaxMonth
				? currentMaxDay : getDaysByYearMonth(currentYear, currentMonth));
		cDay.setMinValue(1);
		cDay.setValue(currentDay);
		cDay.setOnValueChangedListener(this);
	}

	/**
	 * The day is set to 1 before the year and month, so a current day such as the 31st cannot push
	 * a short month into the next one when the fields are resolved.
	 */
	private int getDaysByYearMonth(int year, int month) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
		calendar.set(java.util.Calendar.YEAR, year);
		calendar.set(java.util.Calendar.MONTH, month);
		return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
	}

	/**
	 * The wheels must already exist from resetStyles before this is called.
	 */
	public void updateDate(Date date) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The limits are set from the target date before the wheels move, so the ranges already
		// match that date when the values are applied.
		resetNumberPickerMaxValue(year, month, day);

		cYear.setValue(year);
		cMonth.setValue(month + 1);
		cDay.setValue(day);
	}

	/**
	 * Here month is used as passed, 0-based, with no read back from the wheel.
	 */
	private void resetNumberPickerMaxValue(int year, int month, int day) {
		if (year == currentMaxYear) {
			cMonth.setMaxValue(currentMaxMonth + 1);
		} else {
			cMonth.setMaxValue(12);
		}

		// For example, if today is the 20th of month index 4, then the current year with month
		// index 4 caps days at 20, and month index 1 of 2019 gives 28.
		if (year == currentMaxYear && month == currentMaxMonth) {
			cDay.setMaxValue(currentMaxDay);
		} else {
			cDay.setMaxValue(getDaysByYearMonth(year, month));
		}
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = cYear.getValue();
        // These values are read before the month bounds change below.
        int month = cMonth.getValue() - 1;// 月为0-11
        int day = cDay.getValue();

		// Any year after 2018 allows months from 1 up to today's month in the current year, or 12
		// in other years. The year 2018 allows only 11 and 12.
		if (year > 2018) {
        	cMonth.setMaxValue(year == currentMaxYear ? currentMaxMonth + 1 : 12);
        	cMonth.setMinValue(1);
		} else {
			cMonth.setMaxValue(12);
			cMonth.setMinValue(11);
		}
		// The month is read again so that the logging and the limits below use what the wheel
		// shows after its bounds changed.
		month = cMonth.getValue() - 1;

		LogUtil.e(TAG, "year:" + year);
		LogUtil.e(TAG, "month:" + month);
		LogUtil.e(TAG, "day:" + day);

		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);

		// The year, month and day wheels all lead to a recompute of the month and day maxima; any
		// other id does nothing.
		switch (picker.getId()) {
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
		mOnDatePickListener = onDatePickListener;
	}

	/**
	 * This receives the Date built from the three wheels when confirm is pressed.
	 */
	public interface OnDatePickListener {
		void onChoiceDate(Date date);
	}
}
