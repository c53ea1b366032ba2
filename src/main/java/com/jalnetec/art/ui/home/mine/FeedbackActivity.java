/*
 * Lets the user type feedback and send it to the server. ButterKnife binds the views and routes
 * the back and submit clicks to onViewClicked. Submitting trims the text, refuses empty input,
 * shows a loading indicator and posts the text with ArtBean.userId. On result "1" it thanks the
 * user and finishes; on a server error or a failed call it stays open with the text intact.
 */
package com.jalnetec.art.ui.home.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.lib.activity.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's feedback text (user/feedback) and closes once the server has it.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        titleTv.setText("意见反馈");
    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.submit_tv:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Trimmed first, so input made only of spaces counts as empty.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // Loading is shown only after the text passes validation, and each callback path hides it
        // again.
        showLoading();
        API.SERVICE.postFeedBack(ArtBean.userId, content).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    // The screen stays open with the typed text, so the user can send it again.
                    return;
                }
                showToast("感谢您的反馈");
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A failed call shows no message; the indicator is just dismissed.
                dismissLoading();
            }
        });
    }
}
