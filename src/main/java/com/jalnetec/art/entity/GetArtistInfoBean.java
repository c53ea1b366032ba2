/*
 * Holds an artist profile response: result and msg strings plus one data object rather than a
 * list. The data object groups profile flags, location and fan count, share details (URL, title,
 * subject, image), heardUrl and userName, all as Strings behind plain getters and setters. Numeric
 * and yes/no values such as fansCount or isFollow stay text, so callers parse or compare them
 * themselves.
 */
package com.jalnetec.art.entity;

public class GetArtistInfoBean {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns a single object; it is null when no data has been set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isArtist : 0
         * isRealName : 0
         * location : 北京
         * fansCount : 2
         * isFollow : 0
         * shareUrl : la.
         * shareTitle : 标题
         * shareSubject : 论断
         * shareImage : in.
         */

        private String isArtist;
        /**
         * Flags such as isArtist, isRealName and isFollow hold text like "0" in the sample, so a
         * check must compare strings and handle null.
         */
        private String isRealName;
        private String location;
        /**
         * Count as text, e.g. "2" in the sample; Integer.parseInt on it throws for null or
         * non-digit text.
         */
        private String fansCount;
        private String isFollow;
        /**
         * The four share fields are stored separately, and nothing here checks that they are set
         * together.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareSubject;
        private String shareImage;

        /**
         * heardUrl : 2017-12-15 11:58:51.png
         */

        private String heardUrl;
        /**
         * userName appears in neither sample block above, so it may stay null when the data lacks
         * it.
         */
        private String userName;

        public String getHeardUrl() {
            return heardUrl;
        }

        public void setHeardUrl(String heardUrl) {
            this.heardUrl = heardUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsArtist() {
            return isArtist;
        }

        public void setIsArtist(String isArtist) {
            this.isArtist = isArtist;
        }

        public String getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(String isRealName) {
            this.isRealName = isRealName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareSubject() {
            return shareSubject;
        }

        public void setShareSubject(String shareSubject) {
            this.shareSubject = shareSubject;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }
    }
}
