/*
 * Edits the user's introduction text and a grid of up to nine pictures, then posts both to the
 * server. onCreate fills the text box and picList from the "content" and "images" intent extras,
 * and init sets up the image picker config. initPicFl redraws the grid from picList each time the
 * list changes. Picker results arrive in onActivityResult, are uploaded on a worker thread, and
 * the returned paths are appended to picList. doSubmit joins picList into one comma-separated
 * string, sends it with the text, and closes the screen only when the result is "1".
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
import retrofit2.Callback;
import retrofit2.Response;

public class EditIntroActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;

    /**
     * Paths of the pictures shown in the grid, in display order. initPicFl draws from this list
     * and doSubmit sends it, so every add or delete must change this list and then call initPicFl.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intro);
        ButterKnife.bind(this);

        String content = getIntent().getStringExtra("content");
        String images = getIntent().getStringExtra("images");

        if(!TextUtils.isEmpty(content)) {
            contentEt.setText(content);
        }

        if(!TextUtils.isEmpty(images)) {
            // The extra is a comma-separated list, so "a.jpg,b.jpg" gives two entries;
            // String.split drops trailing empty pieces but keeps empty ones between adjacent
            // commas.
            String[] picArray = images.split(",");
            for(int i=0; i<picArray.length; i++) {
                picList.add(picArray[i]);
            }
        }

        // Runs after picList is filled, so the first grid drawn already holds the passed-in
        // pictures.
        init();
    }

    private void init() {
        titleTv.setText("简介");
        // The picker library draws its thumbnails with the loader registered here, so Glide loads
        // each path it is given.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Base picker settings. The add tile overwrites maxNum and multiSelect on every tap, so
        // the 9 set here only holds until then.
        config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 在输入界面重选时，已选数据是否保留
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.parseColor("#00000000"))
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLACK)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#000000"))
                //返回图标ResId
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
        initPicFl();
    }

    private void initPicFl() {
        // Clears the old tiles first, so each call rebuilds the whole grid from picList instead of
        // appending duplicates.
        picContainerFl.removeAllViews();
        // Fits three square tiles per row: the screen width minus 13 dp of margin on each side and
        // two 30 px gaps, split three ways. With a 1080 px screen and 13 dp at 39 px this is (1080
        // - 78 - 60) / 3 = 314 px.
        int imageSize = (Utils.getScreenWidth(this) - Utils.dip2px(this, 13) * 2 - 30 * 2) / 3;
        for (int i=0; i<picList.size(); i++) {
            final String path = picList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.pic_layout, picContainerFl, false);
            RelativeLayout containerRl = itemView.findViewById(R.id.container_rl);
            ImageView imageIv = itemView.findViewById(R.id.image_iv);
            ImageView deleteIv = itemView.findViewById(R.id.delete_iv);
            ViewGroup.LayoutParams containerParams = containerRl.getLayoutParams();
            containerParams.width = imageSize;
            containerParams.height = imageSize;
            containerRl.setLayoutParams(containerParams);
            ViewGroup.LayoutParams imageParams = imageIv.getLayoutParams();
            imageParams.width = imageSize;
            imageParams.height = imageSize;
            imageIv.setLayoutParams(imageParams);
            Utils.loadImage(this, path, imageIv);

            // The captured index stays valid because a delete rebuilds every tile, which gives the
            // remaining pictures fresh positions.
            final int position = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    picList.remove(position);
                    initPicFl();
                }
            });
            picContainerFl.addView(itemView);
        }
        // The add tile appears only while fewer than nine pictures are shown, which caps the grid
        // at nine.
        if(picList.size()<9) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.pic_add_layout, picContainerFl, false);
            ImageView imageIv = itemView.findViewById(R.id.image_iv);
            ViewGroup.LayoutParams imageParams = imageIv.getLayoutParams();
            imageParams.width = imageSize;
            imageParams.height = imageSize;
            imageIv.setLayoutParams(imageParams);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Limits the picker to the free slots, so with 6 pictures shown only 3 more
                    // can be picked. 800 is the request code that onActivityResult checks.
                    config.maxNum = 9-picList.size();
                    config.multiSelect = true;
                    ISNav.getInstance().toListActivity(EditIntroActivity.this, config, 800);
                }
            });
            picContainerFl.addView(itemView);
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
        String introContent = contentEt.getText().toString();
        String images = "";
        // Empty text stops the save with a prompt before any request is sent; pictures are
        // optional.
        if(TextUtils.isEmpty(introContent)) {
            showToast("请输入个人简介");
            return;
        }
        // Joins the paths with commas and cuts the last comma, so [a, b] becomes "a,b"; with no
        // pictures, images stays empty.
        if(picList.size()>0) {
            for(String str : picList) {
                images += str+",";
            }
            images = images.substring(0, images.length()-1);
        }

        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading();
        API.SERVICE.postIntroduction(ArtBean.userId, introContent, images)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        // The server signals success with a result of "1". Any other value shows
                        // the server's message and keeps the screen open for another try.
                        if(!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            return;
                        }
                        showToast("保存成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // On failure the spinner is hidden and the error shown, and the edits stay
                        // on screen.
                        dismissLoading();
                        showToast(getString(R.string.network_error));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the picker launched with request code 800 that returned a selection; a
        // cancelled pick leaves picList unchanged.
        if (requestCode == 800 && resultCode == RESULT_OK && data != null) {
            final List<String> selectList = data.getStringArrayListExtra("result");
            final List<String> mSelectPath = new ArrayList<>();
            showLoading();
            // Photo processing and upload run off the main thread, and the loading indicator stays
            // shown until the upload reports success.
            new Thread(new Runnable() {
                public void run() {
                    for(String str : selectList) {
                        // Each picked file goes through PhotoBitmapUtils.amendRotatePhoto, and the
                        // path it returns, not the original, is the one uploaded.
                        String picPath = PhotoBitmapUtils.amendRotatePhoto(str, EditIntroActivity.this);
                        mSelectPath.add(picPath);
                    }

                    ArtUtils.uploadPic(EditIntroActivity.this, mSelectPath, new ArtUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(List<String> list) {
                            dismissLoading();
                            // The upload hands back the stored paths, which are added after the
                            // existing pictures before the grid is redrawn.
                            picList.addAll(list);
                            initPicFl();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Picker settings shared by init, which builds them, and the add tile, which sets the count
     * before each launch.
     */
    ISListConfig config;
}
