/*
 * Shows a full-width bottom sheet with a two-entry wheel picker and keeps the wheel's index in
 * curPosition through a change listener. On confirm it turns that index into a code string for the
 * registered listener, then closes. Cancel, a tap on the root layout and confirm all close the
 * dialog, but only confirm reports a value, and only when a listener has been set.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import me.norvator.lib.wheelpicker.NumberPicker;

/**
 * 选项性别Dialog--底部进入的动画的
 * 
 */
public class ChoiceSexDialog extends BaseDialog {

	private OnChoiceSexListener mOnChoiceSexListener;
	/**
	 * Display order matters: the confirm handler maps index 0 to code "1" and index 1 to code "0",
	 * so reordering this array changes the reported codes.
	 */
	private String[] mSexs = { "男", "女" };
	private NumberPicker cSex;
	private int curPosition = 0;

	public ChoiceSexDialog(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_choice_sex;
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
		cSex = (NumberPicker) view.findViewById(R.id.c_sex);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mOnChoiceSexListener) {
					// "1" 男, "0" 女
					String sex = "1";
					// Any index other than 1 keeps "1"; with the fixed two-entry range that means
					// only index 0.
					if (curPosition == 1) {
						sex = "0";
					}
					LogUtil.e(TAG, "sex:" + sex);
					mOnChoiceSexListener.onSexChoice(sex);
				}
				cancel();
			}
		});
		// Runs after the click listeners are attached, so the picker is reset to index 0 each time
		// the view is built.
		initSex();
	}

	private void initSex() {
		cSex.setInputEnable(false);
		// Wrapping lets the user scroll past the second entry back to the first.
		cSex.setWrapSelectorWheel(true);
		cSex.setFocusableInTouchMode(true);
		cSex.setDisplayedValues(mSexs);
		cSex.setMinValue(0);
		cSex.setMaxValue(mSexs.length - 1);
		// Always starts at index 0, with curPosition reset to match, so confirming without
		// scrolling sends "1".
		curPosition = 0;
		cSex.setValue(0);
		cSex.setFocusable(true);
		cSex.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				curPosition = newVal;
			}
		});
	}

	public void setOnChoiceSexListener(OnChoiceSexListener onChoiceSexListener) {
		mOnChoiceSexListener = onChoiceSexListener;
	}

	public interface OnChoiceSexListener {
		void onSexChoice(String sex);
	}
}
