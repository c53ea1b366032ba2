/*
 * Shows a waiting screen after a verification request, titled with the caller's "title" extra.
 * Leaving it posts REFRESH_VERIFY_STATUS so the subscribed verification screens beneath it finish.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class VerifyCheckingActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_checkging);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");

        titleTv.setText(title);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Both the back arrow and the system back key come through here, so the event is posted after
     * each way of leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(MessageEvent.REFRESH_VERIFY_STATUS);
    }
}
