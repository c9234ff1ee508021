/*
 * A settings-style row inflated from custom_item: the attribute constructor binds a left icon, a
 * label, optional indicator text and icon, a warning text, an arrow and a bottom line, then shows
 * or hides each one from the cItem attributes. After construction the public setters change the
 * same child views directly. setEnabled ties the arrow's visibility to the enabled state, so an
 * arrow hidden by the attribute can reappear on setEnabled(true). Each text setter also makes its
 * view visible, and no method hides the indicator or warning text again.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

public class ItemView extends LinearLayout {

    /**
     * In the shown code this is read only to obtain the styled attributes in the constructor.
     */
    Context mContext;
    private LinearLayout llItem;
    private TextView tvIndicateText;
    private ImageView ivIndicateIcon;
    private TextView tvWarn;
    private View vArrow, vLine;

    public ItemView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item, this);
        llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
        tvIndicateText = (TextView) view.findViewById(R.id.tv_indicate_text);
        ivIndicateIcon = (ImageView) view.findViewById(R.id.tv_indicate_icon);
        tvWarn = (TextView) view.findViewById(R.id.tv_warn);
        vArrow = view.findViewById(R.id.v_arrow);
        vLine = view.findViewById(R.id.v_line);

        // Attributes are read by position in R.styleable.cItem, so indices 0 to 5 must stay
        // aligned with that array's order. A value of -1 marks an absent resource, and both
        // boolean flags default to true when the attribute is not set.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.cItem);

        // Item左侧图标添加
        int resourceId = typedArray.getResourceId(0, -1);
        String label = typedArray.getString(1);
        String indicateText = typedArray.getString(3);
        int indicateIconId = typedArray.getResourceId(4, -1);
        boolean isIndicate = typedArray.getBoolean(5, true);
        boolean isBottomLine = typedArray.getBoolean(2, true);

        // With no icon attribute the id stays -1 and the icon is set to GONE, so it takes no space
        // in the row.
        if (resourceId != -1) {
            ivIcon.setImageResource(resourceId);
            ivIcon.setVisibility(VISIBLE);
        } else{
            ivIcon.setVisibility(GONE);
        }

        tvLabel.setText(label);

        // TextUtils.isEmpty treats a missing attribute (null) and an empty string alike, and
        // either case collapses the indicator text.
        if (TextUtils.isEmpty(indicateText)) {
            tvIndicateText.setVisibility(GONE);
        } else {
            tvIndicateText.setText(indicateText);
            tvIndicateText.setVisibility(VISIBLE);
        }

        if (indicateIconId != -1) {
            ivIndicateIcon.setVisibility(VISIBLE);
            ivIndicateIcon.setImageResource(indicateIconId);
        }else {
            ivIndicateIcon.setVisibility(GONE);
        }

        // The arrow follows isIndicate only until the first setEnabled call, which overwrites this
        // choice.
        if (isIndicate) {
            vArrow.setVisibility(VISIBLE);
        } else {
            vArrow.setVisibility(GONE);
        }

        if (isBottomLine){
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }

        // Recycled only after every value above has been read, because a TypedArray must not be
        // read after recycle.
        typedArray.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            vArrow.setVisibility(VISIBLE);
        } else {
            vArrow.setVisibility(GONE);
        }
    }

    /**
     * 设置右边点击图标的显示与隐藏
     * @param enabled
     */
    public void setIndicateIconEnable(boolean enabled) {
        if (enabled) {
            ivIndicateIcon.setVisibility(VISIBLE);
        } else {
            ivIndicateIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置底部横线的显示
     * @param isEnable
     */
    public void setEnableBottomLine(boolean isEnable) {
        if (isEnable) {
            vLine.setVisibility(VISIBLE);
        } else{
            vLine.setVisibility(GONE);
        }
    }

    public void setIndicateText(String indicateText) {
        tvIndicateText.setText(indicateText);
        tvIndicateText.setVisibility(VISIBLE);
    }
    /**
     * The int is a string resource id, not a number to display.
     */
    public void setIndicateText(int indicateText) {
        tvIndicateText.setText(indicateText);
        tvIndicateText.setVisibility(VISIBLE);
    }

    /**
     * Returns the attribute text from construction or the last value passed to setIndicateText.
     */
    public String getIndicateText() {
        return tvIndicateText.getText().toString();
    }

    /**
     * 设置缺失信息的提示语
     */
    public void setWarnText(String text) {
        tvWarn.setText(text);
        tvWarn.setVisibility(VISIBLE);
    }

    /**
     * As with setIndicateText, the int is a string resource id.
     */
    public void setWarnText(int text) {
        tvWarn.setText(text);
        tvWarn.setVisibility(VISIBLE);
    }
}
