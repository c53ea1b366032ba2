/*
 * Checks whether the active network is usable and tells the user through toasts: a notice when the
 * connection is mobile data, and an error toast when nothing is available.
 */
package com.jalnetec.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnetec.lib.R;

public class NetworkUtil {
    /**
     * 判断网络
     *
     * @param context 上下文
     * @return 结果
     */
    public static boolean isAvaliable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean availabled = false;
        NetworkInfo info = null;
        if (manager != null) {
            info = manager.getActiveNetworkInfo();
        }
        // A missing connectivity service is treated like having no active network, so the method
        // returns false.
        if (info != null && info.isAvailable()) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                Utils.showToast(context, R.string.network_mobile);
            }
            availabled = true;
        }
        if (!availabled) {
            Utils.showToast(context, R.string.network_error);
        }
        return availabled;
    }
}
