/*
 * A bottom dialog with one wheel that lists seven descriptions from BizzType.DealSelectType, one
 * for each index from 0 to 6. showDialog(String) turns the given type code into a wheel position,
 * showView fills the labels and builds the wheel at that position, and confirm reports the
 * position as a string code together with its description.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class DealStatementDialog extends BaseDialog
	implements NumberPicker.OnValueChangeListener {
	private OnPickListener mOnPickListener;

	/**
	 * The seven slots are filled in showView with the descriptions for indexes 0-6, and the range
	 * of the wheel follows this length.
	 */
	private String[] mStatementArray = new String[7];
	private String mStatementName;

	/**
	 * This is the selected index. It is set by showDialog and by the wheel listener and read on
	 * confirm; it is not reset between shows, so a code that matches nothing keeps the previous
	 * position.
	 */
	private int mCurPosition = 0;

	private NumberPicker cContent;

	public DealStatementDialog(Context context) {
		super(context);
	}

	@Override protected int getLayoutId() {
		return R.layout.dialog_checking_statement;
	}

	@Override protected int getAnimStyle() {
		return R.style.AnimBottomDialog;
	}

	@Override protected int getWidth() {
		return ScreenUtil.getScreenWidth(mContext);
	}

	@Override protected void showView(View view) {
		cContent = (NumberPicker) view.findViewById(R.id.c_content);
		view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				cancel();
			}
		});

		// The labels must be filled before initWidget, which passes this array to
		// setDisplayedValues.
		int length = mStatementArray.length;
		for (int idx = 0; idx < length; idx++) {
			mStatementArray[idx] = BizzType.DealSelectType.getDesc(idx);
		}

		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The code sent out is the index as a decimal string, for example index 3 sends
				// "3" with its description.
				int type = mCurPosition;
				String name = BizzType.DealSelectType.getDesc(type);

				if (mOnPickListener != null) {
					mOnPickListener.onPick(String.valueOf(type), name);
				}
				cancel();
			}
		});

		initWidget();

		// This is applied after initWidget because initWidget moves the wheel to 0.
		cContent.setValue(mCurPosition);
	}

	/**
	 * The code is matched against "0" to "6" as exact strings, so "07" or "9" leaves the position
	 * unchanged. A null code leaves the dialog unshown.
	 */
	public void showDialog(String type) {
		if (type != null) {
			int length = mStatementArray.length;
			for (int idx = 0; idx < length; idx++) {
				String curr = String.valueOf(idx);
				if (curr.equals(type))  {
					mCurPosition = idx;
					break;
				}
			}

			super.showDialog();
		}
	}

	private void initWidget(){
		cContent.setInputEnable(false);
		cContent.setWrapSelectorWheel(true);
		cContent.setFocusableInTouchMode(true);

		cContent.setDisplayedValues(mStatementArray);
		cContent.setMinValue(0);
		cContent.setMaxValue(mStatementArray.length - 1);
		cContent.setValue(0);
		cContent.setFocusable(true);

		// This listener keeps the position and its label in step with the wheel while it scrolls.
		cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				mCurPosition = newVal;
				mStatementName = mStatementArray[mCurPosition];
			}
		});
	}

	@Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		mCurPosition = cContent.getValue();
	}

	public void setOnPickListener(OnPickListener onPickListener) {
		mOnPickListener = onPickListener;
	}

	public interface OnPickListener {
		void onPick(String type, String name);
	}
}
