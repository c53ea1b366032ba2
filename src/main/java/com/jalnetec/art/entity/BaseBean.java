package com.jalnetec.art.entity;

/**
 * Plain answer: result ("1" = ok) and msg, no data.
 */
public class BaseBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
