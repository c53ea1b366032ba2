/*
 * Shows verification terms from the "url" extra in a WebView, with an agree toggle, a refuse
 * button and a submit button. Submit opens a form only while the toggle is selected: "realname" in
 * the "type" extra opens RealnameVerifyActivity, and any other value opens ArtistVerifyActivity.
 * The activity stays beneath the form and finishes when REFRESH_VERIFY_STATUS arrives over
 * EventBus, which VerifyCheckingActivity posts when it is left.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyWebViewActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.refuse_btn)
    BoraxRoundButton refuseBtn;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    /**
     * Address of the terms page, read from the "url" extra in onCreate before init loads it.
     */
    String url;

    /**
     * Selects which form submit opens. Only an exact "realname" match opens the real-name form.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_web_view);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().register(this);

        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishing on this event keeps the terms page from reappearing after the user leaves the
     * checking screen. Other event values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_VERIFY_STATUS) {
            finish();
        }
    }

    private void init() {
        titleTv.setText("我的认证");

        webView.loadUrl(url);
        //设置是否可以执行JavaScript 脚本
        webView.getSettings().setJavaScriptEnabled(true);

        //是否使用广泛的视口标记
        webView.getSettings().setUseWideViewPort(true);

        //是否允许WebView访问文件
        webView.getSettings().setAllowFileAccess(true);

        //是否支持缩放
        webView.getSettings().setSupportZoom(true);

        //内容缩放至屏幕宽度
        webView.getSettings().setLoadWithOverviewMode(true);

        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //启用DOM storage
        webView.getSettings().setDomStorageEnabled(true);

        //链接在WebView内部加载
        webView.setWebViewClient(new WebViewClient());
    }

    @OnClick({R.id.back_iv, R.id.agree_tv, R.id.refuse_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.agree_tv:
                // The selected state serves as the checkbox: each tap flips it, and submit reads
                // it.
                agreeTv.setSelected(!agreeTv.isSelected());
                break;
            // Refusing just leaves the screen, exactly like the back arrow.
            case R.id.refuse_btn:
                onBackPressed();
                break;
            case R.id.submit_btn:
                // Without the toggle selected, submit only shows a toast asking the user to accept
                // the terms.
                if (agreeTv.isSelected()) {
                    if (type.equals("realname"))
                        startActivity(new Intent(this, RealnameVerifyActivity.class));
                    else
                        startActivity(new Intent(this, ArtistVerifyActivity.class));
                } else
                    showToast("请同意认证条款");
                break;
        }
    }
}
