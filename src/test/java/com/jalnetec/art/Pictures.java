package com.jalnetec.art;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Pictures on the device's storage and the picker that lists them, as a user meets them. */
public final class Pictures {
    /** Writes the picture as a JPEG into the device's Pictures folder, where the picker looks. */
    public static File write(String name, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Opens the picker that the caller started, with the storage permission granted. */
    public static ShadowActivity.IntentForResult open(Activity caller) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** Taps the pictures at these places of the picker's grid. */
    public static ISListActivity tap(ISListActivity picker, int... positions) {
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        return picker;
    }

    public static ISListActivity start(ShadowActivity.IntentForResult request) {
        return Robolectric.buildActivity(ISListActivity.class, request.intent).setup().get();
    }

    /** Confirms the picker's choice and hands its answer back to the caller. */
    public static void confirm(Activity caller, ShadowActivity.IntentForResult request, ISListActivity picker) {
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        answer(caller, request, picker);
    }

    /** Hands the picker's answer back to the caller (a single choice answers on the tap). */
    public static void answer(Activity caller, ShadowActivity.IntentForResult request, ISListActivity picker) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The first view of the type (a TextView whose text starts with the prefix, if given). */
    public static <T extends View> T find(View view, Class<T> type, String prefix) {
        if (type.isInstance(view) && (prefix == null || ((TextView) view).getText().toString().startsWith(prefix))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, prefix);
                if (found != null) return found;
            }
        }
        return null;
    }
}
