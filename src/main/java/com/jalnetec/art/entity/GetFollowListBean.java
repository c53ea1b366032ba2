package com.jalnetec.art.entity;

/**
 * Answer of user/follow and user/fans. No screen reads its data yet.
 */
public class GetFollowListBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
