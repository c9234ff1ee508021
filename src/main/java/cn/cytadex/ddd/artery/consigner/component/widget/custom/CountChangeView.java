/*
 * Steps an integer count up and down between bounds read from XML attributes. The running value is
 * kept only as the text of tvCount. Each click parses that text, changes it by one, writes it back
 * and enables or disables the buttons, so the text must stay a plain integer. getCount returns
 * that same text unparsed.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * 数量加减
 */
public class CountChangeView extends LinearLayout {

    private TitleView.OnFunctionClickListener mOnFunctionClickListener;

    private Button btnCountReduce;
    private Button btnCountAdd;
    private TextView tvCount;

    private int minCount;
    private int maxCount;

    public CountChangeView(Context context) {
        super(context);
    }

    public CountChangeView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View mRootView = LayoutInflater.from(context).inflate(
                R.layout.custom_count_change, this);
        tvCount = (TextView) mRootView.findViewById(R.id.tv_count);
        btnCountReduce = (Button) mRootView.findViewById(R.id.btn_count_reduce);
        btnCountAdd = (Button) mRootView.findViewById(R.id.btn_count_add);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cytadex);
        // Bounds come from indices 25 and 26 of the cytadex styleable, and each defaults to 0 when
        // its attribute is absent.
        minCount = typedArray.getInteger(25, 0);
        maxCount = typedArray.getInteger(26, 0);
        typedArray.recycle();
        // The count starts at minCount, set at the end of this constructor, so reducing is
        // disabled from the start.
        btnCountReduce.setEnabled(false);
        btnCountReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentCount = Integer.parseInt(tvCount.getText().toString());
                currentCount--;
                // With minCount 1 and maxCount 3, reducing from 2 gives 1, which disables reduce
                // and re-enables add.
                if (currentCount <= minCount)
                    btnCountReduce.setEnabled(false);
                else
                    btnCountReduce.setEnabled(true);
                tvCount.setText(String.valueOf(currentCount));
                btnCountAdd.setEnabled(true);
            }
        });
        btnCountAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentCount = Integer.parseInt(tvCount.getText().toString());
                currentCount++;
                // Mirrors the reduce rule: adding from 2 with maxCount 3 gives 3 and disables add,
                // while reduce is always re-enabled.
                if (currentCount >= maxCount)
                    btnCountAdd.setEnabled(false);
                else
                    btnCountAdd.setEnabled(true);
                tvCount.setText(String.valueOf(currentCount));
                btnCountReduce.setEnabled(true);
            }
        });
        tvCount.setText(String.valueOf(minCount));
    }

    public String getCount(){
        return tvCount.getText().toString();
    }
}
