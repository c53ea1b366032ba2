/*
 * Holds a decoded bank list: a result code, a message and a list of entries, each pairing bankId
 * with bankName. All fields are Strings with getters only and stay null until filled.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of system/bank_list: the banks a withdrawal can go to.
 */
public class GetBankListBean {
    private String result;
    private String msg;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bankId;
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
