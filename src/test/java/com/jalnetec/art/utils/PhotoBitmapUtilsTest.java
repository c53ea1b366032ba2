/*
 * Writes a sideways test picture and checks PhotoBitmapUtils.amendRotatePhoto. Without an EXIF
 * orientation the path comes back unchanged. With a 90° tag it returns a new path whose pixels are
 * turned. NATIVE graphics mode makes the bitmaps hold real pixels.
 */
package com.jalnetec.art.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;

import com.jalnetec.art.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBitmapUtilsTest {
    @Test
    public void turnsAPhotoUprightByItsExifOrientationAndLeavesAnUprightOneAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Shot sideways: 80x40 with the top (red) at the left; EXIF says turn it 90° clockwise.
        Bitmap shot = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        // The 20 red columns at the left mark the picture's top.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 40; y++) shot.setPixel(x, y, Color.RED);
        }
        String path = Pictures.write("sideways.jpg", shot).getPath();
        // With no orientation tag the same path comes back.
        assertEquals(path, PhotoBitmapUtils.amendRotatePhoto(path, context));

        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        String upright = PhotoBitmapUtils.amendRotatePhoto(path, context);

        assertNotEquals(path, upright);
        Bitmap turned = BitmapFactory.decodeFile(upright);
        // Turning 80x40 by 90° clockwise gives 40 wide and 80 tall, and the left red strip becomes
        // the top 20 rows.
        assertEquals(40, turned.getWidth());
        assertEquals(80, turned.getHeight());
        // JPEG is lossy, so channels are compared coarsely: a value divided by 64 giving 3 means
        // it is at least 192.
        assertEquals(3, Color.red(turned.getPixel(20, 5)) / 64);
        assertEquals(3, Color.blue(turned.getPixel(20, 70)) / 64);
    }
}
