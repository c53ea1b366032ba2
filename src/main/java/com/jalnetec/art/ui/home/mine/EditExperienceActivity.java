/*
 * Edits a user's experience, made of a required text and up to nine pictures, and posts it to the
 * server. Intent extras "content" and "images" (a comma-separated list) fill the form. picList is
 * the single source for the picture grid; initPicFl rebuilds the grid whenever picList changes.
 * The add tile opens an image picker with request code 800. onActivityResult corrects the rotation
 * of the chosen images on a worker thread, uploads them, and appends the returned entries. Saving
 * joins picList with commas and sends it with ArtBean.userId and the text.
 */
package com.jalnetec.art.ui.home.mine;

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
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.art.utils.PhotoBitmapUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.FlowLayout;
import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EditExperienceActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;
    @BindView(R.id.content_et)
    EditText contentEt;

    /**
     * Picture entries in display order; the add tile limits it to nine, and doSubmit joins it for
     * the request.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Picker settings built in init. The add tile's click handler overwrites maxNum and
     * multiSelect before each launch.
     */
    ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_experience);
        ButterKnife.bind(this);
        String text = getIntent().getStringExtra("content");
        String images = getIntent().getStringExtra("images");
        if (!TextUtils.isEmpty(text)){
            contentEt.setText(text);
        }
        if (!TextUtils.isEmpty(images)){
            // For example, "a.jpg,b.jpg" gives two entries, kept in the same order.
            String[] split = images.split(",");
            for (int i = 0; i < split.length; i++) {
                picList.add(split[i]);
            }
        }
        init();
    }

    private void init() {
        titleTv.setText("经历");
        // Sets Glide as the loader the picker uses for its thumbnails; this must happen before the
        // picker is opened.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        config = new ISListConfig.Builder()
                //是否多选
                .multiSelect(true)
                .rememberSelected(false)
                //"确定"按钮背景色
                .btnBgColor(Color.parseColor("#00000000"))
                //"确定"按钮文字颜色
                .btnTextColor(Color.BLACK)
                .statusBarColor(Color.parseColor("#000000"))
                .backResId(R.drawable.ic_back)
                .title("Photo")
                .titleColor(Color.BLACK)
                //TitleBar背景色
                .titleBgColor(Color.WHITE)
                //裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .allImagesText("All Images")
                .needCrop(false)
                .needCamera(true)
                //最大选择图片数量
                .maxNum(9)
                .build();
        // Draws the grid once the picker config exists, because the add tile's click handler reads
        // config.
        initPicFl();
    }

    private void initPicFl() {
        // The whole grid is rebuilt, so each delete handler's captured index matches the current
        // picList.
        picContainerFl.removeAllViews();

        // Tile edge for three tiles per row: the screen width minus 13dp margins on each side,
        // minus 60 raw pixels for gaps, divided by 3. For example, 1080 - 78 - 60 = 942, and 942 /
        // 3 = 314 px.
        final int size = (Utils.getScreenWidth(this) - Utils.dip2px(this, 13) * 2 - 60) / 3;

        for (int i = 0; i < picList.size(); i++) {
            final int position = i;
            String url = picList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.pic_layout, picContainerFl, false);
            RelativeLayout containerRl = view.findViewById(R.id.container_rl);
            ImageView imageIv = view.findViewById(R.id.image_iv);
            ImageView deleteIv = view.findViewById(R.id.delete_iv);

            ViewGroup.LayoutParams containerParams = containerRl.getLayoutParams();
            containerParams.width = size;
            containerParams.height = size;
            containerRl.setLayoutParams(containerParams);

            ViewGroup.LayoutParams imageParams = imageIv.getLayoutParams();
            imageParams.width = size;
            imageParams.height = size;
            imageIv.setLayoutParams(imageParams);

            Utils.loadImage(this, url, imageIv);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index stays valid because every removal rebuilds the grid before another
                    // click can use an old index.
                    picList.remove(position);
                    initPicFl();
                }
            });
            picContainerFl.addView(view);
        }
        // The add tile is left out once there are nine pictures.
        if (picList.size() < 9) {
            View view = LayoutInflater.from(this).inflate(R.layout.pic_add_layout, picContainerFl, false);
            ImageView imageView = view.findViewById(R.id.image_iv);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Limits the picker to the free slots; for example, with 6 pictures it allows
                    // 3 more.
                    config.maxNum = 9 - picList.size();
                    config.multiSelect = true;
                    // onActivityResult matches request code 800 to pick up the chosen paths.
                    ISNav.getInstance().toListActivity(EditExperienceActivity.this, config, 800);
                }
            });
            picContainerFl.addView(view);
        }
    }

    @OnClick({R.id.back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.save_tv:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        String text = contentEt.getText().toString();
        String image = "";
        // The text is required; pictures are optional.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入个人经历");
            return;
        }
        if (picList.size() > 0) {
            for (String s : picList) {
                image += s + ",";
            }
            // Removes the trailing comma: for example, ["a","b"] becomes "a,b," and then "a,b".
            // With no pictures, image stays "" and is sent as-is.
            image = image.substring(0, image.length() - 1);
        }
        showLoading();
        API.SERVICE.postExperience(ArtBean.userId, text, image).enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // Only result "1" counts as saved. In that case the screen closes; otherwise it
                // stays open so the user can retry.
                if (!response.body().getResult().equals("1")){
                    showToast(response.body().getMsg());
                    return;
                }
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only reacts to a confirmed picker result for request code 800.
        if (requestCode == 800 && resultCode == RESULT_OK && data != null) {
            final List<String> tempList = data.getStringArrayListExtra("result");
            final List<String> pathList = new ArrayList<>();
            showLoading();
            // Rotation correction and upload run off the main thread, because they read image
            // files.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 修正图片旋转方向后上传
                    for (String s : tempList) {
                        String path = PhotoBitmapUtils.amendRotatePhoto(s, EditExperienceActivity.this);
                        pathList.add(path);
                    }
                    ArtUtils.uploadPic(EditExperienceActivity.this, pathList, new ArtUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(List<String> list) {
                            dismissLoading();
                            // New entries go after the existing ones, so the grid keeps its order.
                            picList.addAll(list);
                            initPicFl();
                        }
                    });
                }
            }).start();
        }
    }
}
