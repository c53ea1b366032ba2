/*
 * Sets the user's sex with a single tap. Each of the two options sends its own fixed value to the
 * server straight away, with no separate save step. On a result of "1" it posts CHANGE_USER_INFO
 * and closes; any other result shows the server's message and keeps the screen open. No locally
 * stored user info is updated here.
 */
package com.jalnetec.art.ui.home.mine;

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
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditSexActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.man_tv)
    TextView manTv;
    @BindView(R.id.woman_tv)
    TextView womanTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sex);
        ButterKnife.bind(this);
        titleTv.setText("性别");
    }

    /**
     * Tapping an option saves at once, so the two option views act as the submit buttons.
     */
    @OnClick({R.id.back_iv, R.id.man_tv, R.id.woman_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.man_tv:
                doSave("男");
                break;
            case R.id.woman_tv:
                doSave("女");
                break;
        }
    }

    private void doSave(String sex) {
        showLoading();
        API.SERVICE.postChangeSex(ArtBean.userId, sex).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // Any result other than "1" is a refusal: the server's message is shown and the
                // user can pick again.
                if(!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("修改成功");
                // Listeners are told to refresh the user info, since this screen writes nothing
                // locally.
                EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On failure the spinner is hidden and the error shown, and the user can tap again.
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }
}
