/*
 * One row of the order form, made of a label, an input box and an arrow. The constructor loads the
 * row layout into the view and reads the label, hint and input type from XML. A row turns into a
 * selection row once setOnItemClickListener is called. After that, taps on the row or on the input
 * box go to the listener while the row is enabled. setInputType chooses the keyboard class and,
 * for numberDecimal, can add a filter that limits how many decimal places may be typed.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * 下单表单的一行：标签和内容。设了 OnItemClickListener 的行是选择项（内容不可输入，点击整行交给监听，显示箭头），
 * 其余行直接输入。cytadex 属性：0 标签，1 提示，2 输入类型（number / numberDecimal / phone，默认文本）。
 */
public class FormOrderCreateView extends LinearLayout {

    private TextView tvLabel;
    private EditText etContent;
    private ImageView ivArrow;

    private boolean mEnable = true;
    private OnItemClickListener mOnItemClickListener;

    public FormOrderCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the layout is inflated with this row as its parent and attached to it, view is
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_form_order_create, this);
        tvLabel = (TextView) view.findViewById(R.id.tv_form_label);
        etContent = (EditText) view.findViewById(R.id.et_form_content);
        ivArrow = (ImageView) view.findViewById(R.id.iv_form_arrow);

        // Attributes are read by index, so 0, 1 and 2 must stay in the same order as the cytadex
        // styleable. The array is recycled before the values are used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cytadex);
        tvLabel.setText(typedArray.getString(0));
        etContent.setHint(typedArray.getString(1));
        String inputType = typedArray.getString(2);
        typedArray.recycle();
        // When no type is given, the EditText keeps the input type from the layout. When a type is
        // given, an empty digits value also clears any filters.
        if (!TextUtils.isEmpty(inputType)) {
            setInputType(inputType, "");
        }

        // One listener serves both the row and the EditText, because the EditText would otherwise
        // take taps on its own area. It only fires when the row is enabled and has a listener.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnable && mOnItemClickListener != null) {
                    mOnItemClickListener.onClick();
                }
            }
        };
        setOnClickListener(clickListener);
        etContent.setOnClickListener(clickListener);
    }

    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    public void setText(int resId) {
        etContent.setText(resId);
    }

    /**
     * 不可用时既不能输入也不响应点击
     */
    public void setEnable(boolean enable) {
        // mEnable also gates the click listener, so a disabled selection row ignores taps as well
        // as typing.
        mEnable = enable;
        etContent.setEnabled(enable);
    }

    /**
     * 输入框获取焦点
     */
    public void requestFoces() {
        etContent.requestFocus();
    }

    /**
     * @param type   number、numberDecimal、phone，其他为文本
     * @param digits 小数位数，仅 numberDecimal 时有效，空为不限
     */
    public void setInputType(String type, String digits) {
        // Any type other than the three names, null included, falls back to plain text input.
        int inputType;
        if ("number".equals(type)) {
            inputType = InputType.TYPE_CLASS_NUMBER;
        } else if ("numberDecimal".equals(type)) {
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        } else if ("phone".equals(type)) {
            inputType = InputType.TYPE_CLASS_PHONE;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        etContent.setInputType(inputType);

        if ("numberDecimal".equals(type) && !TextUtils.isEmpty(digits)) {
            // digits must be an integer string, since Integer.parseInt throws on anything else.
            final int places = Integer.parseInt(digits);
            etContent.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // This builds the text as it would read after the edit. For example, with
                    // places 2 and "3.14", typing "5" at the end gives "3.145": the dot is at
                    // index 1, 5 - 1 - 1 = 3 is greater than 2, so the edit is dropped. Returning
                    // null keeps the edit as typed.
                    String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                            + dest.subSequence(dend, dest.length());
                    int dot = result.indexOf('.');
                    // Input that would leave more decimal places than allowed is dropped.
                    return dot >= 0 && result.length() - dot - 1 > places ? "" : null;
                }
            }});
        } else {
            // An empty filter array removes a limit left over from an earlier numberDecimal call.
            etContent.setFilters(new InputFilter[0]);
        }
    }

    /**
     * 设置后本行变为选择项
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Nothing in this class turns focus back on, so the row stays a selection row even if the
        // listener passed in is null.
        mOnItemClickListener = onItemClickListener;
        // With focus turned off, a tap cannot open the keyboard, so it only reaches the click
        // listener.
        etContent.setFocusable(false);
        etContent.setFocusableInTouchMode(false);
        etContent.setCursorVisible(false);
        ivArrow.setVisibility(VISIBLE);
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
