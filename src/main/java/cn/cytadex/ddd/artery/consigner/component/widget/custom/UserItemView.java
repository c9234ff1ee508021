/*
 * Displays a name and a count as text, turning a null or empty value into an empty string before
 * showing it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

public class UserItemView extends LinearLayout implements View.OnClickListener{

    private TextView tvName;
    private TextView tvCount;

    /**
     * Saved from either constructor for the toast shown on click.
     */
    Context mContext;

    public UserItemView(Context context) {
        super(context);
        mContext = context;
    }

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Null and empty both become "", so the TextView never receives null.
     */
    public void setCount(String count) {
        if(TextUtils.isEmpty(count)) count = "";
        tvCount.setText(count);
    }

    /**
     * Follows the same empty-string rule as setCount.
     */
    public void setName(String name) {
        if(TextUtils.isEmpty(name)) name = "";
        tvName.setText(name);
    }


    /**
     * Shows a short toast with fixed text through the stored context.
     */
    @Override
    public void onClick(View v) {
        ToastUtil.shortToast(mContext,"你好");
    }
}
