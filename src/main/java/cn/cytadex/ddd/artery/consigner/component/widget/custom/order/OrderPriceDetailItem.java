/*
 * A single label and value row in a price breakdown. init inflates the row layout into this
 * LinearLayout and keeps its two text views, and each setter fills one of them from either a
 * string or a string resource id.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

public class OrderPriceDetailItem extends LinearLayout {

    private View mView;

    private TextView tvName;

    private TextView tvContent;

    public OrderPriceDetailItem(Context context) {
        super(context);
        init(context);
    }

    public OrderPriceDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.custom_order_price_detail_item, this);
        tvName = mView.findViewById(R.id.tv_name);
        tvContent = mView.findViewById(R.id.tv_content);
    }

    public void setName(String name) {
        tvName.setText(name);
    }
    /**
     * The int overload goes to TextView.setText(int), which treats the value as a string resource
     * id, so a plain number such as an amount would be looked up as a resource rather than
     * printed.
     */
    public void setName(int name) {
        tvName.setText(name);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
    public void setContent(int content) {
        tvContent.setText(content);
    }
}
