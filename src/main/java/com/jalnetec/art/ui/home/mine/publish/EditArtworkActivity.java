/*
 * Edits an existing artwork: it loads the artwork named by the "id" extra, fills the form, and
 * posts the edited values back. picList drives the picture grid, which initPicFl rebuilds after
 * every change. yearBean, typeBean, intro and moreInfo are updated from the results of child
 * screens opened by onViewClicked. New pictures come from the ISNav picker, are rotation-corrected
 * and uploaded on a background thread, and their returned URLs are appended. doSubmit validates
 * the fields, joins the URLs, sends the edit, and on success posts REFRESH_ORDER and finishes.
 */
package com.jalnetec.art.ui.home.mine.publish;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetArtworkDetailBean;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditArtworkActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    /**
     * Built once in init; maxNum and multiSelect are rewritten before each opening of the picker.
     */
    ISListConfig config;
    @BindView(R.id.year_ll)
    LinearLayout yearLl;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.width_et)
    EditText widthEt;
    @BindView(R.id.height_et)
    EditText heightEt;
    @BindView(R.id.length_et)
    EditText lengthEt;
    @BindView(R.id.more_info_tv)
    TextView moreInfoTv;
    @BindView(R.id.intro_tv)
    TextView introTv;

    /**
     * Picture URLs in display order; the grid and the submitted comma-joined string are both built
     * from it, and the add tile caps it at 9.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Default-constructed so getYearId and getClassId can be called before the detail arrives;
     * doSubmit rejects an empty id.
     */
    private GetTypeListBean.DataBean.YearListBean yearBean = new GetTypeListBean.DataBean.YearListBean();
    private GetTypeListBean.DataBean.ClassListBean typeBean = new GetTypeListBean.DataBean.ClassListBean();
    /**
     * Starts as "" so the isEmpty checks in doSubmit work even if the detail never loads.
     */
    private String intro = "";
    private String moreInfo = "";
    /**
     * Artwork id from the launching intent; used for the detail request and sent as the last
     * argument of the edit request.
     */
    private String id;
    private GetArtworkDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_artwork);
        ButterKnife.bind(this);
        // Read before init because initData needs it for the detail request.
        id = getIntent().getStringExtra("id");
        init();
    }

    private void init() {
        titleTv.setText("编辑艺术品");
        submitBtn.setText("确认发布");
        // Registers a Glide-based loader with ISNav so the picker can show thumbnails; it must run
        // before the picker is first opened.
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
        initData();
    }

    private void initData() {
        API.SERVICE.getArtworkDetail(id, ArtBean.userId).enqueue(new Callback<GetArtworkDetailBean>() {
            @Override
            public void onResponse(Call<GetArtworkDetailBean> call, Response<GetArtworkDetailBean> response) {
                // Any result other than "1" shows the server message and leaves the form with its
                // defaults.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                data = response.body().getData();
                // Appends to picList, which is still empty at this point because only this first
                // load fills it.
                for (GetArtworkDetailBean.DataBean.ImageListBean item : data.getImageList()) {
                    picList.add(item.getImageUrl());
                }

                // Fresh beans built from the detail ids, so reopening FilterListActivity passes
                // the current id as "typeId" and doSubmit sends it.
                yearBean = new GetTypeListBean.DataBean.YearListBean();
                yearBean.setYearName(data.getYearName());
                yearBean.setYearId(data.getArtworkYearId());
                yearTv.setText(data.getYearName());

                typeBean = new GetTypeListBean.DataBean.ClassListBean();
                typeBean.setClassName(data.getClassName());
                typeBean.setClassId(data.getArtworkClassId());
                typeTv.setText(data.getClassName());

                intro = data.getArtworkIntroduce();
                introTv.setText(intro);

                moreInfo = data.getArtworkDetails();
                moreInfoTv.setText(moreInfo);

                widthEt.setText(data.getArtworkSizeWidth());
                heightEt.setText(data.getArtworkSizeHeight());
                lengthEt.setText(data.getArtworkSizeLength());
                priceEt.setText(data.getArtworkPrice());
                nameEt.setText(data.getArtworkName());

                // Built only after picList is filled, so the grid shows the loaded pictures plus
                // the add tile.
                initPicFl();
            }

            @Override
            public void onFailure(Call<GetArtworkDetailBean> call, Throwable t) {

            }
        });
    }

    private void initPicFl() {
        // Removes every tile first; each call redraws the whole grid from picList.
        picContainerFl.removeAllViews();
        // Three tiles per row: the screen width minus two 13dp margins and 60px, divided by 3. For
        // example, with a 1080px screen and 39px per 13dp: (1080 - 78 - 60) / 3 = 314px.
        int size = (Utils.getScreenWidth(this) - (Utils.dip2px(this, 13) * 2) - 60) / 3;
        for (int i = 0; i < picList.size(); i++) {
            String url = picList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.pic_layout, picContainerFl,
                    false);
            RelativeLayout containerRl = view.findViewById(R.id.container_rl);
            ImageView imageIv = view.findViewById(R.id.image_iv);
            ImageView deleteIv = view.findViewById(R.id.delete_iv);
            ViewGroup.LayoutParams params = containerRl.getLayoutParams();
            params.width = size;
            params.height = size;
            containerRl.setLayoutParams(params);
            params = imageIv.getLayoutParams();
            params.width = size;
            params.height = size;
            imageIv.setLayoutParams(params);
            Utils.loadImage(this, url, imageIv);
            // Captures the position for the delete button; every removal rebuilds the grid, so
            // indices match list positions again. Removing index 1 of 3 leaves two tiles numbered
            // 0 and 1.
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

        // The add tile appears only while there are fewer than 9 pictures.
        if (picList.size() < 9) {
            View view = LayoutInflater.from(this).inflate(R.layout.pic_add_layout, picContainerFl,
                    false);
            ImageView imageIv = view.findViewById(R.id.image_iv);
            ViewGroup.LayoutParams params = imageIv.getLayoutParams();
            params.width = size;
            params.height = size;
            imageIv.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Limits the picker to the free slots: with 4 pictures it allows 5 more.
                    config.maxNum = 9 - picList.size();
                    config.multiSelect = true;
                    // Request code 800 is the one onActivityResult checks for picker results.
                    ISNav.getInstance().toListActivity(EditArtworkActivity.this,
                            config, 800);
                }
            });
            picContainerFl.addView(view);
        }

    }

    @OnClick({R.id.back_iv, R.id.year_ll, R.id.type_ll, R.id.intro_tv,
            R.id.more_info_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.year_ll:
                Intent yearIntent = new Intent(this, FilterListActivity.class);
                // The year and type pickers share FilterListActivity and differ by the "type"
                // extra, and each passes the current id so it can be preselected.
                yearIntent.putExtra("status", 1);
                yearIntent.putExtra("type", "year");
                yearIntent.putExtra("typeId", yearBean.getYearId());
                startActivityForResult(yearIntent, 200);
                break;
            case R.id.type_ll:
                Intent typeIntent = new Intent(this, FilterListActivity.class);
                typeIntent.putExtra("status", 1);
                typeIntent.putExtra("type", "type");
                typeIntent.putExtra("typeId", typeBean.getClassId());
                startActivityForResult(typeIntent, 100);
                break;
            case R.id.intro_tv:
                // Passes the current text for editing; the result comes back through the 300
                // branch below.
                Intent introIntent = new Intent(this, EditIntroActivity.class);
                introIntent.putExtra("data", intro);
                startActivityForResult(introIntent, 300);
                break;
            case R.id.more_info_tv:
                Intent moreInfoIntent = new Intent(this, EditMoreInfoActivity.class);
                moreInfoIntent.putExtra("data", moreInfo);
                startActivityForResult(moreInfoIntent, 400);
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker only on RESULT_OK with data; the chosen file paths are in the
        // "result" extra.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK && data != null) {
            final List<String> tempList = data.getStringArrayListExtra("result");
            final List<String> pathList = new ArrayList<>();
            showLoading();
            // Rotation correction and uploading run off the main thread, and the loading dialog
            // stays up until onSuccess appends the URLs and rebuilds the grid.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String item : tempList) {
                        pathList.add(PhotoBitmapUtils.amendRotatePhoto(item, EditArtworkActivity.this));
                    }
                    ArtUtils.uploadPic(EditArtworkActivity.this, pathList, new ArtUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(List<String> result) {
                            dismissLoading();
                            picList.addAll(result);
                            initPicFl();
                        }
                    });
                }
            }).start();
        }
        // These branches test resultCode, not requestCode, using the same numbers as the request
        // codes; any branch whose data is null is skipped.
        switch (resultCode) {
            case 200:
                if (data != null) {
                    yearBean = (GetTypeListBean.DataBean.YearListBean) data.getSerializableExtra("data");
                    yearTv.setText(yearBean.getYearName());
                }
                break;
            case 100:
                if (data != null) {
                    typeBean = (GetTypeListBean.DataBean.ClassListBean) data.getSerializableExtra("data");
                    typeTv.setText(typeBean.getClassName());
                }
                break;
            case 300:
                if (data != null) {
                    intro = data.getStringExtra("data");
                    introTv.setText(intro);
                }
                break;
            case 400:
                if (data != null) {
                    moreInfo = data.getStringExtra("data");
                    moreInfoTv.setText(moreInfo);
                }
                break;
        }
    }

    private void doSubmit() {
        String name = nameEt.getText().toString();
        String length = lengthEt.getText().toString();
        String width = widthEt.getText().toString();
        String height = heightEt.getText().toString();
        String price = priceEt.getText().toString();
        // The checks run in order, and the first failure shows its toast and stops the submission.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商品名");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            showToast("请输入艺术家自述");
            return;
        }
        if (TextUtils.isEmpty(moreInfo)) {
            showToast("请输入更多信息");
            return;
        }
        if (picList.size() == 0) {
            showToast("请上传新品图片");
            return;
        }
        if (picList.size() == 0) {
            showToast("请上传新品图片");
            return;
        }
        // "." is rejected along with empty text, because a lone decimal point cannot be parsed as
        // a number.
        if (TextUtils.isEmpty(length) || ".".equals(length)) {
            showToast("请输入商品长度");
            return;
        }
        // The empty check above must come first, or parseDouble would throw on "" or on a lone
        // decimal point, the only other text the field takes.
        if (Double.parseDouble(length) <= 0) {
            showToast("商品长度不能小于等于0厘米");
            return;
        }
        if (TextUtils.isEmpty(width) || ".".equals(width)) {
            showToast("请输入商品宽度");
            return;
        }
        if (Double.parseDouble(width) <= 0) {
            showToast("商品宽度不能小于等于0厘米");
            return;
        }
        // The id stays empty until the detail loads or a year is picked.
        if (TextUtils.isEmpty(yearBean.getYearId())) {
            showToast("请选择商品年份");
            return;
        }
        if (TextUtils.isEmpty(typeBean.getClassId())) {
            showToast("请选择商品分类");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showToast("请输入商品价格");
            return;
        }
        // Joins the URLs with commas and then drops the trailing one: ["a", "b"] gives "a,b," and
        // then "a,b".
        String imageUrlStr = "";
        if (picList.size() > 0) {
            for (String item : picList) {
                imageUrlStr = imageUrlStr + item + ",";
            }
            imageUrlStr = imageUrlStr.substring(0, imageUrlStr.length() - 1);
        }
        showLoading();
        // Sizes and price are sent as the raw typed text; the order of arguments follows the
        // postEditArtwork signature.
        API.SERVICE.postEditArtwork(ArtBean.userId, name, length, width, height, intro,
                moreInfo, imageUrlStr, price, typeBean.getClassId(), yearBean.getYearId(), id)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            return;
                        }
                        showToast("编辑成功");
                        // Tells EventBus subscribers to refresh their order data before this
                        // screen closes.
                        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // On a failed call the loading dialog is dismissed, the generic network
                        // error is shown, and the form stays open for another try.
                        dismissLoading();
                        showToast(getString(R.string.network_error));
                    }
                });
    }

}
