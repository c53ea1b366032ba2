package com.jalnetec.art.entity;

/**
 * Answer of home. No screen reads its data yet.
 */
public class HomeBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
