/*
 * A LinearLayout that draws a rounded card with a drop shadow and an optional border behind its
 * children. On every draw it works out how much room the shadow needs on each enabled side, insets
 * the card by that room, draws the fill with a shadow layer and then the border, and sets that
 * same room as padding so the children sit inside the card. Shadow colour, blur, offset, sides,
 * corners and border come from XML attributes laid over code defaults.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnetec.lib.R;

public class BoraxShaderLinearLayoutWithPadding extends LinearLayout {
  private int bgColor;
  private int shaderColor;
  private float cornerRadius;
  private float shaderRadius;
  private float shaderPositionX;
  /**
   * The 1.0f initializer is overwritten by the constructor default of 2.
   */
  private float shaderPositionY = 1.0f;
  private boolean showShaderLeft;
  private boolean showShaderRight;
  private boolean showShaderTop;
  private boolean showShaderBottom;
  private Paint paint = new Paint();
  private float borderWidth;
  private int borderColor;
  private Paint borderPaint;

  public BoraxShaderLinearLayoutWithPadding(Context context) {
    this(context, null);
  }

  public BoraxShaderLinearLayoutWithPadding(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BoraxShaderLinearLayoutWithPadding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    paint.setAntiAlias(true);
    // Before API 28, hardware acceleration does not render shadow layers on non-text drawing, so
    // software rendering is forced here.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    // Defaults used when the attributes are absent. These are raw pixels, not dp, unlike the
    // dimensions read from XML.
    shaderColor = Color.parseColor("#336E86A7");
    shaderRadius = 9;
    shaderPositionX = 2;
    shaderPositionY = 2;

    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);

    showShaderLeft = true;
    showShaderRight = true;
    showShaderTop = true;
    showShaderBottom = true;

    bgColor = Color.WHITE;

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BoraxShaderLinearLayoutWithPadding, defStyleAttr, 0);
    // Only supplied attributes are visited, so the fallbacks passed to getColor and getDimension
    // never apply. Absent ones keep the defaults above, and the border width and colour stay 0.
    for (int i = 0; i < a.getIndexCount(); i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_bg_color) {
        bgColor = a.getColor(attr, Color.WHITE);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_color) {
        shaderColor = a.getColor(attr, Color.GRAY);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_corner_radius) {
        cornerRadius = a.getDimension(attr, 0);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_radius) {
        shaderRadius = a.getDimension(attr, 5);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_position_x) {
        shaderPositionX = a.getDimension(attr, 0);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_shader_position_y) {
        shaderPositionY = a.getDimension(attr, 1f);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_left) {
        showShaderLeft = a.getBoolean(attr, true);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_right) {
        showShaderRight = a.getBoolean(attr, true);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_top) {
        showShaderTop = a.getBoolean(attr, true);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_show_shader_bottom) {
        showShaderBottom = a.getBoolean(attr, true);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_border_width) {
        borderWidth = a.getDimension(attr, 0);
      } else if (attr == R.styleable.BoraxShaderLinearLayoutWithPadding_border_color) {
        borderColor = a.getColor(attr, Color.BLACK);
      }
    }
    a.recycle();
    // LinearLayout skips onDraw by default; clearing this flag makes onDraw run.
    setWillNotDraw(false);
  }

  @Override protected void onDraw(Canvas canvas) {
    // Room per enabled side is 1.2 times the blur radius, plus the offset when the shadow is
    // pushed toward that side. For example, radius 9 and x offset 2 give a left room of 10 and a
    // right room of 12 after the int cast.
    int priorToYRadio = 0, priorToXRadio = 0;
    int latterToYRadio = 0, latterToXRadio = 0;
    if (showShaderLeft) {
      priorToXRadio = (int) (shaderRadius * 1.2);
      if (shaderPositionX < 0) {
        priorToXRadio = (int) (priorToXRadio + Math.abs(shaderPositionX));
      }
    }

    if (showShaderRight) {
      latterToXRadio = (int) (shaderRadius * 1.2);
      if (shaderPositionX > 0) {
        latterToXRadio = (int) (latterToXRadio + Math.abs(shaderPositionX));
      }
    }

    if (showShaderTop) {
      priorToYRadio = (int) (shaderRadius * 1.2);
      if (shaderPositionY < 0) {
        priorToYRadio = (int) (priorToYRadio + Math.abs(shaderPositionY));
      }
    }

    if (showShaderBottom) {
      latterToYRadio = (int) (shaderRadius * 1.2);
      if (shaderPositionY > 0) {
        latterToYRadio = (int) (latterToYRadio + Math.abs(shaderPositionY));
      }
    }

    // The card bounds shrink by the reserved room plus half the border width on each side.
    RectF rect = new RectF(priorToXRadio + borderWidth / 2, priorToYRadio + borderWidth / 2,
        getWidth() - latterToXRadio - borderWidth / 2, getHeight() - latterToYRadio - borderWidth / 2);
    paint.setColor(bgColor);
    // The fill paint casts the shadow, so the shadow follows the card's rounded shape.
    paint.setShadowLayer(shaderRadius, shaderPositionX, shaderPositionY, shaderColor);
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(borderWidth);
    // The border stroke is inset by about 0.42 times borderWidth, inside the same reserved room.
    double extraPading = borderWidth - borderWidth / Math.pow(3, 0.5);
    canvas.drawRoundRect(new RectF(priorToXRadio + (float) extraPading, priorToYRadio + (float) extraPading,
            getWidth() - latterToXRadio - (float) extraPading,
            getHeight() - latterToYRadio - (float) extraPading), cornerRadius,
        cornerRadius, borderPaint);

    // After the content draws, the shadow room becomes the padding and overwrites any padding set
    // in XML or code on every draw, so children fit inside the card from the layout pass after the
    // first draw.
    super.onDraw(canvas);

    // 为阴影留出内边距
    setPadding(priorToXRadio, priorToYRadio, latterToXRadio, latterToYRadio);
  }
}
