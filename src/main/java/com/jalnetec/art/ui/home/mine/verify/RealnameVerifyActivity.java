/*
 * Collects a real-name verification request (name, ID number, phone, SMS code and two ID-card
 * photos) and posts it through API.SERVICE.postRealName. Taps arrive in onViewClicked, which asks
 * for a code, opens the ISNav picker with request code 800 or 900, or runs doSubmit.
 * onActivityResult corrects each picked photo on a worker thread, uploads it with
 * ArtUtils.uploadPic and stores the returned address in pic1Url or pic2Url; doSubmit refuses to
 * post until both are set. After a successful post VerifyCheckingActivity opens, and this screen
 * stays open until a REFRESH_VERIFY_STATUS event arrives over EventBus and closes it.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.art.utils.PhotoBitmapUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.CountDownTimerUtils;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RealnameVerifyActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.get_verify_code_tv)
    BoraxRoundTextView getVerifyCodeTv;
    @BindView(R.id.v_code_et)
    EditText vCodeEt;
    @BindView(R.id.pic1_iv)
    RoundedImageView pic1Iv;
    @BindView(R.id.pic1_add_rl)
    RelativeLayout pic1AddRl;
    @BindView(R.id.pic1_container_rl)
    RelativeLayout pic1ContainerRl;
    @BindView(R.id.pic2_iv)
    RoundedImageView pic2Iv;
    @BindView(R.id.pic2_add_rl)
    RelativeLayout pic2AddRl;
    @BindView(R.id.pic2_container_rl)
    RelativeLayout pic2ContainerRl;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    /**
     * Replaced by a new instance on every successful code request, so only the latest timer is
     * referenced here.
     */
    private CountDownTimerUtils countDownTimerUtils;

    /**
     * Address returned by the upload of the ID portrait-side photo. It stays null until an upload
     * succeeds, and doSubmit stops with a toast while it is empty.
     */
    private String pic1Url;
    /**
     * Same rule as pic1Url, for the ID emblem-side photo picked with request code 900.
     */
    private String pic2Url;

    /**
     * Built once in init and reused for both photo slots: single selection, camera offered first,
     * cropping off.
     */
    ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_verify);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy. Without the pair the bus would
        // keep delivering events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * VerifyCheckingActivity posts this event when the user leaves it. Finishing here takes the
     * form off the back stack so the user does not land back on it. Other MessageEvent values are
     * ignored, and MAIN mode runs finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.REFRESH_VERIFY_STATUS) {
            finish();
        }
    }

    private void init() {
        titleTv.setText("实名认证");
        submitBtn.setText("提交");

        // The loader is set on the instance returned by getInstance each time this screen starts.
        // The picker then draws its thumbnails with Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        //配置选项
        config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.parseColor("#00000000"))
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLACK)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#000000"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                //标题
                .title("Photo")
                // 标题文字颜色
                .titleColor(Color.BLACK)
                // TitleBar背景色
                .titleBgColor(Color.WHITE)
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .allImagesText("All Images")
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                .build();
    }

    /**
     * Every bound click lands here and the view id picks the action. The numbers 800 and 900 are
     * request codes that onActivityResult matches to decide which photo slot a pick fills.
     */
    @OnClick({R.id.back_iv, R.id.get_verify_code_tv, R.id.pic1_container_rl, R.id.pic2_container_rl, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.get_verify_code_tv:
                doGetVCode();
                break;
            case R.id.pic1_container_rl:
                ISNav.getInstance().toListActivity(RealnameVerifyActivity.this, config, 800);
                break;
            case R.id.pic2_container_rl:
                ISNav.getInstance().toListActivity(RealnameVerifyActivity.this, config, 900);
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without any
     * request. For example, a valid phone with an empty code field stops at the code check, even
     * if both photos are missing. A phone that is not blank but fails ArtUtils.isCellphone is
     * rejected before the code is looked at.
     */
    private void doSubmit() {
        String realName = realNameEt.getText().toString();
        String idCard = idCardEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String vCode = vCodeEt.getText().toString();

        if (TextUtils.isEmpty(realName)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入电话号");
            return;
        }
        if (!ArtUtils.isCellphone(phone)) {
            showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pic1Url)) {
            showToast("请上传身份证头像照片");
            return;
        }
        if (TextUtils.isEmpty(pic2Url)) {
            showToast("请上传身份证国徽照片");
            return;
        }

        // Every path through the callback below calls dismissLoading, which balances this call.
        showLoading();
        // ArtBean.userId identifies the current user. The two photo values are the uploaded
        // addresses, not local paths.
        API.SERVICE.postRealName(ArtBean.userId, realName, idCard, phone, pic1Url, pic2Url, vCode).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // Only a result of "1" counts as accepted. Any other result shows the server's
                // message and leaves the form as filled, so the user can retry.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }

                showToast("实名认证申请已提交，请耐心等待");

                // The "title" extra becomes the heading of the checking screen. This activity is
                // not finished here; it waits for the event posted when that screen is left.
                Intent intent = new Intent(RealnameVerifyActivity.this, VerifyCheckingActivity.class);
                intent.putExtra("title", "实名认证");
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Applies the same blank and format checks on the phone as doSubmit, so no code is requested
     * for a number the submit would reject.
     */
    private void doGetVCode() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!ArtUtils.isCellphone(phone)) {
            showToast("请输入正确手机号");
            return;
        }

        showLoading();

        API.SERVICE.getVCode(phone, "3").enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }

                showToast("验证码已发送，请注意查收");

                // A 60000 ms span in 1000 ms steps gives 60 ticks. The timer is handed the
                // get-code view.
                countDownTimerUtils = new CountDownTimerUtils(getVerifyCodeTv, 60000L, 1000L);
                countDownTimerUtils.start();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Each branch handles one photo slot by request code. A cancelled pick (resultCode not
     * RESULT_OK) or a null intent changes nothing, so the previously uploaded address stays in
     * place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 800 && resultCode == RESULT_OK) {
            if (data != null) {
                // "result" is the list of chosen paths from the picker. With multiSelect off it
                // holds one path.
                final List<String> tempList = data.getStringArrayListExtra("result");

                final List<String> pathList = new ArrayList<>();

                showLoading();
                // The rotation correction and the upload start off the main thread. pathList is
                // filled in the same order as tempList.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (String s : tempList) {
                            // The corrected file's path, not the original pick, is what gets
                            // uploaded.
                            String amendedPath = PhotoBitmapUtils.amendRotatePhoto(s, RealnameVerifyActivity.this);
                            pathList.add(amendedPath);
                        }

                        ArtUtils.uploadPic(RealnameVerifyActivity.this, pathList, new ArtUtils.UploadPicListener() {
                            @Override
                            public void onSuccess(List<String> urlList) {
                                dismissLoading();
                                pic1Url = urlList.get(0);
                                Utils.loadImage(RealnameVerifyActivity.this, pic1Url, pic1Iv);
                                pic1AddRl.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            }
        }
        // Mirrors the 800 branch, but writes pic2Url and updates the second slot's views.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            if (data != null) {
                final List<String> tempList = data.getStringArrayListExtra("result");
                final List<String> pathList = new ArrayList<>();

                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (String s : tempList) {
                            String amendedPath = PhotoBitmapUtils.amendRotatePhoto(s, RealnameVerifyActivity.this);
                            pathList.add(amendedPath);
                        }

                        ArtUtils.uploadPic(RealnameVerifyActivity.this, pathList, new ArtUtils.UploadPicListener() {
                            @Override
                            public void onSuccess(List<String> urlList) {
                                dismissLoading();
                                pic2Url = urlList.get(0);
                                Utils.loadImage(RealnameVerifyActivity.this, pic2Url, pic2Iv);
                                pic2AddRl.setVisibility(View.GONE);
                            }
                        });
                    }
                }).start();
            }
        }
    }
}
