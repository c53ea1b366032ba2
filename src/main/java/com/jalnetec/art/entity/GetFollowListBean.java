/*
 * Holds one decoded page of users: a result code, a message and a list of rows, each with an id, a
 * name, an image URL, an artist flag and a follow flag. All fields are Strings with getters only,
 * so nothing outside the class can change them through its API.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/follow and user/fans: one page of users.
 */
public class GetFollowListBean {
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
        private String userId;
        private String userName;
        private String heardUrl;
        private String isArtist;
        private String isFollow;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeardUrl() {
            return heardUrl;
        }

        public String getIsArtist() {
            return isArtist;
        }

        public String getIsFollow() {
            return isFollow;
        }
    }
}
