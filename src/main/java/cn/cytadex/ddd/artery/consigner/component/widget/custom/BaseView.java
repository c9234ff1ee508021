/*
 * A plain LinearLayout base for composite controls; both constructors only pass their arguments to
 * LinearLayout, so any layout loading is left to subclasses.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 自定义组合控件基类，子类把自己的布局加载进来
 */
public class BaseView extends LinearLayout {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
