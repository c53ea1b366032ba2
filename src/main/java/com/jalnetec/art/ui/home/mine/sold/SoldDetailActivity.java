/*
 * Shows the shipping details of one sold order. onCreate binds the views, reads the order id from
 * the launching intent and calls initData. initData requests the order's express info and, on a
 * successful reply, fills in the artwork summary, the current shipment fields and one inflated row
 * per tracking entry. A loading indicator covers the request and is dismissed on both reply and
 * failure. The back view closes the screen, and the server view calls ArtUtils.callPhone.
 */
package com.jalnetec.art.ui.home.mine.sold;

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

public class SoldDetailActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.goods_container_ll)
    LinearLayout goodsContainerLl;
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
     * Order id taken from the intent extra "id"; it is null when the extra is absent and is sent
     * to the request unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_detail);
        // Binding must follow setContentView so the lookups find the layout's views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
    }

    private void init() {
        // The number font is applied to the price view before any data arrives.
        Utils.setNumberFont(this, priceTv);
        initData();
    }

    private void initData() {
        showLoading();
        // ArtBean.userId is read when the request is sent. The callback fills the views once the
        // request finishes.
        API.SERVICE.getOrderExpressInfo(ArtBean.userId, id).enqueue(new Callback<GetOrderExpressInfo>() {
            @Override
            public void onResponse(Call<GetOrderExpressInfo> call, Response<GetOrderExpressInfo> response) {
                dismissLoading();
                // Only a result of "1" counts as success. Any other result shows the server's
                // message and leaves every view unfilled.
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }

                GetOrderExpressInfo.DataBean dataBean = response.body().getData();
                Utils.loadImage(SoldDetailActivity.this, dataBean.getOrderInfo().getArtworkImageUrl(), picIv);
                artistNameTv.setText(dataBean.getOrderInfo().getArtworkName());
                infoTv.setText(dataBean.getOrderInfo().getArtworkSize());
                // The price arrives as a string and is parsed to a double before formatMoney
                // formats it. For example, "1200.5" becomes 1200.5. A non-numeric price makes
                // parseDouble throw here.
                priceTv.setText(ArtUtils.formatMoney(SoldDetailActivity.this, Double.parseDouble(dataBean.getOrderInfo().getArtworkPrice())));
                statusTv.setText(dataBean.getExpressInfo().getExpressStatus());
                transNameTv.setText(dataBean.getExpressInfo().getExpressName());
                orderNumTv.setText(dataBean.getExpressInfo().getExpressNumber());
                dateTv.setText(dataBean.getExpressInfo().getExpressTime());
                // A null or empty tracking list adds no rows and leaves the container as laid out.
                if (dataBean.getExpressList() !=null && dataBean.getExpressList().size() != 0){
                    for (int i = 0; i < dataBean.getExpressList().size(); i++) {
                        GetOrderExpressInfo.DataBean.ExpressListBean listBean = dataBean.getExpressList().get(i);
                        // Inflating with the container as parent but attachToRoot false gives the
                        // row the container's layout params. addView below does the attaching.
                        View containerView = LayoutInflater.from(SoldDetailActivity.this).inflate(R.layout.express_detail_item, containerLl, false);
                        // This dateTv is the row's own view and hides the field of the same name
                        // inside the loop.
                        TextView dateTv = containerView.findViewById(R.id.date_tv);
                        ImageView statusIv = containerView.findViewById(R.id.status_iv);
                        TextView contentTv = containerView.findViewById(R.id.content_tv);
                        dateTv.setText(listBean.getTime());
                        contentTv.setText(listBean.getContext());
                        // The newest entry is shown unselected; older entries are selected
                        if (i == 0) {
                            statusIv.setSelected(false);
                        } else {
                            statusIv.setSelected(true);
                        }
                        // Rows are appended in list order, so the first entry ends up at the top.
                        containerLl.addView(containerView);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOrderExpressInfo> call, Throwable t) {
                // The loader is dismissed on failure too, so a lost request does not leave it
                // showing.
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.server_iv})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list reach this switch.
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
