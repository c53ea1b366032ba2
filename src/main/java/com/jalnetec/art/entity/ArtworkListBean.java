/*
 * Holds one artwork list response: a result string, a msg string and a list of artwork entries,
 * each read and written through plain getters and setters with no checks. Every value is a String,
 * including ids, prices and the sold flag, so the caller must parse any numeric or yes/no meaning.
 * Unset fields stay null.
 */
package com.jalnetec.art.entity;

import java.util.List;

public class ArtworkListBean {
    private String result;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to the caller's list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One artwork entry. It carries artworkUserName and userName as separate fields, and nothing
     * here links them or fills one from the other.
     */
    public static class DataBean {
        /**
         * artworkId : 0
         * artworkName : 无题
         * artworkUserName : 姓名
         * artworkSubTitle : 2017
         * artworkImageUrl : 2
         * artworkPrice : 222
         * userName : 姓名2
         * isSold : 0
         */

        private String artworkId;
        private String artworkName;
        private String artworkUserName;
        private String artworkSubTitle;
        private String artworkImageUrl;
        private String artworkPrice;
        private String userName;
        /**
         * A text flag, "0" in the sample; compare it as a string, since a null or other value is
         * not turned into false.
         */
        private String isSold;

        public String getArtworkName() {
            return artworkName;
        }

        public void setArtworkName(String artworkName) {
            this.artworkName = artworkName;
        }

        public String getArtworkImageUrl() {
            return artworkImageUrl;
        }

        public void setArtworkImageUrl(String artworkImageUrl) {
            this.artworkImageUrl = artworkImageUrl;
        }

        public String getArtworkPrice() {
            return artworkPrice;
        }

        public void setArtworkPrice(String artworkPrice) {
            this.artworkPrice = artworkPrice;
        }

        public String getArtworkSubTitle() {
            return artworkSubTitle;
        }

        public void setArtworkSubTitle(String artworkSubTitle) {
            this.artworkSubTitle = artworkSubTitle;
        }

        public String getArtworkId() {
            return artworkId;
        }

        public void setArtworkId(String artworkId) {
            this.artworkId = artworkId;
        }

        public String getArtworkUserName() {
            return artworkUserName;
        }

        public void setArtworkUserName(String artworkUserName) {
            this.artworkUserName = artworkUserName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsSold() {
            return isSold;
        }

        public void setIsSold(String isSold) {
            this.isSold = isSold;
        }
    }
}
