/*
 * A label-and-content row inflated from custom_order_info_item, whose label comes from a layout
 * attribute and whose content is set from code, with null or empty strings shown as "".
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/** 订单详细信息
 */

public class OrderItemView extends LinearLayout {

    private TextView tvLabel;
    private TextView tvContent;

    private String mLabel;

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_order_info_item, this);
        tvLabel = (TextView)view.findViewById(R.id.tv_label);
        tvContent = (TextView)view.findViewById(R.id.tv_content);

        // Reads index 23 of the shared cytadex styleable as the label; that index must track the
        // styleable's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.cytadex);
        mLabel = typedArray.getString(23);
        // A missing attribute yields null, which is turned into an empty label.
        mLabel = TextUtils.isEmpty(mLabel) ? "" :mLabel;
        tvLabel.setText(mLabel);

        typedArray.recycle();
    }

    /**
     * Null is turned into an empty string before display. The int overloads below take string
     * resource ids instead of text.
     */
    public void setText(String content){
        content = TextUtils.isEmpty(content) ? "" : content;
        tvContent.setText(content);
    }

    public void setLabel(String label){
        tvLabel.setText(TextUtils.isEmpty(label) ? "" : label);
    }

    public void setLabel(int label){
        tvLabel.setText(label);
    }

    /**
     * Fixes the content view's height at exactly lineCount lines, which is what TextView.setLines
     * does.
     */
    public void setLines(int lineCount){
        tvContent.setLines(lineCount);
    }

    public void setText(int content){
        tvContent.setText(content);
    }
}
