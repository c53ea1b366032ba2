/*
 * Lets a seller ship an order. It loads the artwork, price, recipient contact, address and remark
 * for the "id" extra, collects a tracking number and an express company, and posts them. The
 * tracking number is typed in or filled from ScannerCodeActivity, and the company comes back from
 * CompanyListActivity. Both return through onActivityResult. doDeliver checks both inputs, sends
 * them, and on success posts REFRESH_ORDER on EventBus and finishes.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalnetec.art.entity.GetExpressListBean;
import com.jalnetec.art.entity.GetOrderDeliverInfoBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.pic_iv)
    RoundedImageView picIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.accept_name_tv)
    TextView acceptNameTv;
    @BindView(R.id.accept_phone_tv)
    TextView acceptPhoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.order_num_et)
    EditText orderNumEt;
    @BindView(R.id.scanner_iv)
    ImageView scannerIv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.company_ll)
    LinearLayout companyLl;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;

    /**
     * The order id from the launching Intent is sent with both the info request and the deliver
     * request.
     */
    private String id;
    /**
     * Holds the order details, set only after a successful info response.
     */
    private GetOrderDeliverInfoBean.DataBean data;
    /**
     * Stays null until a company is picked, and doDeliver refuses to post while it is null.
     */
    private GetExpressListBean.DataBean expressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_deliver);
        ButterKnife.bind(this);
        // The id is read before init because initData sends it at once.
        id = getIntent().getStringExtra("id");
        // 初始化
        init();
    }

    private void init() {
        titleTv.setText("我要发货");
        // The font is applied to priceTv before any price text is set.
        Utils.setNumberFont(this, priceTv);
        initData();
    }

    private void initData() {
        showLoading();
        // The request is sent with the static ArtBean.userId and the order id, and the views are
        // filled only inside the callback.
        API.SERVICE.getOrderDeliverInfo(ArtBean.userId, id).enqueue(new Callback<GetOrderDeliverInfoBean>() {
            @Override
            public void onResponse(Call<GetOrderDeliverInfoBean> call, Response<GetOrderDeliverInfoBean> response) {
                dismissLoading();
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }
                data = response.body().getData();
                Utils.loadImage(DeliverActivity.this, data.getArtworkImageUrl(), picIv);
                nameTv.setText(data.getArtworkName());
                // orderPrice arrives as a string and is parsed to a double before formatting, so
                // "12.5" becomes 12.5. A value that does not parse throws here, and the fields
                // below stay unfilled.
                priceTv.setText(ArtUtils.formatMoney(DeliverActivity.this, Double.parseDouble(data.getOrderPrice())));
                acceptNameTv.setText(data.getAddressContacts());
                acceptPhoneTv.setText(data.getAddressContactNumber());
                addressTv.setText(data.getAddress());
                remarkTv.setText(data.getOrderRemark());
            }

            @Override
            public void onFailure(Call<GetOrderDeliverInfoBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });

    }

    @OnClick({R.id.back_iv, R.id.scanner_iv, R.id.company_ll, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.scanner_iv:
                // The scanned text returns through onActivityResult, which looks for result code
                // 100 and the "result" extra.
                startActivityForResult(new Intent(this, ScannerCodeActivity.class), 100);
                break;
            case R.id.company_ll:
                // CompanyListActivity answers with result code 200 plus "name" and "id".
                startActivityForResult(new Intent(this, CompanyListActivity.class), 200);
                break;
            case R.id.submit_btn:
                doDeliver();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These branches test resultCode and a non-null Intent. Each child screen must therefore
        // set code 100 or 200 with the matching extras for anything to change.
        if (resultCode == 100 && data != null) {
            orderNumEt.setText(data.getStringExtra("result"));
        }
        if (resultCode == 200 && data != null) {
            // The new bean carries only the name and id, which is all doDeliver and the label
            // need.
            GetExpressListBean.DataBean bean = new GetExpressListBean.DataBean();
            bean.setExpressName(data.getStringExtra("name"));
            bean.setExpressId(data.getStringExtra("id"));
            expressData = bean;
            companyTv.setText(expressData.getExpressName());
        }
    }

    private void doDeliver() {
        // For example, with the number empty and no company chosen, only the tracking number toast
        // shows, because this check runs first.
        String orderNumber = orderNumEt.getText().toString();
        if (TextUtils.isEmpty(orderNumber)) {
            showToast("请输入快递单号");
            return;
        }
        if (expressData == null) {
            showToast("请选择快递公司");
            return;
        }
        // Sends the user id, order id, company id and the tracking number as typed.
        API.SERVICE.postDeliver(ArtBean.userId, id, expressData.getExpressId(), orderNumber).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!response.body().getResult().equals("1")) {
                    showToast(response.body().getMsg());
                    return;
                }

                showToast("发货成功");
                // The event is posted before finish, so subscribers get it while this screen
                // closes.
                EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                finish();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On a network failure the screen stays open with its input kept, so submit can be
                // tapped again.
                showToast(getString(R.string.network_error));
            }
        });
    }

}
