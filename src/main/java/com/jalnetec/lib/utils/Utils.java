/*
 * Static helpers shared by the library: toasts through ToastUtils, a cached font from assets, and
 * dp to px conversion. Image loads go through Glide and are dropped when the page is already gone.
 * Strings are stored in one private SharedPreferences file.
 */
package com.jalnetec.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 常用工具：提示、字体、尺寸、图片加载、本地存储
 */
public class Utils {

    /**
     * Number font in the assets, loaded once and shared by every text view that shows figures.
     */
    private static Typeface numberFont;

    /**
     * The single preferences file that both saveSharedPreferences and getSharedPreferences use.
     */
    private static final String PREFERENCES = "borax";

    public static void showToast(Context context, CharSequence message) {
        ToastUtils.showShortToast(context, message);
    }

    public static void showToast(Context context, int message) {
        ToastUtils.showShortToast(context, message);
    }

    /**
     * 数字字体
     */
    public static void setNumberFont(Context context, TextView textView) {
        // Read from the assets on first use only; any context works, since only its assets are
        // read.
        if (numberFont == null) {
            numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/number.ttf");
        }
        textView.setTypeface(numberFont);
    }

    /**
     * dp 转 px，四舍五入：密度 3 时 13dp 为 39px
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of cutting off: at
        // density 1.5, 3dp gives 4.5+0.5, so 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide refuses to start a load for a destroyed activity, so the request is dropped before
        // it reaches Glide.
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Avatars go into circle views, which draw only a still bitmap: no animation, no cross-fade.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().dontAnimate()).into(imageView);
    }

    /**
     * 页面已关闭（或碎片已脱离）：迟到的图片加载直接丢弃
     */
    private static boolean isGone(Context context) {
        // && binds tighter than ||, so a null context returns true first; a context that is not an
        // Activity, such as the application, never counts as gone.
        return context == null || context instanceof Activity && ((Activity) context).isDestroyed();
    }

    public static void saveSharedPreferences(Context context, String key, String value) {
        // apply writes to disk in the background, but a read straight afterwards already sees the
        // new value in memory.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * @return 保存的值，没有时为 ""
     */
    public static String getSharedPreferences(Context context, String key) {
        // Because the default is "", a missing key and a stored empty string read the same.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}
