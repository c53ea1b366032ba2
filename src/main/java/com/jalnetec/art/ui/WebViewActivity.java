/*
 * Reads the "title" and "url" extras once in onCreate, shows the title in the bar and loads the
 * page into the bound WebView. The back icon routes through onBackPressed.
 */
package com.jalnetec.art.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.lib.activity.base.BaseActivity;

/**
 * A web page under a title bar: the "title" and "url" extras. Links open inside the page.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    protected ImageView backIv;
    @BindView(R.id.title_tv)
    protected TextView titleTv;
    @BindView(R.id.web_view)
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        webView.setWebViewClient(new WebViewClient());
        titleTv.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        // Delegates to onBackPressed, so the icon and the system back key act the same.
        onBackPressed();
    }
}
