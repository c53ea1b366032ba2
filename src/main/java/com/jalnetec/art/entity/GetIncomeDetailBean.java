/*
 * Holds one decoded record: a result code, a message and a single data object (not a list) with
 * the order price, the service charge on it and a balance. All three amounts are Strings with
 * getters only.
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/balance_info: one income record.
 */
public class GetIncomeDetailBean {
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
        private String orderPrice;
        private String orderServiceCharge;
        private String balance;

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderServiceCharge() {
            return orderServiceCharge;
        }

        public String getBalance() {
            return balance;
        }
    }
}
