/*
 * A labelled entry row whose label, hint and bottom divider come from XML attributes, with its
 * content text exposed through getters and setters. Text and focus changes on the content field
 * are relayed to two optional callbacks that are registered after construction. Until a callback
 * is set, its events are dropped. setClickable and setMaxLength act on the content field, not on
 * this container.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * 编辑
 *
 */
public class ItemEditView extends LinearLayout {

    private OnEditChangeListener mOnEditChangeListener;
    private OnFocusChangeWrapperListener mOnFocusChangeWrapperListener;

    private Context mContext;

    private LinearLayout llItem;
    private TextView etContent;
    private View vLine;
    private TextView tvWarn;

    public interface OnEditChangeListener {
        void onTextChange(String text);
    }

    public interface OnFocusChangeWrapperListener {
        void onFocusChangeWrapper(View v, boolean hasFocus);
    }

    /**
     * This inflates nothing, so the child fields stay null. The other methods need an instance
     * built by the two-argument constructor.
     */
    public ItemEditView(Context context) {
        super(context);
        mContext = context;
    }

    public ItemEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View mRootView = LayoutInflater.from(context).inflate(
                R.layout.custom_item_edit, this);
        TextView tvLabel = (TextView) mRootView.findViewById(R.id.tv_label);
        llItem = (LinearLayout) mRootView.findViewById(R.id.ll_item);
        etContent = (TextView) mRootView.findViewById(R.id.et_content);
        tvWarn = (TextView) mRootView.findViewById(R.id.tv_warn);
        vLine = mRootView.findViewById(R.id.v_line);

        // The label, hint and bottom-line flag are indices 1, 6 and 2 of the cItem styleable. The
        // line shows unless the flag is explicitly false.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.cItem);
        String label = typedArray.getString(1);
        String hint = typedArray.getString(6);
        boolean isBottomLine = typedArray.getBoolean(2, true);
        tvLabel.setText(label);
        // A missing hint attribute becomes an empty hint.
        if (TextUtils.isEmpty(hint))
            etContent.setHint("");
        else
            etContent.setHint(hint);
        if (isBottomLine)
            vLine.setVisibility(View.VISIBLE);
        else
            vLine.setVisibility(View.GONE);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after each change to the text, including text set through setContent,
                // because TextView.setText notifies registered TextWatchers.
                if (mOnEditChangeListener != null)
                    mOnEditChangeListener.onTextChange(s.toString());
            }
        });

        etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnFocusChangeWrapperListener != null)
                    mOnFocusChangeWrapperListener.onFocusChangeWrapper(v, hasFocus);
            }
        });

        typedArray.recycle();
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        mOnEditChangeListener = onEditChangeListener;
    }

    /**
     * Replaces any filters already on the field with a single length limit. For example,
     * setMaxLength(11) lets at most 11 characters be entered.
     */
    public void setMaxLength(int length) {
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        etContent.setFilters(filters);
    }

    public void setOnFocusChangeWrapperListener(OnFocusChangeWrapperListener onFocusChangeWrapperListener){
        mOnFocusChangeWrapperListener = onFocusChangeWrapperListener;
    }

    @Override
    public void setClickable(boolean enable) {
        // Changes whether the content field can take focus, including from touch. It does not call
        // the superclass, so the container's own clickable state is left untouched.
        etContent.setFocusable(enable);
        etContent.setFocusableInTouchMode(enable);
    }

    /**
     * Both overloads make the warning visible, and no method here hides it again.
     */
    public void setWarnText(String text) {
        tvWarn.setText(text);
        tvWarn.setVisibility(View.VISIBLE);
    }

    /**
     * The int is a string resource id, which TextView.setText(int) resolves.
     */
    public void setWarnText(int text) {
        tvWarn.setText(text);
        tvWarn.setVisibility(View.VISIBLE);
    }
}
