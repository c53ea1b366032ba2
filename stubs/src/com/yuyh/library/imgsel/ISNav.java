/*
 * Stand-in for ImgSel's entry point (com.yuyh.library.imgsel.ISNav), which no registry serves: one
 * shared instance keeps the image loader and opens the picker for a result.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static ISNav instance;

    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Shows a picture through the loader given to init. */
    public void displayImage(Context context, String path, ImageView imageView) {
        imageLoader.displayImage(context, path, imageView);
    }

    /**
     * Opens the picker; it answers RESULT_OK with the chosen paths as the "result" string list.
     */
    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
