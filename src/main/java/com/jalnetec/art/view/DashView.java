/*
 * A view that draws one grey dashed vertical line near its horizontal centre, 12 pixels wide, with
 * 20-pixel dashes and 10-pixel gaps.
 */
package com.jalnetec.art.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DashView extends View {
    Paint paint = new Paint();
    public DashView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        // Every constructor sets a software layer, since a hardware-accelerated canvas may not
        // apply a DashPathEffect to lines and would draw them solid.
        this.setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    public DashView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        this.setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    public DashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        this.setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{20, 10, 20, 10}, 0);
        paint.setPathEffect(pathEffect);
        paint.setColor(Color.parseColor("#EAEAEA"));
        paint.setStrokeWidth(12);
        // Uses integer division: for a width of 100 the line runs from x=44 at the top to x=42 at
        // the bottom, a 2-pixel slant.
        canvas.drawLine(getWidth() / 2-6, 0, getWidth() / 2-8, getHeight(), paint);
    }
}
