/*
 * Shows one artwork, fetched by the id passed in the starting Intent, and fills a banner, text
 * fields, a like toggle and a buy button from the server response. onCreate binds the views,
 * registers with EventBus and calls init, which starts the detail request. That request's callback
 * stores the result in data and fills the screen. Click handlers for liking, sharing and adding to
 * the cart read data or id and send further requests whose callbacks update the views. The
 * activity stays registered until onDestroy and closes itself when a PAY_SUCCESS event arrives.
 */
package com.jalnetec.art.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.jalnetec.art.entity.GetArtworkDetailBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.ui.home.shoppingcar.ShoppingCarActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.banner.BannerViewPagerCommonUtil;
import com.jalnetec.lib.photoview.PhotoViewActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 艺术品详情
 */

public class ArtworkDetailActivity extends BaseActivity {
    /**
     * The fields below are filled by ArtworkDetailActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate; they are null before that call.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shopping_car_iv)
    ImageView shoppingCarIv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ly_dots)
    LinearLayout lyDots;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.artwork_name_tv)
    TextView artworkNameTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * The selected state of likeIv holds whether the current user has collected this artwork, and
     * onViewClicked reads it to choose between liking and unliking.
     */
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.artist_intro_tv)
    TextView artistIntroTv;
    @BindView(R.id.more_info_tv)
    TextView moreInfoTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.add_shopping_car_iv)
    BoraxRoundTextView addShoppingCarIv;
    @BindView(R.id.artist_intro_content_tv)
    TextView artistIntroContentTv;
    @BindView(R.id.more_info_content_tv)
    TextView moreInfoContentTv;
    /**
     * Artwork id read from the Intent extra "id"; it is sent with every detail, like, unlike and
     * cart request.
     */
    private String id;
    /**
     * Stays null until initBanner builds it; the non-null check there keeps the banner from being
     * built twice.
     */
    private BannerViewPagerCommonUtil bannerViewPagerUtil;
    private GetArtworkDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artwork_detail);
        ButterKnife.bind(this);
        // Registration happens before init, so a PAY_SUCCESS posted while the detail request is
        // pending still reaches onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A missing extra leaves id null, and that null is passed to the detail request as is.
        id = getIntent().getStringExtra("id");
        init();
    }

    /**
     * Delivered on the main thread. PAY_SUCCESS closes this screen and every other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event) {
            case PAY_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title, name click listener and number font are set right away, while the detail response
     * arrives later through the enqueued request.
     */
    private void init() {
        titleTv.setText("作品详情");
        initData();
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                // Opens the artist screen, passing artworkUserId as the "id" extra.
                Intent intent = new Intent(ArtworkDetailActivity.this, ArtistDetailActivity.class);
                intent.putExtra("id", data.getArtworkUserId());
                startActivity(intent);
            }
        });
        Utils.setNumberFont(ArtworkDetailActivity.this, priceTv);
    }

    private void initData() {
        // The loading indicator is dismissed in both onResponse and onFailure, so every outcome
        // hides it.
        showLoading();
        // ArtBean.userId is sent along with the artwork id; isCollection in the response then
        // drives likeIv.
        API.SERVICE.getArtworkDetail(id, ArtBean.userId).enqueue(new Callback<GetArtworkDetailBean>() {
            @Override
            public void onResponse(Call<GetArtworkDetailBean> call, Response<GetArtworkDetailBean> response) {
                dismissLoading();
                // A result other than "1" counts as an error: its msg is shown and the views keep
                // their layout values.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                // data is assigned only here. The name click, share and add-to-cart handlers return
                // while it is null; the banner exists only once it is set.
                data = response.body().getData();
                // The banner is built before the text fields; with a null or empty image list no
                // banner is created.
                initBanner();
                nameTv.setText(data.getUserName());
                // Only "1" marks the artwork as collected; any other value clears the selection.
                if (data.getIsCollection().equals("1")) {
                    likeIv.setSelected(true);
                } else {
                    likeIv.setSelected(false);
                }
                // Joins name and year with a comma, e.g. "A" and "B" give "A, B".
                artworkNameTv.setText(data.getArtworkName() + ", " + data.getYearName());
                typeTv.setText(data.getClassName());
                sizeTv.setText(data.getArtworkSize());
                // The price arrives as a string; e.g. "1200" is parsed to 1200.0 before
                // ArtUtils.formatMoney formats it.
                priceTv.setText(ArtUtils.formatMoney(ArtworkDetailActivity.this, Double.parseDouble(data.getArtworkPrice())));
                artistIntroContentTv.setText(data.getArtworkIntroduce());
                moreInfoContentTv.setText(data.getArtworkDetails());
                // The artist intro section starts expanded, and onViewClicked toggles it from this
                // selected state.
                artistIntroTv.setSelected(true);
                artistIntroContentTv.setVisibility(View.VISIBLE);
                // isSold "1" shows the sold label and "0" the add-to-cart label; any other value
                // leaves the button text from the layout. addShoppingCar also returns early on
                // "1".
                if (data.getIsSold().equals("1")) {
                    addShoppingCarIv.setText("已售");
                }
                if (data.getIsSold().equals("0")) {
                    addShoppingCarIv.setText("加入购物车");
                }

            }

            @Override
            public void onFailure(Call<GetArtworkDetailBean> call, Throwable t) {
                dismissLoading();
                // A transport failure shows only the generic network error; the screen stays
                // unfilled and the request is not retried.
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Builds the image carousel once from data.getImageList(), mapping each entry to its imageUrl
     * in list order.
     */
    private void initBanner() {
        if (bannerViewPagerUtil != null) {
            return;
        }
        if (data.getImageList() == null || data.getImageList().size() == 0) {
            return;
        }
        List<String> bannerItems = new ArrayList<>();
        for (GetArtworkDetailBean.DataBean.ImageListBean bean : data.getImageList()) {
            bannerItems.add(bean.getImageUrl());
        }
//        初始化viewpager工具类
        bannerViewPagerUtil = new BannerViewPagerCommonUtil(ArtworkDetailActivity.this, viewPager, lyDots, 5, 2, bannerItems);
        bannerViewPagerUtil.initVps();
//        设置banner监听事件
        bannerViewPagerUtil.setOnAdItemClickListener(new BannerViewPagerCommonUtil.OnAdItemClickListener() {
            @Override
            public void onItemClick(View ad, int position) {
                Intent intent = new Intent(ArtworkDetailActivity.this, PhotoViewActivity.class);
                // The full-screen viewer gets the original-image list and the tapped index, so it
                // opens at the same position.
                intent.putExtra("piclist",data.getImageOriginalList());
                intent.putExtra("current",position);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves every clickable view bound by the ViewBinding class, and each case checks
     * its own preconditions before acting.
     */
    @OnClick({R.id.back_iv, R.id.shopping_car_iv, R.id.like_iv, R.id.share_iv, R.id.artist_intro_tv, R.id.more_info_tv, R.id.server_iv, R.id.add_shopping_car_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.shopping_car_iv:
                if (!ArtUtils.checkIsLogin(this)) {
                    return;
                }
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            case R.id.add_shopping_car_iv:
                // The data check comes before the login check, so a tap does nothing until the
                // detail has loaded, even for a logged-out user.
                if (data == null) return;
                if (!ArtUtils.checkIsLogin(this)) {
                    return;
                }
                addShoppingCar();
                break;
            case R.id.like_iv:
                if (!ArtUtils.checkIsLogin(this)) {
                    return;
                }
                // The current selection picks the request: unselected sends a like, selected sends
                // an unlike. The icon changes only after the server confirms.
                if (!likeIv.isSelected()) {
                    doLike();
                } else {
                    doDisLike();
                }
                break;
            case R.id.share_iv:
                if (data == null) return;
                new ShareDialog(this, data.getShareTitle(), data.getShareSubject(), data.getShareImage(), data.getShareUrl()).show();
                break;
            case R.id.artist_intro_tv:
                // Each section header toggles together with its content; selected means the
                // content is visible.
                if (!artistIntroTv.isSelected()) {
                    artistIntroTv.setSelected(true);
                    artistIntroContentTv.setVisibility(View.VISIBLE);
                } else {
                    artistIntroTv.setSelected(false);
                    artistIntroContentTv.setVisibility(View.GONE);
                }
                break;
            case R.id.more_info_tv:
                if (!moreInfoTv.isSelected()) {
                    moreInfoTv.setSelected(true);
                    moreInfoContentTv.setVisibility(View.VISIBLE);
                } else {
                    moreInfoTv.setSelected(false);
                    moreInfoContentTv.setVisibility(View.GONE);
                }
                break;
            case R.id.server_iv:
                ArtUtils.callPhone(this);
                break;
        }
    }

    // like artwork
    private void doLike() {
        // Collects the artwork for ArtBean.userId. On success the icon is selected and REFRESH_FAV
        // is posted to other subscribers.
        showLoading();
        API.SERVICE.postLikeArtwork(ArtBean.userId, id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                likeIv.setSelected(true);
                showToast("已收藏");
                EventBus.getDefault().post(MessageEvent.REFRESH_FAV);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    // dislike artwork
    private void doDisLike() {
        showLoading();
        // Mirror of doLike: on success it clears the selection and also posts REFRESH_FAV.
        API.SERVICE.postDisLikeArtwork(ArtBean.userId, id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                likeIv.setSelected(false);
                showToast("已取消");
                EventBus.getDefault().post(MessageEvent.REFRESH_FAV);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    // 加入购物车
    private void addShoppingCar() {
        if (data.getIsSold().equals("1")) {
            return;
        }
        // The owner check compares artworkUserId with the logged-in ArtBean.userId; a match shows
        // a toast and sends no request.
        if (data.getArtworkUserId().equals(ArtBean.userId)) {
            showToast("不可购买自己的艺术品");
            return;
        }
        showLoading();
        API.SERVICE.postAddShoppingCar(ArtBean.userId, id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                // Success only shows a toast; no event is posted and the cart icon is not
                // refreshed.
                showToast("添加成功");
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }
}
