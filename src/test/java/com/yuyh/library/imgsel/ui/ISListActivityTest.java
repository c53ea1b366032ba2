package com.yuyh.library.imgsel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.jalnetec.art.Pictures;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ISListActivityTest {
    @Test
    public void aSinglePickAnswersAtOnceWithTheCentreCroppedToTheAskedSize() {
        // A 300x100 picture: red, blue in the middle third, red.
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) wide.setPixel(x, y, Color.BLUE);
        }
        Pictures.write("wide.jpg", wide);
        Activity caller = Robolectric.setupActivity(Activity.class);
        ISNav.getInstance().init((context, path, imageView) -> { });
        ISListConfig config = new ISListConfig.Builder().multiSelect(false).needCrop(true).cropSize(1, 1, 200, 200).build();
        ISNav.getInstance().toListActivity(caller, config, 800);
        ISListActivity picker = Pictures.tap(Pictures.start(Pictures.open(caller)), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        String path = shadowOf(picker).getResultIntent().getStringArrayListExtra("result").get(0);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // Its left edge is the blue middle: the red thirds were cut off.
        int edge = cropped.getPixel(3, 100);
        assertEquals(0, Color.red(edge) / 64);
        assertEquals(3, Color.blue(edge) / 64);
    }
}
