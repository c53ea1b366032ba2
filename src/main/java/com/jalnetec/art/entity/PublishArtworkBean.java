/*
 * Carries the outcome of publishing plus four share strings. These are the title, subject, image
 * URL and link that ShareDialog's constructor takes.
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/artwork_add: what sharing the new artwork needs.
 */
public class PublishArtworkBean {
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
        /**
         * shareUrl is the link the share points to, and ShareDialog takes it as its last argument.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareSubject;
        private String shareImage;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubject() {
            return shareSubject;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
