/*
 * Builds each custom view with attributes from Robolectric's attribute-set builder and draws it
 * into a bitmap of a set size. The test then samples a pixel deep inside for the fill and one at
 * the edge for the border. NATIVE graphics mode is what makes the bitmap hold real drawn pixels.
 */
package com.jalnetec.lib.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.jalnetec.art.view.DashView;
import com.jalnetec.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoraxViewsTest {

    /**
     * An activity serves as the context, and its theme is set in the test before any view is
     * built.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view would ask for, so the pixel
        // positions below are fixed.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void viewsDrawTheFillAndBorderOfTheirAttributes() {
        activity.setTheme(R.style.AppTheme);
        AttributeSet textAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bg_color, "#FF0000")
                .addAttribute(R.attr.border_width, "4px")
                .addAttribute(R.attr.border_color, "#0000FF")
                .build();
        Bitmap text = draw(new BoraxRoundTextView(activity, textAttrs), 100, 50);
        assertEquals(Color.RED, text.getPixel(50, 25));
        // At x = 2 the pixel lies inside the 4px border.
        assertEquals(Color.BLUE, text.getPixel(2, 25));

        // The button reads other attribute names for its border (borderWidth, borderColor) than
        // the text view does.
        AttributeSet buttonAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bg_color, "#00FF00")
                .addAttribute(R.attr.cornersRadius, "10px")
                .addAttribute(R.attr.borderWidth, "4px")
                .addAttribute(R.attr.borderColor, "#0000FF")
                .build();
        Bitmap button = draw(new BoraxRoundButton(activity, buttonAttrs), 100, 50);
        assertEquals(Color.GREEN, button.getPixel(50, 25));
        // The point (50, 2) is in the top border, away from the 10px-rounded corners.
        assertEquals(Color.BLUE, button.getPixel(50, 2));

        // Default shadow radius 9 leaves 10px on the left and top, 12px on the right and bottom.
        AttributeSet layoutAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bg_color, "#FFFF00")
                .addAttribute(R.attr.border_width, "4px")
                .addAttribute(R.attr.border_color, "#0000FF")
                .build();
        Bitmap layout = draw(new BoraxShaderLinearLayoutWithPadding(activity, layoutAttrs), 100, 60);
        assertEquals(Color.YELLOW, layout.getPixel(50, 30));
        // With the 10px left padding and a 4px border, the border covers x = 10 to 13, so x = 12
        // falls in it.
        assertEquals(Color.BLUE, layout.getPixel(12, 30));

        // The dashed line runs down the middle: 20px dash, then a 10px gap.
        Bitmap dash = draw(new DashView(activity, null), 40, 100);
        // A y of 5 falls in the first dash (0 to 20) and a y of 25 in the gap (20 to 30).
        assertEquals(Color.parseColor("#EAEAEA"), dash.getPixel(13, 5));
        assertEquals(Color.TRANSPARENT, dash.getPixel(13, 25));
    }
}
