/*
 * A read-only row showing a label and a content text, each with its own color and size, plus
 * optional dividers above and below. All of these are read from cytadex styleable attributes in
 * the XML constructor. After construction, only the content can be read or replaced, through
 * getContent and setContent.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * 支付文字
 *
 */
public class ItemPayTextView extends LinearLayout {

    private Context mContext;

    private TextView tvLabel;
    private TextView tvContent;

    private LinearLayout llItem;
    private View vLineBottom;
    private View vLineTop;

    /**
     * This inflates nothing, so tvContent stays null. getContent and setContent need an instance
     * from the two-argument constructor.
     */
    public ItemPayTextView(Context context) {
        super(context);
        mContext = context;
    }

    public ItemPayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View mRootView = LayoutInflater.from(context).inflate(
                R.layout.custom_item_text, this);

        llItem = (LinearLayout) mRootView.findViewById(R.id.ll_item);
        tvLabel = (TextView) mRootView.findViewById(R.id.tv_label);
        tvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        vLineTop = mRootView.findViewById(R.id.v_line_top);
        vLineBottom = mRootView.findViewById(R.id.v_line_bottom);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.cytadex);
        // Label text, color and size use indices 15 to 17; content text, color and size use 18 to
        // 20. The top and bottom line flags use 21 and 22.
        String label = typedArray.getString(15);
        int labelColor = typedArray.getColor(16,
                Color.parseColor("#191919"));
        // getDimension returns pixels, so the sizes are passed to setTextSize as pixels; the
        // default is 16sp converted to pixels.
        float labelSize = typedArray.getDimension(17, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics()));

        // The content size follows the same scheme as the label. Without an attribute, the default
        // is 16sp converted with the display's scaled density, for example 48px at a scale of 3.
        // It is then passed to setTextSize as pixels so it is not scaled twice.
        String content = typedArray.getString(18);
        int contentColor = typedArray.getColor(19,
                Color.parseColor("#191919"));
        float contentSize = typedArray.getDimension(20, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, context.getResources().getDisplayMetrics()));

        // Both dividers stay hidden unless an attribute explicitly turns them on.
        boolean isShowTopLine = typedArray.getBoolean(21, false);
        boolean isShowBottomLine = typedArray.getBoolean(22, false);

        tvLabel.setText(label);
        tvLabel.setTextColor(labelColor);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);

        // An absent content attribute is shown as an empty string.
        if (TextUtils.isEmpty(content))
            content = "";
        tvContent.setText(content);
        tvContent.setTextColor(contentColor);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);

        if (isShowTopLine)
            vLineTop.setVisibility(View.VISIBLE);
        else
            vLineTop.setVisibility(View.GONE);

        if (isShowBottomLine)
            vLineBottom.setVisibility(View.VISIBLE);
        else
            vLineBottom.setVisibility(View.GONE);
        typedArray.recycle();
    }

    public String getContent() {
        return tvContent.getText().toString();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
