/*
 * A text view counterpart of the rounded button: it fills a rounded rectangle, strokes a rounded
 * border, and then lets the text view draw its text over both. Colours and dimensions come from
 * snake_case XML attributes or from setters that call invalidate.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.jalnetec.lib.R;

public class BoraxRoundTextView extends AppCompatTextView {

  private int bg_color;
  private float cornerRadius;
  private float borderWidth;
  private int borderColor;
  Paint bgPaint = new Paint();
  Paint borderPaint;

  public BoraxRoundTextView(Context context) {
    this(context, null);
  }

  public BoraxRoundTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BoraxRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bgPaint.setAntiAlias(true);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BoraxRoundTextView, defStyleAttr, 0);
    // Only attributes actually supplied are read, so missing ones stay at 0: transparent colours,
    // square corners and no border.
    for (int i = 0; i < a.getIndexCount(); i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.BoraxRoundTextView_bg_color) {
        bg_color = a.getColor(attr, Color.BLACK);
      } else if (attr == R.styleable.BoraxRoundTextView_corner_radius) {
        cornerRadius = a.getDimension(attr, 0);
      } else if(attr == R.styleable.BoraxRoundTextView_border_width){
        borderWidth = a.getDimension(attr, 0);
      }else if(attr == R.styleable.BoraxRoundTextView_border_color){
        borderColor = a.getColor(attr, Color.BLACK);
      }
    }
    // The TypedArray has to be recycled after reading.
    a.recycle();
  }

  @Override protected void onDraw(Canvas canvas) {
    //绘制背景
    bgPaint.setStyle(Paint.Style.FILL);
    bgPaint.setColor(bg_color);
    // Half the border width comes off each edge so the fill ends under the middle of the stroke;
    // with a 2px border, the fill starts at 1px.
    canvas.drawRoundRect(
        new RectF(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2),
        cornerRadius, cornerRadius, bgPaint);

    //绘制边界
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(borderWidth);
    // The stroke inset is w times (1 minus 1 over the square root of 3), about 0.42 times w; a 3px
    // border is centred about 1.27px in from each edge.
    double extraPading = borderWidth - borderWidth / Math.pow(3, 0.5);
    canvas.drawRoundRect(new RectF((float) extraPading, (float) extraPading, getWidth() - (float) extraPading,
            getHeight() - (float) extraPading), cornerRadius, cornerRadius,
        borderPaint);
    // The text is drawn after the custom background so it stays visible on top of it.
    super.onDraw(canvas);
  }



  public int getBg_color() {
    return bg_color;
  }

  /**
   * Setters store the value and invalidate, so the change shows on the next draw.
   */
  public void setBg_color(int bg_color) {
    this.bg_color = bg_color;
    invalidate();
  }

  public float getCornerRadius() {
    return cornerRadius;
  }

  public void setCornerRadius(float cornerRadius) {
    this.cornerRadius = cornerRadius;
    invalidate();
  }

  public float getBorderWidth() {
    return borderWidth;
  }

  public void setBorderWidth(float borderWidth) {
    this.borderWidth = borderWidth;
    invalidate();
  }

  public int getBorderColor() {
    return borderColor;
  }

  public void setBorderColor(int borderColor) {
    this.borderColor = borderColor;
    invalidate();
  }
}
