/*
 * Shows a dialog after a successful publish, offering four share buttons and a confirm button.
 * Each share button passes the title, text, image URL and the data's share URL to ShareUtils, in
 * the argument order each share target takes. Confirm dismisses the dialog and posts
 * PUBLISH_SUCCESS, which the publishing screen uses to close.
 */
package com.jalnetec.art.ui.home.mine.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.PublishArtworkBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ShareUtils;
import com.jalnetec.lib.view.BoraxRoundButton;

import org.greenrobot.eventbus.EventBus;

public class PublishSuccessDialog extends Dialog {
    private String title, text, imageUrl;
    private ImageView wechatIv;
    private ImageView wechatMomentIv;
    private ImageView qqIv;
    private ImageView sinaIv;
    private BoraxRoundButton confirmBtn;
    private Context context;
    private PublishArtworkBean.DataBean data;

    /**
     * Stores the share values for the click listeners; onCreate reads none of them until a button
     * is pressed.
     */
    public PublishSuccessDialog(@NonNull Context context, PublishArtworkBean.DataBean data, String title, String text, String imageUrl) {
        super(context, R.style.dialog);
        this.context = context;
        this.data = data;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public PublishSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_success_dialog);
        // Together with the empty onBackPressed, this stops outside touches and the back key from
        // closing the dialog, so confirm is its only way out.
        setCanceledOnTouchOutside(false);
        wechatIv = findViewById(R.id.wechat_iv);
        wechatMomentIv = findViewById(R.id.wechat_moment_iv);
        qqIv = findViewById(R.id.qq_iv);
        sinaIv = findViewById(R.id.sina_iv);
        confirmBtn = findViewById(R.id.confirm_btn);
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWechat(context, title, text, imageUrl, data.getShareUrl());
            }
        });
        wechatMomentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareToWechatMoment(context, title, text, imageUrl, data.getShareUrl());
            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareToQQ(context, title, data.getShareUrl(), text, imageUrl);
            }
        });
        sinaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sina gets one combined string: the title and text joined with no gap, then a
                // space and the share URL.
                ShareUtils.shareToSina(context, title + text + " " + data.getShareUrl(), imageUrl);
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the event is posted, so it is already closed when
                // the publishing screen finishes.
                dismiss();
                EventBus.getDefault().post(MessageEvent.PUBLISH_SUCCESS);
            }
        });
    }

    @Override
    public void onBackPressed() {
    }
}
