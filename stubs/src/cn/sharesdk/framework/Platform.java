/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform, which no registry serves. share() looks up the
 * platform's client app on the device; with the client installed it hands the share to it as an
 * ACTION_SEND text (title, text and link) and reports complete, otherwise it reports the error. As the
 * real service answers later, the answer reaches the listener after share() has returned, posted to
 * the main thread. The real SDK finds the application context by itself (MobSDK); this
 * stand-in takes it from MyApplication.getAppContext(), the app's own global context, and reports an
 * error when there is none yet.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jalnetec.art.application.MyApplication;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    /** Action code the listener receives for a share. */
    private static final int ACTION_SHARE = 9;

    private final String clientPackage;
    private PlatformActionListener listener;

    Platform(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Exception error = null;
        try {
            Context context = MyApplication.getAppContext();
            if (context == null) {
                throw new IllegalStateException("no application context yet");
            }
            // Throws NameNotFoundException when the client app is not installed.
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            String link = params.shareType == SHARE_WEBPAGE ? params.url : params.titleUrl;
            if (link == null) {
                link = params.imageUrl;
            }
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setPackage(clientPackage)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, params.title)
                    .putExtra(Intent.EXTRA_TEXT, params.text + (link == null ? "" : " " + link))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            error = e;
        }
        final Throwable failure = error;
        final PlatformActionListener answer = listener;
        if (answer != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (failure != null) {
                        answer.onError(Platform.this, ACTION_SHARE, failure);
                    } else {
                        answer.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                    }
                }
            });
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
