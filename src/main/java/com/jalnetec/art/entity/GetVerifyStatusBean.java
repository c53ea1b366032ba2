/*
 * Holds one decoded check result: a result code, a message and a data object with two status flags
 * and a URL for each, one pair for the real-name check and one for the artist check. The two flags
 * are independent, so each is read and shown on its own.
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/authentication_check.
 */
public class GetVerifyStatusBean {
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
     * The IsPass flags: "0" not submitted, "2" under review, "1" passed.
     */
    public static class DataBean {
        private String realNameIsPass;
        private String artistIsPass;
        private String realNameUrl;
        private String artistUrl;

        public String getRealNameIsPass() {
            return realNameIsPass;
        }

        public String getArtistIsPass() {
            return artistIsPass;
        }

        public String getRealNameUrl() {
            return realNameUrl;
        }

        public String getArtistUrl() {
            return artistUrl;
        }
    }
}
