package com.jalnetec.art.entity;

/**
 * Answer of OrderPay/wxPayCreateOrder. Its data (appid, partnerid, prepayid, noncestr,
 * timestamp, sign) is read as a com.jalnetec.art.wxapi.Wxpaybean, which comes with the order work.
 */
public class GetWechatPayBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
