/*
 * Keeps the share values given to the constructor and passes them to the ShareUtils method of the
 * tapped target, unchanged except for the Weibo text. Each handler dismisses the dialog before
 * sharing.
 */
package com.jalnetec.art.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalnetec.art.R;
import com.jalnetec.art.utils.ShareUtils;

/**
 * 分享弹窗：微信、朋友圈、QQ、微博，选一个即分享并关闭
 */
public class ShareDialog extends Dialog {
    private Context context;
    /**
     * The four values are stored as given and none is checked, so a null reaches ShareUtils as
     * null.
     */
    private String title, subject, imageUrl, url;

    public ShareDialog(@NonNull Context context, String title, String subject, String imageUrl, String url) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.subject = subject;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        findViewById(R.id.wechat_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // WeChat chat and Moments take the same order of arguments: title, subject, image
                // URL, link.
                ShareUtils.shareToWechat(context, title, subject, imageUrl, url);
            }
        });
        findViewById(R.id.wechat_moment_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtils.shareToWechatMoment(context, title, subject, imageUrl, url);
            }
        });
        findViewById(R.id.qq_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // QQ 的参数顺序不同：标题、链接、内容、图片
                ShareUtils.shareToQQ(context, title, url, subject, imageUrl);
            }
        });
        findViewById(R.id.sina_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Weibo gets one text line of title, subject, a space and then the link. Title
                // "Spring" and subject "Oil" give "SpringOil " followed by the URL.
                ShareUtils.shareToSina(context, title + subject + " " + url, imageUrl);
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and nothing is shared.
                dismiss();
            }
        });
    }
}
