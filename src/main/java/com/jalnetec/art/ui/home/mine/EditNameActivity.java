/*
 * Lets the user change their nickname. The text box starts with the name from the locally stored
 * user info, and saving posts the new name to the server. Only a result of "1" counts as success.
 * After that, the stored user info is updated, a CHANGE_USER_INFO event is posted so other screens
 * can refresh, and the screen closes.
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
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.content_et)
    EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        titleTv.setText("昵称");
        // Starts with the stored name, so saving unchanged text resends the same name.
        contentEt.setText(ArtUtils.getUserInfo(this).getUserName());
    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.save_tv:
                doSave();
                break;
        }
    }

    private void doSave() {
        // Final so the response callback can write this exact string into the stored user info.
        final String nameStr = contentEt.getText().toString();
        // An empty name is rejected here with a prompt, and no request is sent.
        if(TextUtils.isEmpty(nameStr)) {
            showToast("请输入昵称");
            return;
        }
        showLoading();
        API.SERVICE.postChangeName(ArtBean.userId, nameStr).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if(!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("修改成功");
                // The local info changes only after the server accepts the name, so a refused save
                // leaves the stored name as it was.
                UserBean.DataBean userInfo = ArtUtils.getUserInfo(EditNameActivity.this);
                userInfo.setUserName(nameStr);
                ArtUtils.saveUserInfo(EditNameActivity.this, userInfo);
                // Posted after saving, so listeners that reread the stored user info see the new
                // name.
                EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On failure nothing is saved, the error is shown and the screen stays open.
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }
}
