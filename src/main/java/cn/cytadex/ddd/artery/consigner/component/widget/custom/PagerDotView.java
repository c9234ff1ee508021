/*
 * A row of page indicator dots: setCount builds one dot per page, and setSelected swaps the
 * drawable of the dot at the current position. setCount must run before setSelected, because
 * setSelected only works on dots that have already been added.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class PagerDotView extends LinearLayout {

    public PagerDotView(Context context) {
        super(context);
    }

    public PagerDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // A single page hides the row without removing existing dots. A count of 0 clears the row
        // and leaves it visible but empty.
        if (count == 1) {
            this.setVisibility(View.GONE);
        } else {
            this.removeAllViews();
            this.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                // Each dot is 5dp square with a 5dp right margin, so 3 dots take 30dp of width
                // including margins.
                LinearLayout.LayoutParams lp = new LayoutParams(ScreenUtil.dip2px(getContext(), 5),
                        ScreenUtil.dip2px(getContext(), 5));
                lp.rightMargin = ScreenUtil.dip2px(getContext(), 5);
                View dot = new View(getContext());
                dot.setBackgroundResource(R.drawable.pager_dot_n);
                dot.setLayoutParams(lp);
                this.addView(dot);
            }
        }
    }

    /**
     * A position outside 0 to childCount-1 leaves every dot in the normal drawable.
     */
    public void setSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getChildAt(i).setBackgroundResource(R.drawable.pager_dot_s);
            } else {
                getChildAt(i).setBackgroundResource(R.drawable.pager_dot_n);
            }
        }
    }
}
