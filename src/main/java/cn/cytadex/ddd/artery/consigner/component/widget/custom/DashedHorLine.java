/*
 * Draws a horizontal dashed line along the view's top edge, building a new Paint and Path on every
 * onDraw call. The stroke width is 2dp, converted to pixels through ScreenUtil.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * 虚线
 */
public class DashedHorLine extends View {
    public DashedHorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtil.dip2px(getContext(), 2f));
        paint.setColor(Color.parseColor("#E1E1E1"));
        Path path = new Path();
        path.moveTo(0, 0);
        // The path runs to x=3000 whatever the view's width is.
        path.lineTo(3000, 0);
        // Intervals alternate 6px dashes and 10px gaps, and the pattern is shifted by a phase of
        // 3px.
        PathEffect effects = new DashPathEffect(new float[]{6, 10, 6, 10}, 3);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
