/*
 * Shows one bought order's artwork and shipping details. onCreate binds the views, reads the order
 * id from the intent extra "id", applies the number font to both price labels and requests express
 * info for the current user and that order. A loading indicator covers the request until either
 * callback runs. A successful response fills the artwork and courier fields, then appends one
 * inflated row to containerLl for each tracking entry. The back icon closes the screen and the
 * service icon places a phone call through ArtUtils.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.jalnetec.art.entity.GetOrderExpressInfo;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoughtDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.goods_container_ll)
    LinearLayout goodsContainerLl;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.trans_name_tv)
    TextView transNameTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.pic_iv)
    RoundedImageView picIv;
    @BindView(R.id.artist_name_tv)
    TextView artistNameTv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.container_ll)
    LinearLayout containerLl;

    /**
     * Order id taken from the launching intent and sent unchanged with the express-info request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bought_detail);
        // Binding has to follow setContentView so that the views it looks up exist.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
    }

    private void init() {
        // The fonts are set before the data arrives, so the prices show in the number font as soon
        // as they are filled.
        Utils.setNumberFont(this, priceTv);
        Utils.setNumberFont(this, totalPriceTv);

        initData();
    }

    private void initData() {
        showLoading();
        API.SERVICE.getOrderExpressInfo(ArtBean.userId, id).enqueue(new Callback<GetOrderExpressInfo>() {
            @Override
            public void onResponse(Call<GetOrderExpressInfo> call, Response<GetOrderExpressInfo> response) {
                dismissLoading();
                // Only the result "1" counts as success; any other result shows the server's
                // message and leaves the page unfilled.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }

                GetOrderExpressInfo.DataBean data = response.body().getData();
                Utils.loadImage(BoughtDetailActivity.this, data.getOrderInfo().getArtworkImageUrl(), picIv);
                infoTv.setText(data.getOrderInfo().getArtworkSize());
                priceTv.setText(ArtUtils.formatMoney(BoughtDetailActivity.this, Double.parseDouble(data.getOrderInfo().getArtworkPrice())));
                artistNameTv.setText(data.getOrderInfo().getArtworkName());
                totalPriceTv.setText(ArtUtils.formatMoney(BoughtDetailActivity.this, Double.parseDouble(data.getOrderInfo().getArtworkPrice())));
                statusTv.setText(data.getExpressInfo().getExpressStatus());
                transNameTv.setText(data.getExpressInfo().getExpressName());
                orderNumTv.setText(data.getExpressInfo().getExpressNumber());
                dateTv.setText(data.getExpressInfo().getExpressTime());

                // With no tracking entries, the header fields stay filled and the tracking list is
                // left empty.
                if (data.getExpressList() == null || data.getExpressList().size() == 0)
                    return;

                // Entries are appended in list order, so entry 0 ends up as the top row of
                // containerLl.
                for (int i = 0; i < data.getExpressList().size(); i++) {
                    GetOrderExpressInfo.DataBean.ExpressListBean bean = data.getExpressList().get(i);

                    // 添加物流信息
                    View view = LayoutInflater.from(BoughtDetailActivity.this).inflate(R.layout.express_detail_item, containerLl, false);
                    // Lookups run on the inflated row, so this dateTv is the row's own label and
                    // shadows the activity's dateTv field.
                    TextView dateTv = view.findViewById(R.id.date_tv);
                    ImageView statusIv = view.findViewById(R.id.status_iv);
                    TextView contentTv = view.findViewById(R.id.content_tv);

                    dateTv.setText(bean.getTime());
                    contentTv.setText(bean.getContext());
                    // Entry 0's marker is left unselected and every later entry's marker is
                    // selected, which gives the top row a distinct icon state.
                    if (i == 0)
                        statusIv.setSelected(false);
                    else
                        statusIv.setSelected(true);

                    containerLl.addView(view);

                }
            }

            @Override
            public void onFailure(Call<GetOrderExpressInfo> call, Throwable t) {
                dismissLoading();
                // On a network failure the indicator is dismissed and a toast is shown, and the
                // page stays empty.
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Wired to both icons; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.back_iv, R.id.server_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.server_iv:
                ArtUtils.callPhone(this);
                break;
        }
    }
}
