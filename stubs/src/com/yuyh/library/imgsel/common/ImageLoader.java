/*
 * Stand-in for ImgSel's image loader hook (com.yuyh.library.imgsel.common.ImageLoader), which no
 * registry serves: the app hands ISNav one, and the picker shows every picture through it.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
