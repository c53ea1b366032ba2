/*
 * Holds one decoded user profile: a result code, a message and a single data object with the
 * user's identity, profile texts and image lists, two flags and four counts. Every field is a
 * String with a getter only, so numbers and flags are compared as text, for example by calling
 * equals with "1".
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/info: one user, data is a single object.
 */
public class GetUserInfoBean {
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
     * Flags isArtist and isRealName are "1" or "0"; the counts are text. introduceImages and
     * experienceImages are one comma-joined string of URLs.
     */
    public static class DataBean {
        private String userName;
        private String heardUrl;
        private String userSex;
        private String location;
        private String isArtist;
        private String isRealName;
        private String introduce;
        /**
         * To get single URLs, split on the comma. Splitting an empty string this way gives one
         * empty element, not zero, so check for emptiness first.
         */
        private String introduceImages;
        private String experience;
        private String experienceImages;
        /**
         * The counts are text, so to change or add to one a caller parses it first. A null or
         * non-numeric value must be handled, since Integer.parseInt throws on both.
         */
        private String followCount;
        private String fansCount;
        private String collectionCount;
        private String messageCount;

        public String getUserName() {
            return userName;
        }

        public String getHeardUrl() {
            return heardUrl;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getLocation() {
            return location;
        }

        public String getIsArtist() {
            return isArtist;
        }

        public String getIsRealName() {
            return isRealName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroduceImages() {
            return introduceImages;
        }

        public String getExperience() {
            return experience;
        }

        public String getExperienceImages() {
            return experienceImages;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public String getMessageCount() {
            return messageCount;
        }
    }
}
