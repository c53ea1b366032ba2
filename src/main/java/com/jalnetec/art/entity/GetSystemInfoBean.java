/*
 * Holds the system/info answer: a result code and message, and in data the service phone number
 * and two page URLs, all as strings read through getters.
 */
package com.jalnetec.art.entity;

/**
 * Answer of system/info.
 */
public class GetSystemInfoBean {
    /**
     * As in BaseBean, "1" marks a successful answer.
     */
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
        private String servicePhone;
        private String aboutUsUrl;
        private String authenticationUrl;

        public String getServicePhone() {
            return servicePhone;
        }

        public String getAboutUsUrl() {
            return aboutUsUrl;
        }

        public String getAuthenticationUrl() {
            return authenticationUrl;
        }
    }
}
