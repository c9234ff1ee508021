/*
 * Builds a vertical spinner from an up button, a text field and a down button, and keeps an int
 * value within [min, max]. Button taps go through step and confirmed typing goes through
 * pickInput. Both end in changeValue, which stores the value, refreshes the field and notifies the
 * listener. setValue and the bound setters only clamp and refresh. updateText is the only method
 * that writes the field, and it shows a label when the displayed-values array covers the value.
 */
package me.norvator.lib.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数值选择器：上下按钮逐个切换，中间显示当前值（有显示值数组时显示对应文字）
 */
public class NumberPicker extends LinearLayout {

    private final EditText mInput;

    private int mMinValue;
    private int mMaxValue;
    private int mValue;
    private String[] mDisplayedValues;
    private boolean mWrapSelectorWheel;
    private OnValueChangeListener mOnValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        ImageButton btnUp = new ImageButton(context);
        btnUp.setImageResource(android.R.drawable.arrow_up_float);
        btnUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow moves to the previous value (delta -1) and the down arrow moves to
                // the next one (delta +1).
                step(-1);
            }
        });
        addView(btnUp);

        mInput = new EditText(context);
        mInput.setGravity(Gravity.CENTER);
        mInput.setSingleLine(true);
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pickInput(v.getText().toString());
                // Returning false lets the default editor-action handling run after the typed text
                // has been applied.
                return false;
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageButton btnDown = new ImageButton(context);
        btnDown.setImageResource(android.R.drawable.arrow_down_float);
        btnDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        addView(btnDown);

        // With the zero defaults, min, max and value are all 0, so the field starts out showing 0.
        updateText();
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        // Keeps min <= max: setMinValue(10) while max is 5 raises max to 10, and setValue then
        // clamps the current value into the new range.
        if (mMaxValue < minValue) {
            mMaxValue = minValue;
        }
        setValue(mValue);
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        // The same rule from the other side: lowering max below min pulls min down with it.
        if (mMinValue > maxValue) {
            mMinValue = maxValue;
        }
        setValue(mValue);
    }

    public int getValue() {
        return mValue;
    }

    /**
     * 超出范围时取最近的边界值；不通知监听
     */
    public void setValue(int value) {
        // Clamp example: with min 1 and max 5, setValue(8) stores 5 and setValue(-2) stores 1; the
        // listener is not called because changeValue is bypassed.
        mValue = Math.max(mMinValue, Math.min(value, mMaxValue));
        updateText();
    }

    /**
     * 第 i 个文字对应值 minValue + i
     */
    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        updateText();
    }

    /**
     * 为 true 时到头后从另一头继续
     */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        mWrapSelectorWheel = wrapSelectorWheel;
    }

    /**
     * 是否允许在中间输入框直接输入
     */
    public void setInputEnable(boolean enable) {
        // With input off, the field can't take focus and shows no cursor, so only the buttons can
        // change the value.
        mInput.setFocusable(enable);
        mInput.setFocusableInTouchMode(enable);
        mInput.setCursorVisible(enable);
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        mOnValueChangeListener = onValueChangeListener;
    }

    private void step(int delta) {
        int newVal = mValue + delta;
        // Wrap example: min 0, max 9, value 9 and delta +1 give 10. Without wrapping nothing
        // happens; with wrapping the value jumps to 0, and stepping down from 0 jumps to 9.
        if (newVal < mMinValue || newVal > mMaxValue) {
            if (!mWrapSelectorWheel) {
                return;
            }
            newVal = newVal < mMinValue ? mMaxValue : mMinValue;
        }
        changeValue(newVal);
    }

    /**
     * 输入的文字与显示值相同或是范围内的数字时选中它
     */
    private void pickInput(String text) {
        if (mDisplayedValues != null) {
            for (int i = 0; i < mDisplayedValues.length; i++) {
                // The first label equal to the text wins, and a label whose index would map past
                // max is skipped. While labels are set, typed digits are never parsed as numbers.
                if (mDisplayedValues[i].equals(text) && mMinValue + i <= mMaxValue) {
                    changeValue(mMinValue + i);
                    return;
                }
            }
        } else {
            try {
                int newVal = Integer.parseInt(text.trim());
                if (newVal >= mMinValue && newVal <= mMaxValue) {
                    changeValue(newVal);
                    return;
                }
            } catch (NumberFormatException e) {
                // not a number: the current value stays
            }
        }
        // Reached when the text matched nothing or was out of range; rewriting the field replaces
        // the rejected input with the current value's text.
        updateText();
    }

    private void changeValue(int newVal) {
        int oldVal = mValue;
        mValue = newVal;
        updateText();
        // Fires only on a real change, so re-entering the current value stays silent, as does
        // wrapping in a one-value range (min = max = 0, step +1 goes to 1, then wraps back to 0).
        if (oldVal != newVal && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldVal, newVal);
        }
    }

    private void updateText() {
        // Index example: min 2 and value 4 give index 2, the third label. A null array or an index
        // past its end shows the number itself.
        int index = mValue - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            mInput.setText(mDisplayedValues[index]);
        } else {
            mInput.setText(String.valueOf(mValue));
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
