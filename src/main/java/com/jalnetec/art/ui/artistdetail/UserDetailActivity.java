/*
 * Shows a user's profile header and hosts IntroFragment for the same user below it. The id comes
 * from the launching intent's "id" extra. onCreate binds the views, then init swaps in a fresh
 * IntroFragment and requests the user info. The info callback fills the avatar, name, location and
 * real-name badge, so the fragment and the header both depend on that one id.
 */
package com.jalnetec.art.ui.artistdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.GetUserInfoBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDetailActivity extends BaseActivity {

    /**
     * User id read from the "id" extra; null if the extra is absent, and passed as is to both
     * requests.
     */
    private String id;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.real_name_verify_iv)
    ImageView realNameVerifyIv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        // The id must be read before init, which hands it to the fragment and to the info request.
        id = getIntent().getStringExtra("id");
        init();
    }

    private void init(){
        // One transaction removes any restored fragments and adds the new one, so after commit the
        // container holds a single IntroFragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the manager has restored the old fragment; it goes before the new one comes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) transaction.remove(fragment);
        IntroFragment introFragment = IntroFragment.newInstance(id);
        transaction.add(R.id.container_fl, introFragment);
        transaction.show(introFragment);
        transaction.commit();
        initData();
    }

    private void initData() {
        API.SERVICE.getUserInfo(id).enqueue(new Callback<GetUserInfoBean>() {
            @Override
            public void onResponse(Call<GetUserInfoBean> call, Response<GetUserInfoBean> response) {
                // For a result other than "1", the message is toasted and the header views keep
                // whatever the layout gave them.
                if(!response.body().getResult().equals("1")){
                    showToast(response.body().getMsg());
                    return;
                }
                GetUserInfoBean.DataBean dataBean = response.body().getData();
                Utils.loadAvatar(UserDetailActivity.this, dataBean.getHeardUrl(), avatarIv);
                nameTv.setText(dataBean.getUserName());
                locationTv.setText(dataBean.getLocation());
                // The badge is hidden first and shown only when the real-name flag equals "1"; any
                // other value leaves it hidden.
                realNameVerifyIv.setVisibility(View.GONE);
                if(dataBean.getIsRealName().equals("1")){
                    realNameVerifyIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoBean> call, Throwable t) {
                // A failed request is reported here and posts REFRESH_ARTIST on the default
                // EventBus; the header keeps its inflated contents.
                showToast(getString(R.string.network_error));
                EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
            }
        });
    }

    /**
     * The back arrow behaves like the system back button.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
