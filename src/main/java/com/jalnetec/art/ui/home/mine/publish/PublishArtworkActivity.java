/*
 * Runs a form for publishing a new artwork. Name, size and price are typed into fields. The intro,
 * more info, year and category come back from other screens through onActivityResult. Photos are
 * picked with an image selector, rotation-corrected and uploaded on a worker thread, and the URLs
 * handed back are kept in picList, from which initPicFl redraws the photo grid. doSubmit checks
 * the form in a fixed order and posts it to the API. On success it shows PublishSuccessDialog,
 * whose confirm button posts PUBLISH_SUCCESS over EventBus, and onEvent then closes this screen;
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.jalnetec.art.ui.home.mine.publish;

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

import com.alibaba.fastjson.JSON;
import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.entity.PublishArtworkBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.art.utils.PhotoBitmapUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.jalnetec.lib.view.FlowLayout;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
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

public class PublishArtworkActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.intro_tv)
    TextView introTv;
    @BindView(R.id.more_info_tv)
    TextView moreInfoTv;
    @BindView(R.id.pic_container_fl)
    FlowLayout picContainerFl;
    @BindView(R.id.length_et)
    EditText lengthEt;
    @BindView(R.id.width_et)
    EditText widthEt;
    @BindView(R.id.height_et)
    EditText heightEt;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    @BindView(R.id.year_ll)
    LinearLayout yearLl;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;

    /**
     * URLs of photos already uploaded, in display order; the grid and the upload limit of nine are
     * both derived from its size.
     */
    private List<String> picList = new ArrayList<>();
    ISListConfig config;
    /**
     * Empty beans stand in until a year or category is chosen, so onViewClicked can read their ids
     * before any choice, and doSubmit rejects the form while the id is still empty.
     */
    private GetTypeListBean.DataBean.YearListBean yearBean = new GetTypeListBean.DataBean.YearListBean();
    private GetTypeListBean.DataBean.ClassListBean typeBean = new GetTypeListBean.DataBean.ClassListBean();
    /**
     * Both texts start empty, so doSubmit refuses to submit until the editor screens have returned
     * a value.
     */
    private String intro = "";
    private String moreInfo = "";
    private PublishSuccessDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_artwork);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Posted by the success dialog's confirm button, so the form closes once the user leaves
        // the dialog.
        if (messageEvent == MessageEvent.PUBLISH_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        titleTv.setText("发布新品");
        submitBtn.setText("确认发布");
        // Gives the selector singleton a Glide-based loader for its thumbnails; it is set each
        // time this screen starts.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Base picker settings; maxNum and multiSelect are overwritten just before each launch, so
        // the 9 here is only the starting value.
        config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”和“取消”按钮的背景色
                .btnBgColor(Color.parseColor("#00000000"))
                // “确定”和“取消”按钮的文字颜色
                .btnTextColor(Color.BLACK)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#000000"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                .title("Photo")
                .titleColor(Color.BLACK)
                .titleBgColor(Color.WHITE)
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .allImagesText("All Images")
                // 不裁剪，显示相机
                .needCrop(false)
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        initPicFl();
    }

    private void initPicFl() {
        // Rebuilds the grid from scratch: every call clears all tiles, then adds one tile per
        // photo and at most one add tile.
        picContainerFl.removeAllViews();
        // Three tiles per row after side padding: with a 1080 px screen and dip2px(13) returning
        // 39, (1080 − 78 − 60) / 3 = 314 px per tile.
        int size = (Utils.getScreenWidth(this) - Utils.dip2px(this, 13) * 2 - 60) / 3;
        for (int i = 0; i < picList.size(); i++) {
            String pic = picList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.pic_layout, picContainerFl, false);
            RelativeLayout container = view.findViewById(R.id.container_rl);
            ImageView imageView = view.findViewById(R.id.image_iv);
            ImageView deleteIv = view.findViewById(R.id.delete_iv);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            container.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.width = size;
            param.height = size;
            imageView.setLayoutParams(param);
            Utils.loadImage(this, pic, imageView);
            // Fixes the index in a final copy for the listener. It stays correct because each
            // deletion rebuilds the grid, which gives every tile a fresh index.
            final int n = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    picList.remove(n);
                    initPicFl();
                }
            });
            picContainerFl.addView(view);
        }
        // The add tile appears only while fewer than nine photos are held, so nine is the cap.
        if (picList.size() < 9) {
            View view = LayoutInflater.from(this).inflate(R.layout.pic_add_layout, picContainerFl, false);
            ImageView imageView = view.findViewById(R.id.image_iv);
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.width = size;
            param.height = size;
            imageView.setLayoutParams(param);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lets the picker choose only the remaining slots: with 6 photos held, the
                    // picker allows 3.
                    config.maxNum = 9 - picList.size();
                    config.multiSelect = true;
                    // Request code 800 is the one onActivityResult tests for picker results.
                    ISNav.getInstance().toListActivity(PublishArtworkActivity.this, config, 800);
                }
            });
            picContainerFl.addView(view);
        }
    }

    @OnClick({R.id.back_iv, R.id.intro_tv, R.id.more_info_tv, R.id.year_ll, R.id.type_ll, R.id.submit_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.intro_tv:
                intent = new Intent(this, EditIntroActivity.class);
                intent.putExtra("data", intro);
                startActivityForResult(intent, 300);
                break;
            case R.id.more_info_tv:
                intent = new Intent(this, EditMoreInfoActivity.class);
                intent.putExtra("data", moreInfo);
                startActivityForResult(intent, 400);
                break;
            case R.id.year_ll:
                intent = new Intent(this, FilterListActivity.class);
                intent.putExtra("type", "year");
                intent.putExtra("typeId", yearBean.getYearId());
                intent.putExtra("status", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.type_ll:
                intent = new Intent(this, FilterListActivity.class);
                intent.putExtra("type", "type");
                intent.putExtra("typeId", typeBean.getClassId());
                intent.putExtra("status", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results run only on RESULT_OK with data. The loading indicator stays up until the
        // upload callback dismisses it.
        if (requestCode == 800 && resultCode == RESULT_OK && data != null) {
            final List<String> tempList = data.getStringArrayListExtra("result");
            final List<String> pathList = new ArrayList<>();
            showLoading();
            // Fixing rotation and uploading run off the main thread. The list passed to onSuccess
            // is appended, so earlier photos are kept.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : tempList) {
                        pathList.add(PhotoBitmapUtils.amendRotatePhoto(path, PublishArtworkActivity.this));
                    }
                    ArtUtils.uploadPic(PublishArtworkActivity.this, pathList, new ArtUtils.UploadPicListener() {
                        @Override
                        public void onSuccess(final List<String> list) {
                            Logger.d(JSON.toJSON(list));
                            dismissLoading();
                            picList.addAll(list);
                            initPicFl();
                        }
                    });
                }
            }).start();
        }
        // Other results are told apart by resultCode, not requestCode; the case values equal the
        // request codes used in onViewClicked. Each case replaces the held value and its label
        // only when data is present.
        switch (resultCode) {
            case 100:
                if (data != null) {
                    typeBean = (GetTypeListBean.DataBean.ClassListBean) data.getSerializableExtra("data");
                    typeTv.setText(typeBean.getClassName());
                }
                break;
            case 200:
                if (data != null) {
                    yearBean = (GetTypeListBean.DataBean.YearListBean) data.getSerializableExtra("data");
                    yearTv.setText(yearBean.getYearName());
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
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first one that fails shows its toast and returns, so the user
     * sees one message at a time. Height is sent as typed and is never checked, and price is only
     * checked for emptiness.
     */
    private void doSubmit() {
        String name = nameEt.getText().toString();
        String length = lengthEt.getText().toString();
        String width = widthEt.getText().toString();
        String height = heightEt.getText().toString();
        String price = priceEt.getText().toString();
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
        // The emptiness check must come before parseDouble, because parseDouble("") throws; a lone
        // decimal point, which the field also takes, counts as empty. A value of 0 or below is
        // then rejected.
        if (TextUtils.isEmpty(length) || ".".equals(length)) {
            showToast("请输入商品长度");
            return;
        }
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
        // TextUtils.isEmpty treats null and "" alike, so this passes only once a chosen year with
        // a non-empty id has replaced the placeholder bean.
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
        // Joins the URLs with commas and then trims the trailing comma, so ["a","b"] becomes
        // "a,b". The size check has already passed, so the list is not empty here.
        String picString = "";
        if (picList.size() > 0) {
            for (String s : picList) {
                picString += s + ",";
            }
            picString = picString.substring(0, picString.length() - 1);
        }
        showLoading();
        // Sizes and price go to the server as the raw strings from the fields, not as the parsed
        // numbers.
        API.SERVICE.postPublishArtwork(
                ArtBean.userId,
                name,
                length,
                width,
                height,
                intro,
                moreInfo,
                picString,
                price,
                typeBean.getClassId(),
                yearBean.getYearId()
        ).enqueue(new Callback<PublishArtworkBean>() {
            @Override
            public void onResponse(Call<PublishArtworkBean> call, Response<PublishArtworkBean> response) {
                dismissLoading();
                // A result of "1" counts as success; any other value shows the server's own
                // message and leaves the form open for another try.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                } else {
                    showToast("发布成功");
                    // The dialog gets the returned data plus its share title, subject and image,
                    // which it uses for every share button.
                    dialog = new PublishSuccessDialog(PublishArtworkActivity.this,
                            response.body().getData(),
                            response.body().getData().getShareTitle(),
                            response.body().getData().getShareSubject(),
                            response.body().getData().getShareImage());
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<PublishArtworkBean> call, Throwable t) {
                dismissLoading();
                showToast("发布失败");
            }
        });
    }
}
