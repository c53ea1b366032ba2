package com.jalnetec.art.entity;

import com.jalnetec.art.wxapi.Wxpaybean;

/**
 * Answer of OrderPay/wxPayCreateOrder: data holds what the WeChat SDK's PayReq needs.
 */
public class GetWechatPayBean {
    private String result;
    private String msg;
    private Wxpaybean data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Wxpaybean getData() {
        return data;
    }
}
