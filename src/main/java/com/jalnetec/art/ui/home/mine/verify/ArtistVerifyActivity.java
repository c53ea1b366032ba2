/*
 * Collects a text description and exactly nine uploaded pictures, then posts them as an artist
 * verification request. Pictures chosen in the ISNav picker (request code 800) are
 * rotation-corrected and uploaded on a background thread, and the paths the upload returns are
 * appended to picList. initPicFl rebuilds the thumbnail grid from picList after every change, and
 * doSubmit sends picList joined with commas together with the description. The screen closes
 * itself when a REFRESH_VERIFY_STATUS event arrives on the EventBus, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.jalnetec.lib.view.FlowLayout;
import com.bumptech.glide.Glide;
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

public class ArtistVerifyActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    /**
     * Picker settings built once in init; maxNum and multiSelect are overwritten just before each
     * launch so the picker only offers the slots still free.
     */
    ISListConfig config;

    /**
     * Uploaded picture paths in display order; the grid, the delete indexes and the submit payload
     * all come from this list, and submitting needs exactly nine entries.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_verify);
        // Binding must come before init, which writes to titleTv and submitBtn and fills
        // picContainerFl.
        ButterKnife.bind(this);
        // Registration lets onEvent receive MessageEvents; it must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the refresh-status event closes this screen; any other event is ignored.
        if (messageEvent == MessageEvent.REFRESH_VERIFY_STATUS) {
            finish();
        }
    }

    private void init() {
        titleTv.setText("上传作品");
        submitBtn.setText("提交");
        // The picker draws its thumbnails through this loader, so it is installed before any
        // picker launch.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        config = new ISListConfig.Builder()
                .multiSelect(true)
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
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
        // picList is empty at this point, so the first build shows only the add tile.
        initPicFl();
    }

    private void initPicFl() {
        // The grid is rebuilt from scratch each time, so each delete listener's captured index
        // always matches the current picList.
        picContainerFl.removeAllViews();
        // side length of a thumbnail, three per row
        int size = (Utils.getScreenWidth(this) - Utils.dip2px(this, 13) * 2 - 60) / 3;
        for (int i = 0; i < picList.size(); i++) {
            String path = picList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.pic_layout, picContainerFl, false);
            RelativeLayout containerRl = view.findViewById(R.id.container_rl);
            ImageView imageIv = view.findViewById(R.id.image_iv);
            ImageView deleteIv = view.findViewById(R.id.delete_iv);
            ViewGroup.LayoutParams params = containerRl.getLayoutParams();
            params.width = size;
            params.height = size;
            containerRl.setLayoutParams(params);
            ViewGroup.LayoutParams imageParams = imageIv.getLayoutParams();
            imageParams.width = size;
            imageParams.height = size;
            imageIv.setLayoutParams(imageParams);
            Utils.loadImage(this, path, imageIv);
            // Removing by this index is correct only because initPicFl runs right after each
            // removal, which re-numbers every remaining tile.
            final int finalI = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picList.remove(finalI);
                    initPicFl();
                }
            });
            picContainerFl.addView(view);
        }
        // The add tile appears only while there is room; with nine pictures the grid shows
        // thumbnails only.
        if (picList.size() < 9) {
            View view = LayoutInflater.from(this).inflate(R.layout.pic_add_layout, picContainerFl, false);
            ImageView imageIv = view.findViewById(R.id.image_iv);
            ViewGroup.LayoutParams imageParams = imageIv.getLayoutParams();
            imageParams.width = size;
            imageParams.height = size;
            imageIv.setLayoutParams(imageParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 6 pictures already in picList the picker allows at most 3
                    // more, so the total cannot pass nine.
                    config.maxNum = 9 - picList.size();
                    config.multiSelect = true;
                    ISNav.getInstance().toListActivity(ArtistVerifyActivity.this, config, 800);
                }
            });
            picContainerFl.addView(view);
        }
    }

    @OnClick({R.id.back_iv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        String content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("描述一下您的擅长领域或您想跟我们说的话");
            return;
        }
        // With the add tile capped at nine, this check passes only when the grid is full.
        if (picList.size() != 9) {
            showToast("请上传9张作品");
            return;
        }
        // Example: ["a", "b"] builds "a,b," and the substring trims it to "a,b"; picList has nine
        // entries here, so path is never empty when trimmed.
        String path = "";
        for (String p : picList)
            path += p + ",";
        path = path.substring(0, path.length() - 1);
        API.SERVICE.postArtistInfo(ArtBean.userId, content, path).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A result of "1" counts as success and opens the checking screen; any other
                // result shows the server's message.
                if (response.body().getResult().equals("1")) {
                    showToast("您的信息已提交，请耐心等待");
                    Intent intent = new Intent(ArtistVerifyActivity.this, VerifyCheckingActivity.class);
                    intent.putExtra("title", "艺术家认证");
                    startActivity(intent);
                } else
                    showToast(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 800 is the request code passed by the add tile's picker launch.
        if (requestCode == 800) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> list = data.getStringArrayListExtra("result");
                final List<String> pathList = new ArrayList<>();
                showLoading();
                // Rotation correction and upload run off the main thread, and the loading
                // indicator stays up until onSuccess.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (String path : list) {
                            // Each picked path is replaced by the path amendRotatePhoto returns
                            // before upload.
                            path = PhotoBitmapUtils.amendRotatePhoto(path, ArtistVerifyActivity.this);
                            pathList.add(path);
                        }
                        ArtUtils.uploadPic(ArtistVerifyActivity.this, pathList, new ArtUtils.UploadPicListener() {
                            @Override
                            public void onSuccess(List<String> pics) {
                                dismissLoading();
                                // New pictures are appended, so earlier uploads stay in the grid.
                                picList.addAll(pics);
                                initPicFl();
                            }
                        });
                    }
                }).start();
            }
        }
    }

}
