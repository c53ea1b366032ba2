package com.jalnetec.art.entity;

/**
 * Answer of system/bank_list. No screen reads its data yet.
 */
public class GetBankListBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
