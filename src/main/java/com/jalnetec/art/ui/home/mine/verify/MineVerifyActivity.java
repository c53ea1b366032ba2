/*
 * Shows the user's real-name and artist verification status and opens the matching next step when
 * a status label is tapped. initData fetches the status for ArtBean.userId, stores it in data and
 * calls initRealNameStatus, which fills the artist row through initArtistStatus only when
 * real-name verification has passed. A REFRESH_VERIFY_STATUS event fetches the status again.
 * Clicks on either status label do nothing until a successful fetch has set data.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetVerifyStatusBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.view.BoraxRoundTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineVerifyActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.realname_iv)
    ImageView realnameIv;
    @BindView(R.id.realname_tv)
    BoraxRoundTextView realnameTv;
    @BindView(R.id.artist_iv)
    ImageView artistIv;
    @BindView(R.id.artist_tv)
    BoraxRoundTextView artistTv;

    /**
     * Last status returned by a successful fetch; it is null until then, and the click handler
     * returns early while it is null.
     */
    private GetVerifyStatusBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_verify);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleTv.setText("我的认证");
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent == MessageEvent.REFRESH_VERIFY_STATUS) {
            initData();
        }
    }

    private void initData() {
        showLoading();
        API.SERVICE.getVerifyStatus(ArtBean.userId).enqueue(new Callback<GetVerifyStatusBean>() {
            @Override
            public void onResponse(Call<GetVerifyStatusBean> call, Response<GetVerifyStatusBean> response) {
                // The loading indicator is dismissed on every response and failure path, so it
                // never stays on screen after a request ends.
                dismissLoading();
                if (response.body().getResult().equals("1")) {
                    data = response.body().getData();
                    initRealNameStatus();
                } else
                    showToast(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<GetVerifyStatusBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void initRealNameStatus() {
        // Status "0" means not started, "1" passed and "2" under review; any other string leaves
        // the views untouched.
        switch (data.getRealNameIsPass()) {
            case "0":
                realnameIv.setSelected(false);
                realnameTv.setText("我要认证");
                break;
            case "1":
                realnameIv.setSelected(true);
                realnameTv.setText("已认证");
                // A disabled label no longer receives clicks, so a passed verification cannot be
                // started again.
                realnameTv.setEnabled(false);
                // The artist row is filled only after real-name has passed, so otherwise it keeps
                // its layout defaults.
                initArtistStatus();
                break;
            case "2":
                realnameIv.setSelected(false);
                realnameTv.setText("认证中");
                break;
        }
    }

    private void initArtistStatus() {
        switch (data.getArtistIsPass()) {
            case "0":
                artistIv.setSelected(false);
                artistTv.setText("我要认证");
                break;
            case "1":
                artistIv.setSelected(true);
                artistTv.setText("已认证");
                artistTv.setEnabled(false);
                break;
            case "2":
                artistIv.setSelected(false);
                artistTv.setText("认证中");
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.realname_tv, R.id.artist_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.realname_tv:
                if (data == null) return;
                // "0" opens the verification web page with the server-provided URL, "2" opens the
                // review screen, and "1" needs no action because the label is disabled.
                if (data.getRealNameIsPass().equals("0")) {
                    Intent intent = new Intent(this, VerifyWebViewActivity.class);
                    intent.putExtra("type", "realname");
                    intent.putExtra("url", data.getRealNameUrl());
                    startActivity(intent);
                }
                if (data.getRealNameIsPass().equals("2")) {
                    Intent intent = new Intent(this, VerifyCheckingActivity.class);
                    intent.putExtra("title", "实名认证");
                    startActivity(intent);
                }
                break;
            case R.id.artist_tv:
                if (data == null) return;
                // Artist verification requires a passed real-name status; any other value only
                // shows a prompt.
                if (!data.getRealNameIsPass().equals("1")) {
                    showToast("请先进行实名认证");
                    return;
                }
                if (data.getArtistIsPass().equals("0")) {
                    Intent intent = new Intent(this, VerifyWebViewActivity.class);
                    intent.putExtra("type", "artist");
                    intent.putExtra("url", data.getArtistUrl());
                    startActivity(intent);
                }
                if (data.getArtistIsPass().equals("2")) {
                    Intent intent = new Intent(this, VerifyCheckingActivity.class);
                    intent.putExtra("title", "艺术家认证");
                    startActivity(intent);
                }
                break;
        }
    }

}
