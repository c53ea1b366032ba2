/*
 * Shows the signed-in user's profile settings and lets the user edit them. Each time the screen
 * resumes it fetches the profile for ArtBean.userId and fills the name, sex, city, intro and
 * experience rows. The experience row is shown only when isArtist is "1". Tapping a row opens a
 * separate edit screen; the intro and experience screens get the current text and images from the
 * last fetched profile. Tapping the avatar opens a single-image picker with a square crop.
 * onActivityResult then rotates the picked file on a worker thread, uploads it, sends the first
 * returned URL as the new avatar, saves it in the stored user info and posts a change event.
 */
package com.jalnetec.art.ui.home.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetUserInfoBean;
import com.jalnetec.art.entity.UserBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.MainActivity;
import com.jalnetec.art.ui.home.mine.accountsafe.AccountSafeActivity;
import com.jalnetec.art.ui.home.mine.city.CityListActivity;
import com.jalnetec.art.ui.home.mine.shippingaddress.ShippingAddressListActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.art.utils.PhotoBitmapUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIv;
    @BindView(R.id.pic_status_tv)
    TextView picStatusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.intro_ll)
    LinearLayout introLl;
    @BindView(R.id.experience_tv)
    TextView experienceTv;
    @BindView(R.id.experience_ll)
    LinearLayout experienceLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.account_safe_tv)
    TextView accountSafeTv;
    @BindView(R.id.exit_tv)
    BoraxRoundTextView exitTv;

    /**
     * Profile from the latest successful getUserInfo response; null until the first one arrives
     * and replaced on every resume. The intro and experience clicks read it to prefill their
     * editors.
     */
    private GetUserInfoBean.DataBean data;
    /**
     * First URL returned by the upload, kept so the change-avatar request, the saved user info and
     * the reloaded image all use the same value.
     */
    private String avatarUrl;

    /**
     * Picker settings built once in init and passed to ISNav on every avatar tap.
     */
    ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binding has to come before init, because init writes to titleTv.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume, not only on create, lets the rows show changes made in the
        // edit screens after the user comes back.
        initUserInfo();
    }

    private void init() {

        titleTv.setText("设置");

        // Sets Glide as the image loader on the ISNav instance returned by getInstance, so the
        // picker shows thumbnails through Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        // One image at a time, no camera, and a crop with a 1:1 aspect at 200 by 200. Because of
        // single select, only the first uploaded URL is used later.
        config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.parseColor("#00000000"))
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#000000"))
                .backResId(R.drawable.ic_back)
                .title("Photo")
                .titleColor(Color.BLACK)
                .titleBgColor(Color.WHITE)
                .cropSize(1, 1, 200, 200)
                .allImagesText("All Images")
                .needCrop(true)
                .needCamera(false)
                .build();
    }

    private void initUserInfo() {

        // Both callbacks dismiss the loading indicator, so each way out of the request closes it.
        showLoading();
        API.SERVICE.getUserInfo(ArtBean.userId).enqueue(new Callback<GetUserInfoBean>() {
            @Override
            public void onResponse(Call<GetUserInfoBean> call, Response<GetUserInfoBean> response) {
                dismissLoading();

                // Any result other than "1" counts as a refusal: the server message is shown and
                // the rows and data keep their earlier values.
                if (!response.body().getResult().equals("1")) {

                    showToast(response.body().getMsg());
                    return;
                }

                data = response.body().getData();
                // Only "1" shows the experience row; any other value hides it with GONE so it
                // takes no space in the layout.
                if (data.getIsArtist().equals("1")) {
                    experienceLl.setVisibility(View.VISIBLE);
                } else {
                    experienceLl.setVisibility(View.GONE);
                }

                Utils.loadAvatar(SettingActivity.this, data.getHeardUrl(), avatarIv);
                nameTv.setText(data.getUserName());
                sexTv.setText(data.getUserSex());
                cityTv.setText(data.getLocation());
                introTv.setText(data.getIntroduce());
                experienceTv.setText(data.getExperience());
            }

            @Override
            public void onFailure(Call<GetUserInfoBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });

    }

    /**
     * Every clickable view on the screen is routed here, and each id gets a debouncing listener
     * from the binding class.
     */
    @OnClick({R.id.avatar_iv, R.id.back_iv, R.id.name_ll, R.id.sex_ll, R.id.city_ll, R.id.intro_ll, R.id.experience_ll, R.id.address_tv, R.id.account_safe_tv, R.id.exit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:

                // Request code 800 must match the check in onActivityResult, or the picked image
                // is ignored.
                ISNav.getInstance().toListActivity(this, config, 800);
                break;
            case R.id.back_iv:

                onBackPressed();
                break;
            case R.id.name_ll:

                startActivity(new Intent(this, EditNameActivity.class));
                break;
            case R.id.sex_ll:

                startActivity(new Intent(this, EditSexActivity.class));
                break;
            case R.id.city_ll:

                startActivity(new Intent(this, CityListActivity.class));
                break;
            case R.id.intro_ll:
                // Before the first profile fetch succeeds, data is null and the tap does nothing.
                if (data == null) return;
                Intent intent = new Intent(this, EditIntroActivity.class);
                // The editor is prefilled from the last fetched profile, and whatever it saves
                // shows up here after the next resume fetch.
                intent.putExtra("content", data.getIntroduce());
                intent.putExtra("images", data.getIntroduceImages());
                startActivity(intent);
                break;
            case R.id.experience_ll:
                // Uses the same "content" and "images" keys as the intro editor, filled from the
                // experience fields instead.
                Intent experienceIntent = new Intent(this, EditExperienceActivity.class);
                experienceIntent.putExtra("content", data.getExperience());
                experienceIntent.putExtra("images", data.getExperienceImages());
                startActivity(experienceIntent);
                break;
            case R.id.address_tv:

                startActivity(new Intent(this, ShippingAddressListActivity.class));
                break;
            case R.id.account_safe_tv:

                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.exit_tv:
                // Saved user info is cleared first, so it is already gone when the open screens
                // are finished and MainActivity is started again.
                ArtUtils.clearUserInfo(this);

                finishAllActivities();
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 800 with an OK result and an intent; a cancelled pick does
        // nothing. Here data is the result intent, not the profile field of the same name.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the selected paths under the key "result".
            final List<String> tempList = data.getStringArrayListExtra("result");
            final List<String> pathList = new ArrayList<String>();

            showLoading();
            // Rotation correction and the upload start on a new thread, so file work stays off the
            // main thread. The loading indicator shown just before is dismissed only in the
            // change-avatar callbacks.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (String in : tempList) {

                        // Each picked path is replaced by the path that amendRotatePhoto returns,
                        // and the order of tempList is kept.
                        String out = PhotoBitmapUtils.amendRotatePhoto(in, SettingActivity.this);
                        pathList.add(out);
                    }

                    ArtUtils.uploadPic(SettingActivity.this, pathList, new ArtUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(List<String> picUrls) {

                            // Only the first URL is used, which fits the single-select picker.
                            avatarUrl = picUrls.get(0);
                            API.SERVICE.postChangeAvatar(ArtBean.userId, avatarUrl).enqueue(new Callback<BaseBean>() {
                                @Override
                                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                    dismissLoading();

                                    // A refused change shows the server message and keeps the old
                                    // avatar.
                                    if (!response.body().getResult().equals("1")) {
                                        showToast(response.body().getMsg());
                                        return;
                                    }
                                    showToast("修改头像成功");

                                    // The stored user info is updated as well, so screens that
                                    // read it see the new avatar. The MessageEvent that follows
                                    // tells subscribers to refresh.
                                    UserBean.DataBean info = ArtUtils.getUserInfo(SettingActivity.this);
                                    info.setHeardUrl(avatarUrl);
                                    ArtUtils.saveUserInfo(SettingActivity.this, info);

                                    EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
                                    // The new image is loaded straight from avatarUrl rather than
                                    // by fetching the profile again.
                                    Utils.loadAvatar(SettingActivity.this, avatarUrl, avatarIv);
                                }

                                @Override
                                public void onFailure(Call<BaseBean> call, Throwable t) {
                                    dismissLoading();
                                    showToast(getString(R.string.network_error));
                                }
                            });
                        }
                    });

                }
            }).start();

        }
    }

}
