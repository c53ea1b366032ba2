/*
 * Shares content through ShareSDK to WeChat friends, WeChat Moments, QQ or Sina Weibo. Each method
 * fills a ShareParams, looks up the platform by name and sets a listener that toasts success or
 * failure and ignores cancellation. It then calls share. The "分享中" toast comes right after share
 * returns, so it appears before either result toast.
 */
package com.jalnetec.art.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnetec.lib.utils.ToastUtils;
import com.jalnetec.lib.utils.Utils;

import java.util.HashMap;

public class ShareUtils {
    /**
     * Shared as a web page: imageUrl becomes the image and titleUrl the page link.
     */
    public static void shareToWechat(Context context, String title, String text, String imageUrl, String titleUrl){

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(titleUrl);

        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is attached before share is called, so the result of this share reaches it.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功");
            }

            @Override
            public void onError(Platform plat, int i, Throwable t) {
                ToastUtils.showShortToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform plat, int i) {

            }
        });
        weChat.share(sp);

        // Shown as soon as share is called, without waiting for the listener.
        Utils.showToast(context,"分享中");
    }

    /**
     * Same parameters and web-page share as shareToWechat, sent to WeChat Moments instead of a
     * friend.
     */
    public static void shareToWechatMoment(Context context, String title, String text, String imageUrl, String titleUrl){

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(titleUrl);

        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功");
            }

            @Override
            public void onError(Platform plat, int i, Throwable t) {
                ToastUtils.showShortToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform plat, int i) {

            }
        });
        weChat.share(sp);

        Utils.showToast(context,"分享中");
    }

    /**
     * The parameter order differs from the WeChat methods: titleUrl comes second here, not last.
     * No share type is set, and the link goes through setTitleUrl rather than setUrl.
     */
    public static void shareToQQ(Context context, String title, String titleUrl, String text, String imageUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setText(text);
        sp.setImageUrl(imageUrl);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功");
            }

            @Override
            public void onError(Platform plat, int i, Throwable t) {
                ToastUtils.showShortToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform plat, int i) {

            }
        });
        qq.share(sp);

        Utils.showToast(context,"分享中");
    }

    /**
     * Only text and image are sent. There is no title or link parameter, so any link has to be
     * written into text.
     */
    public static void shareToSina(Context context, String text, String imageUrl){

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setImageUrl(imageUrl);

        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功");
            }

            @Override
            public void onError(Platform plat, int i, Throwable t) {
                ToastUtils.showShortToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform plat, int i) {

            }
        });
        sina.share(sp);

        Utils.showToast(context,"分享中");
    }
}
