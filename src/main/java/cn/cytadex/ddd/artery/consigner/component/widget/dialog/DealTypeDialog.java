/*
 * A bottom dialog with one wheel that lists eleven descriptions from BizzType.DealType, one for
 * each index from 0 to 10. showDialog(String) maps the given code to a wheel position, with null
 * treated as "0". showView fills the labels, builds the wheel and selects that position. Confirm
 * sends the index as a string code and its description to OnPickListener, then closes the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class DealTypeDialog extends BaseDialog
	implements NumberPicker.OnValueChangeListener {
	private OnPickListener mOnPickListener;

	/**
	 * The eleven slots are filled with the DealType descriptions in showView; the maximum of the
	 * wheel is this length minus one.
	 */
	private String[] mShowDataArray = new String[11];

	/**
	 * This is the selected index, shared by showDialog, the wheel listener and the confirm
	 * handler. It carries over to the next show when a code matches no entry.
	 */
	private int mCurPosition = 0;

	private NumberPicker cContent;

	public DealTypeDialog(Context context) {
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

		// The labels are filled before initWidget hands the array to the wheel as its displayed
		// values.
		int length = mShowDataArray.length;
		for (int idx = 0; idx < length; idx++) {
			mShowDataArray[idx] = BizzType.DealType.getDesc(idx);
		}

		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// For example, index 4 is reported as "4" together with
				// BizzType.DealType.getDesc(4).
				int type = mCurPosition;
				String name = BizzType.DealType.getDesc(type);

				if (mOnPickListener != null) {
					mOnPickListener.onPick(String.valueOf(type), name);
				}
				cancel();
			}
		});

		initWidget();

		// This runs after initWidget, which resets the wheel to 0, so the stored position wins.
		cContent.setValue(mCurPosition);
	}

	public void showDialog(String type) {
		// A null code is treated as "0", so the dialog opens on the first entry rather than being
		// skipped.
		if (type == null) {
			type = "0";
		}

		int length = mShowDataArray.length;
		for (int idx = 0; idx < length; idx++) {
			String curr = String.valueOf(idx);
			// The match uses exact decimal strings from "0" to "10"; any other code leaves the
			// earlier position in place.
			if (curr.equals(type))  {
				mCurPosition = idx;
				break;
			}
		}

		super.showDialog();
	}

	private void initWidget(){
		cContent.setInputEnable(false);
		cContent.setWrapSelectorWheel(true);
		cContent.setFocusableInTouchMode(true);

		cContent.setDisplayedValues(mShowDataArray);
		cContent.setMinValue(0);
		cContent.setMaxValue(mShowDataArray.length - 1);
		cContent.setValue(0);
		cContent.setFocusable(true);

		cContent.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				mCurPosition = newVal;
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
