package com.jalnetec.art.entity;

/**
 * Answer of OrderPay/aliPayCreateOrder: str is the order string for the Alipay SDK.
 */
public class GetAliPayBean {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String str;

        public String getStr() {
            return str;
        }
    }
}
