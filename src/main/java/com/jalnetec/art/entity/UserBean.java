package com.jalnetec.art.entity;

/**
 * Answer of login and register; data is the user kept on the device.
 */
public class UserBean {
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

    /**
     * Stored with fastjson (ArtUtils.saveUserInfo/getUserInfo), which writes through the
     * getters and reads back through the setters, so every field keeps both.
     */
    public static class DataBean {
        private String userId;
        private String userName;
        private String heardUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeardUrl() {
            return heardUrl;
        }

        public void setHeardUrl(String heardUrl) {
            this.heardUrl = heardUrl;
        }
    }
}
