/*
 * Shows the order price, service charge and balance for one income record whose id arrives in the
 * "id" intent extra. onCreate binds the views and reads the id. init then sets the title, applies
 * the number font to the three amount fields and starts the getIncomeDetail request, whose
 * callback fills those fields. The back icon leaves through onBackPressed.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetIncomeDetailBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeDetailActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView  titleTv;

    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.management_price_tv)
    TextView managementPriceTv;
    @BindView(R.id.account_price_tv)
    TextView accountPriceTv;
    /**
     * Record id from the "id" extra; it is null if the starting intent didn't set it, and it is
     * passed to getIncomeDetail unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        init();
    }

    private void init() {
        titleTv.setText("收入详情");

        // The number font is set before the request, so the amounts appear in it once they are
        // filled.
        Utils.setNumberFont(this, orderPriceTv);
        Utils.setNumberFont(this, managementPriceTv);
        Utils.setNumberFont(this, accountPriceTv);

        initData();
    }

    private void initData() {
        API.SERVICE.getIncomeDetail(ArtBean.userId, id)
                .enqueue(new Callback<GetIncomeDetailBean>() {
                    @Override
                    public void onResponse(Call<GetIncomeDetailBean> call, Response<GetIncomeDetailBean> response) {
                        // Only result "1" fills the fields; any other result toasts the server
                        // message and leaves the fields as laid out.
                        if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                            return;
                        }

                        GetIncomeDetailBean.DataBean bean = response.body().getData();

                        // Each amount arrives as a string and goes through Double.parseDouble
                        // before formatMoney, so a non-numeric value throws NumberFormatException.
                        orderPriceTv.setText(ArtUtils.formatMoney(IncomeDetailActivity.this,
                                Double.parseDouble(bean.getOrderPrice())));
                        managementPriceTv.setText(ArtUtils.formatMoney(IncomeDetailActivity.this,
                                Double.parseDouble(bean.getOrderServiceCharge())));
                        accountPriceTv.setText(ArtUtils.formatMoney(IncomeDetailActivity.this,
                                Double.parseDouble(bean.getBalance())));
                    }

                    @Override
                    public void onFailure(Call<GetIncomeDetailBean> call, Throwable t) {
                        // A network failure only shows a toast, and the amount fields stay
                        // unfilled.
                        showToast(getString(R.string.network_error));
                    }
                });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        onBackPressed();
    }
}
