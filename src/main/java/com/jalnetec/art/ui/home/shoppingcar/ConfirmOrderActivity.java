/*
 * Shows the cart items passed in, takes a shipping address and a payment choice, then creates an
 * order on the server and starts an Alipay or WeChat payment for it. onCreate builds one block per
 * entry in the "data" list, summing prices and joining artwork ids as it goes. onResume reloads
 * the default address each time the screen comes back. Submitting calls postCreateOrder and passes
 * the returned order number to doAlipay or doWechatPay. An Alipay result reaches mHandler on the
 * main thread, and a success posts PAY_SUCCESS, which onEvent turns into finish().
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jalnetec.art.R;
import com.jalnetec.art.alipay.PayResult;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetAddressListBean;
import com.jalnetec.art.entity.GetAliPayBean;
import com.jalnetec.art.entity.GetShoppingCartListBean;
import com.jalnetec.art.entity.GetWechatPayBean;
import com.jalnetec.art.entity.PostCreateOrder;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.mine.shippingaddress.AddShippingAddressActivity;
import com.jalnetec.art.ui.home.mine.shippingaddress.ShippingAddressListActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.art.wxapi.Wxpaybean;
import com.jalnetec.lib.activity.base.BaseActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.server_iv)
    ImageView serverIv;
    @BindView(R.id.container_ll)
    LinearLayout containerLl;
    @BindView(R.id.add_address_tv)
    TextView addAddressTv;
    @BindView(R.id.accept_name_tv)
    TextView acceptNameTv;
    @BindView(R.id.accept_phone_tv)
    TextView acceptPhoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.wechat_iv)
    ImageView wechatIv;
    @BindView(R.id.wechatpay_ll)
    LinearLayout wechatpayLl;
    @BindView(R.id.alipay_iv)
    ImageView alipayIv;
    @BindView(R.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.submit_btn)
    BoraxRoundButton submitBtn;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;

    /**
     * Cart entries from the "data" extra, each holding one user's goods; init reads it right after
     * it is assigned.
     */
    private ArrayList<GetShoppingCartListBean.DataBean> list;
    /**
     * Comma-joined artwork ids built in init and sent with the order.
     */
    private String goodsId = "";
    /**
     * Sum of every goods price, accumulated once in init.
     */
    private double totalPrice;
    /**
     * Set by doSubmit from the selected icon; it keeps its value across later submits.
     */
    private String payType;
    /**
     * Default address from the last load; null means none exists and blocks submitting.
     */
    private GetAddressListBean.DataBean addressBean;
    private Wxpaybean weixinpayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // Registration lets onEvent close this screen once a payment succeeds; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        list = (ArrayList<GetShoppingCartListBean.DataBean>) getIntent().getSerializableExtra("data");

        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.PAY_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so an address added or changed on the address screens shows up
        // on return.
        initAddress();
    }

    private void init() {
        titleTv.setText("确认订单");
        // Alipay is the preselected payment method.
        alipayIv.setSelected(true);
        Utils.setNumberFont(this, totalPriceTv);
        // Each cart entry gets a header with its avatar and user name, with its goods nested
        // beneath it.
        for (GetShoppingCartListBean.DataBean bean : list) {
            View artView = LayoutInflater.from(this).inflate(R.layout.order_confirm_item, containerLl, false);
            ImageView avatarIv = artView.findViewById(R.id.avatar_iv);
            TextView nameTv = artView.findViewById(R.id.name_tv);

            Utils.loadAvatar(this, bean.getHeardUrl(), avatarIv);
            nameTv.setText(bean.getUserName());

            LinearLayout goodsContainerLl = artView.findViewById(R.id.goods_container_ll);
            for (GetShoppingCartListBean.DataBean.ListBean goods : bean.getList()) {
                View goodsView = LayoutInflater.from(this).inflate(R.layout.order_confirm_goods_item, goodsContainerLl, false);
                ImageView picIv = goodsView.findViewById(R.id.pic_iv);
                TextView goodsNameTv = goodsView.findViewById(R.id.goods_name_tv);
                TextView goodsInfoTv = goodsView.findViewById(R.id.goods_info_tv);
                TextView goodsPriceTv = goodsView.findViewById(R.id.goods_price_tv);
                Utils.setNumberFont(this, goodsPriceTv);

                Utils.loadImage(this, goods.getArtworkImageUrl(), picIv);
                goodsNameTv.setText(goods.getArtworkName());
                goodsInfoTv.setText(goods.getArtworkSize());
                // Prices are strings and must parse as doubles; e.g. "120.5" and "80" make
                // totalPrice 200.5.
                double price = Double.parseDouble(goods.getArtworkPrice());
                goodsPriceTv.setText(ArtUtils.formatMoney(this, price));
                totalPrice += price;
                // Each id is followed by a comma, e.g. ids 12 and 15 give "12,15,", which the trim
                // below turns into "12,15".
                goodsId += goods.getArtworkId() + ",";

                goodsContainerLl.addView(goodsView);
            }

            containerLl.addView(artView);
        }

        //去掉goodsId后面的逗号
        goodsId = goodsId.substring(0, goodsId.length() - 1);

        totalPriceTv.setText(ArtUtils.formatMoney(this, totalPrice));
    }

    private void initAddress() {
        API.SERVICE.getAddressList(ArtBean.userId).enqueue(new Callback<GetAddressListBean>() {
            @Override
            public void onResponse(Call<GetAddressListBean> call, Response<GetAddressListBean> response) {
                if (response.body().getResult().equals("1")) {
                    List<GetAddressListBean.DataBean> list = response.body().getData();
                    //遍历地址列表，设置默认  如果地址为空，显示_添加地址
                    addressBean = null;
                    for (GetAddressListBean.DataBean bean : list) {
                        // If several addresses are flagged default, the last one in the list wins.
                        if (bean.getIsDefault().equals("1")) {
                            addressBean = bean;
                        }
                    }

                    // Either the add-address prompt or the address block is shown, never both.
                    if (addressBean == null) {
                        addAddressTv.setVisibility(View.VISIBLE);
                        addressLl.setVisibility(View.GONE);
                    } else {
                        addAddressTv.setVisibility(View.GONE);
                        addressLl.setVisibility(View.VISIBLE);
                        acceptNameTv.setText(addressBean.getContact());
                        acceptPhoneTv.setText(addressBean.getContactNumber());
                        addressTv.setText("收货地址:" + addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea() + " " + addressBean.getAddress());
                    }
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetAddressListBean> call, Throwable t) {
                showToast(getString(R.string.network_error));
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.server_iv, R.id.add_address_tv, R.id.address_ll, R.id.wechatpay_ll, R.id.alipay_ll, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.server_iv:
                ArtUtils.callPhone(this);
                break;
            case R.id.add_address_tv:
                Intent intent = new Intent(this, AddShippingAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.address_ll:
                intent = new Intent(this, ShippingAddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.wechatpay_ll:
                // The two icons' selected states act as a radio pair that doSubmit reads.
                wechatIv.setSelected(true);
                alipayIv.setSelected(false);
                break;
            case R.id.alipay_ll:
                alipayIv.setSelected(true);
                wechatIv.setSelected(false);
                break;
            case R.id.submit_btn:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        String remark = remarkEt.getText().toString();
        // WeChat is checked second, so it would win if both icons were selected.
        if (alipayIv.isSelected()) {
            payType = "ali";
        }
        if (wechatIv.isSelected()) {
            payType = "wechat";
        }
        if (TextUtils.isEmpty(payType)) {
            showToast("请选择支付方式");
            return;
        }
        if (addressBean == null) {
            showToast("请添加收货地址");
            return;
        }

        // The loading indicator stays up through order creation. It is dismissed when the order
        // is refused or fails, and otherwise in the payment-request callbacks.
        showLoading();
        // The loading indicator stays on through this call, so the payment request that follows
        // runs under it too.
        API.SERVICE.postCreateOrder(ArtBean.userId, goodsId, addressBean.getAddressId(), remark).enqueue(new Callback<PostCreateOrder>() {
            @Override
            public void onResponse(Call<PostCreateOrder> call, Response<PostCreateOrder> response) {
                if (response.body().getResult().equals("1")) {
                    PostCreateOrder.DataBean databean = response.body().getData();
                    // The order number from the server is what each payment request is made for.
                    if (payType.equals("ali")) {
                        doAlipay(databean.getOrderNumber());
                    }
                    if (payType.equals("wechat")) {
                        doWechatPay(databean.getOrderNumber());
                    }
                } else {
                    dismissLoading();
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PostCreateOrder> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    private void doAlipay(String orderNumber) {
        API.SERVICE.postGetAliPay(ArtBean.userId, orderNumber).enqueue(new Callback<GetAliPayBean>() {
            @Override
            public void onResponse(Call<GetAliPayBean> call, Response<GetAliPayBean> response) {
                // Loading ends once the payment string arrives; the Alipay screen opens from the
                // pay thread.
                dismissLoading();
                if (response.body().getResult().equals("1")) {
                    // Server-supplied order string handed straight to PayTask.
                    final String key = response.body().getData().getStr();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask aliPay = new PayTask(ConfirmOrderActivity.this);
                            // pay blocks until the user finishes, which is why it runs on its own
                            // thread; true asks the SDK to show its own loading UI.
                            String result = aliPay.pay(key, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result goes through mHandler so the toast and event are handled
                            // on the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetAliPayBean> call, Throwable t) {
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Tags pay-result messages so handleMessage can recognise them.
     */
    private final int SDK_PAY_FLAG = 1000;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult parses the raw result string into a status code and an info
                    // string.
                    PayResult payResult = new PayResult((String) msg.obj);// 支付宝返回此次支付结果
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Sends an app-wide "TAG_BROADCAST" before announcing success.
                        Intent intentBroadcast = new Intent("TAG_BROADCAST");
                        sendBroadcast(intentBroadcast);
                        showToast("支付成功");
                        // The posted event makes onEvent finish this screen.
                        EventBus.getDefault().post(MessageEvent.PAY_SUCCESS);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            showToast("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    private void doWechatPay(String orderNumber) {
        API.SERVICE.postWechatCreateOrder(orderNumber).enqueue(new Callback<GetWechatPayBean>() {
            @Override
            public void onResponse(Call<GetWechatPayBean> call, Response<GetWechatPayBean> response) {
                dismissLoading();
                if (response.body().getResult().equals("1")) {
                    // Kept in a field because genPayReq and sendPayReq both read it.
                    weixinpayBean = response.body().getData();
                    genPayReq();
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetWechatPayBean> call, Throwable t) {
                t.printStackTrace();
                dismissLoading();
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Built by genPayReq, which must run before sendPayReq reads these fields.
     */
    PayReq req;
    IWXAPI msgApi;

    private void genPayReq() {
        req = new PayReq();
        // The WeChat API object is created for the app id the server returned.
        msgApi = WXAPIFactory.createWXAPI(this, weixinpayBean.getAppid(), true);
        msgApi.registerApp(weixinpayBean.getAppid());

        req.appId = weixinpayBean.getAppid();
        req.partnerId = weixinpayBean.getPartnerid();
        req.prepayId = weixinpayBean.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat pay SDK expects.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weixinpayBean.getNoncestr();
        req.timeStamp = weixinpayBean.getTimestamp();

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerd", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        // The signature comes from the server response rather than being computed here.
        req.sign = weixinpayBean.getSign();

        sendPayReq();
    }

    private void sendPayReq() {
        msgApi.registerApp(weixinpayBean.getAppid());
        // sendReq hands the request to the WeChat app, which carries out the payment.
        msgApi.sendReq(req);
    }
}
