/*
 * Shows two payment choices as a pair of selectable icons and, on the pay button, asks the server
 * to prepare the chosen payment for orderNumber. For Alipay, the server's order string goes to
 * PayTask on a worker thread, and the status is handled back on the UI thread. For WeChat, the
 * server's fields become a PayReq handed to the WeChat SDK, and that path leaves the dialog open
 * after sending.
 */
package com.jalnetec.art.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.jalnetec.art.R;
import com.jalnetec.art.alipay.PayResult;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetAliPayBean;
import com.jalnetec.art.entity.GetWechatPayBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.wxapi.Wxpaybean;
import com.jalnetec.lib.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays an existing unpaid order with Alipay or WeChat, the way ConfirmOrderActivity pays a new
 * one. A successful payment closes the dialog and posts PAY_SUCCESS.
 */
public class PayDialog extends Dialog {
    /**
     * context drives toasts and the WeChat API. activity is kept separately because PayTask and
     * runOnUiThread need an Activity.
     */
    private Context context;
    private Activity activity;
    /**
     * The number of the already created order, sent to both payment endpoints.
     */
    private String orderNumber;
    private ImageView alipayIv;
    private ImageView wechatIv;

    public PayDialog(@NonNull Context context, Activity activity, String orderNumber) {
        super(context, R.style.dialog);
        this.context = context;
        this.activity = activity;
        this.orderNumber = orderNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        alipayIv = findViewById(R.id.alipay_iv);
        wechatIv = findViewById(R.id.wechat_iv);
        // Alipay starts selected, and each row's click selects its own icon and clears the other,
        // so exactly one icon is selected at a time.
        alipayIv.setSelected(true);
        findViewById(R.id.alipay_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayIv.setSelected(true);
                wechatIv.setSelected(false);
            }
        });
        findViewById(R.id.wechatpay_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatIv.setSelected(true);
                alipayIv.setSelected(false);
            }
        });
        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Alipay icon is read: anything other than Alipay selected means WeChat.
                if (alipayIv.isSelected()) {
                    doAlipay();
                } else {
                    doWechatPay();
                }
            }
        });
    }

    private void doAlipay() {
        // Sends the user id and order number. A result of "1" means the answer's getStr() holds
        // the string PayTask needs.
        API.SERVICE.postGetAliPay(ArtBean.userId, orderNumber).enqueue(new Callback<GetAliPayBean>() {
            @Override
            public void onResponse(Call<GetAliPayBean> call, Response<GetAliPayBean> response) {
                // Any other result shows the server's msg and stops before Alipay is opened.
                if (!response.body().getResult().equals("1")) {
                    Utils.showToast(context, response.body().getMsg());
                    return;
                }
                final String key = response.body().getData().getStr();
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // PayResult wraps what pay returns so that its status can be read.
                        final PayResult payResult = new PayResult(new PayTask(activity).pay(key, true));
                        // The status is handled on the UI thread because handling it shows toasts
                        // and can dismiss the dialog.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onAlipayResult(payResult.getResultStatus());
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<GetAliPayBean> call, Throwable t) {

            }
        });
    }

    /**
     * Maps Alipay's status. "9000" shows success, closes the dialog and posts
     * MessageEvent.PAY_SUCCESS. "8000" only reports that the result is being confirmed and leaves
     * the dialog open. Any other value, null included, reports failure, since TextUtils.equals
     * accepts null.
     */
    private void onAlipayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            Utils.showToast(context, "支付成功");
            dismiss();
            EventBus.getDefault().post(MessageEvent.PAY_SUCCESS);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Utils.showToast(context, "支付结果确认中");
        } else {
            Utils.showToast(context, "支付失败");
        }
    }

    private void doWechatPay() {
        // The WeChat request sends only the order number, while the Alipay request also sends
        // ArtBean.userId.
        API.SERVICE.postWechatCreateOrder(orderNumber).enqueue(new Callback<GetWechatPayBean>() {
            @Override
            public void onResponse(Call<GetWechatPayBean> call, Response<GetWechatPayBean> response) {
                if (!response.body().getResult().equals("1")) {
                    Utils.showToast(context, response.body().getMsg());
                    return;
                }
                Wxpaybean bean = response.body().getData();
                // The app id comes from the server answer, and the API is registered with it
                // before any request is sent.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, bean.getAppid(), true);
                msgApi.registerApp(bean.getAppid());
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app payments.
                // The other fields are copied unchanged from the server answer.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.sign = bean.getSign();
                // Hands the request to the WeChat app, which reports the result itself.
                msgApi.sendReq(req);
            }

            @Override
            public void onFailure(Call<GetWechatPayBean> call, Throwable t) {

            }
        });
    }
}
