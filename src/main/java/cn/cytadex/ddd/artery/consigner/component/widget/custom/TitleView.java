/*
 * Builds a title bar from XML attributes: background, back arrow, title text, a right-hand text
 * button, an icon and a bottom divider. The constructor reads each attribute by its styleable
 * index, applies its default and shows or hides the matching child. The back arrow finishes the
 * hosting Activity. Taps on the right button and on its container both go to one optional
 * listener. Setters change the title and the right-hand text after inflation.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * <p>
 * Description: 标题栏
 * <p>
 */

public class TitleView extends LinearLayout {

    /**
     * Shared by the button and its container, so replacing it changes both click targets.
     */
    private OnFunctionClickListener mOnFunctionClickListener;

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTitleName;
    private ImageView ivIcon;
    private Button btnFunction;
    private View vLine;

    /**
     * Filled once from attributes in the constructor; later setters update only the views and
     * mFunctionText.
     */
    private int backgroundId;
    private boolean isBack;
    private String mTitle;
    private String mFunctionText;
    private int mFunctionTextColor;
    private int mFunctionIcon;
    private boolean isBottomLine;


    /**
     * Only an XML constructor exists, so the bar is meant to be declared in layouts with the title
     * attributes.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View mRootView = LayoutInflater.from(context).inflate(R.layout.custom_title, this);
        rlTitle = (RelativeLayout) mRootView.findViewById(R.id.rl_title);
        ivBack = (ImageView) mRootView.findViewById(R.id.iv_back);
        tvTitleName = (TextView) mRootView.findViewById(R.id.tv_title_name);
        ivIcon = (ImageView) mRootView.findViewById(R.id.iv_icon);
        btnFunction = (Button) mRootView.findViewById(R.id.btn_right);
        vLine = mRootView.findViewById(R.id.v_line);

        // indices into the R.styleable.title attribute array
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title);
        // Each index must match the position of its attribute in the declared styleable;
        // reordering the declaration changes which value is read.
        backgroundId = typedArray.getResourceId(0, R.color.white);
        isBack = typedArray.getBoolean(8, true);
        mTitle = typedArray.getString(6);
        mFunctionText = typedArray.getString(4);
        mFunctionTextColor = typedArray.getColor(5, getResources().getColor(R.color.font_1));
        // -1 is the sentinel for no icon, checked below to hide the ImageView.
        mFunctionIcon = typedArray.getResourceId(3, -1);
        isBottomLine = typedArray.getBoolean(7, true);

        // The background applies to the inner RelativeLayout, not to this LinearLayout, and
        // defaults to white.
        rlTitle.setBackgroundResource(backgroundId);

        if(isBack) ivBack.setVisibility(View.VISIBLE);
        else ivBack.setVisibility(View.GONE);

        // A missing title attribute yields null, which is replaced by an empty string before
        // display.
        if(TextUtils.isEmpty(mTitle)) mTitle = "";
        tvTitleName.setText(mTitle);

        // An empty or absent function text hides the button and skips its color, so the button is
        // shown only when it has text.
        if(TextUtils.isEmpty(mFunctionText)) {
            mFunctionText = "";
            btnFunction.setVisibility(View.GONE);
        }else {
            btnFunction.setTextColor(mFunctionTextColor);
            btnFunction.setText(mFunctionText);
            btnFunction.setVisibility(View.VISIBLE);
        }

        // Any resource id other than -1 is shown as the icon.
        if(mFunctionIcon == -1) ivIcon.setVisibility(View.GONE);
        else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(mFunctionIcon);
        }

        // Casts the context to Activity, so the bar must be inflated with an Activity context or a
        // tap on back throws ClassCastException.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });

        // The same callback is wired to the button and to its container below, so a tap on either
        // reaches the listener.
        btnFunction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnFunctionClickListener != null) mOnFunctionClickListener.onFunctionClick();
            }
        });

        findViewById(R.id.ll_btn_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnFunctionClickListener != null) mOnFunctionClickListener.onFunctionClick();
            }
        });

        // The divider defaults to visible when the attribute is absent.
        if(isBottomLine) vLine.setVisibility(View.VISIBLE);
        else vLine.setVisibility(View.GONE);

        // Recycled only after every attribute has been read; a read after this point would be
        // invalid.
        typedArray.recycle();

    }

    public void setOnFunctionClickListener(OnFunctionClickListener onFunctionClickListener) {
        this.mOnFunctionClickListener = onFunctionClickListener;
    }

    /**
     * Overwrites the text only; mTitle keeps the attribute value.
     */
    public void setTitle(String title) {
        this.tvTitleName.setText(title);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setTitle(int title) {
        this.tvTitleName.setText(title);
    }

    /**
     * Unlike the constructor, this toggles the ll_btn_right container; empty text hides the
     * container and leaves btnFunction's own visibility as it was.
     */
    public void setmFunctionText(String mFunctionText) {
        this.mFunctionText = mFunctionText;
        btnFunction.setText(mFunctionText);
        // With non-empty text, both the container and the button are made visible, undoing a
        // constructor that hid the button.
        if(TextUtils.isEmpty(mFunctionText)) {
            findViewById(R.id.ll_btn_right).setVisibility(GONE);
        }else {
            findViewById(R.id.ll_btn_right).setVisibility(View.VISIBLE);
            btnFunction.setVisibility(View.VISIBLE);
        }
    }

    public interface OnFunctionClickListener{
        void onFunctionClick();
    }
}
