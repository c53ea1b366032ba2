/*
 * Fills the inherited web view with the about page. It shows a loading indicator, asks the server
 * for system info, stores the about address in the shared ArtBean.aboutUsUrl, and loads that
 * address.
 */
package com.jalnetec.art.ui.home;

import android.os.Bundle;

import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetSystemInfoBean;
import com.jalnetec.art.ui.WebViewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The about page: the web page whose address system/info gives as aboutUsUrl.
 */
public class AboutUsActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTv.setText("关于我们");

        showLoading();
        // The address is fetched each time the screen opens, not reused from ArtBean.
        API.SERVICE.getSystemInfo(ArtBean.userId).enqueue(new Callback<GetSystemInfoBean>() {
            @Override
            public void onResponse(Call<GetSystemInfoBean> call, Response<GetSystemInfoBean> response) {
                dismissLoading();
                // On a server error the message is toasted and the web view stays empty.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                ArtBean.aboutUsUrl = response.body().getData().getAboutUsUrl();
                webView.loadUrl(ArtBean.aboutUsUrl);
            }

            @Override
            public void onFailure(Call<GetSystemInfoBean> call, Throwable t) {
                // A failure only hides the indicator, leaving a blank page with no message.
                dismissLoading();
            }
        });
    }
}
