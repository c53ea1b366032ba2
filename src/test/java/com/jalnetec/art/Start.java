/*
 * Launches MainActivity against the local server that ServerTest starts, at a 360×640dp xhdpi
 * screen. Once the first list row shows its picture, it prints every visible text top-down through
 * the view tree. It then draws the decor view into target/screen.png.
 */
package com.jalnetec.art;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the server stand-in on loopback, then the launcher under Robolectric.
 * Once the first page is in, it prints the texts on the screen and draws it into target/screen.png.
 * Surefire runs it only when asked: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("art server on " + server.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        ListView list = main.findViewById(R.id.list_view);
        // Waits for both a row and its loaded image, so the saved picture includes it rather than
        // an empty frame.
        waitFor(() -> list.getChildCount() > 0 && ((ImageView) list.getChildAt(0).findViewById(R.id.image_iv)).getDrawable() != null);
        System.out.println("--- screen texts ---");
        print(screen);
        // NATIVE graphics mode lets draw produce real pixels; the bitmap takes the decor view's
        // size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- picture: target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") ---");
    }

    private static void print(View view) {
        // Skips hidden views and views with no part inside the window.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint in brackets; a view with no hint either gives
            // "[null]", which is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) System.out.println(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
