/*
 * Holds the artwork list response for an artist: result and msg strings plus a list of entries,
 * all plain String fields behind getters and setters. Entries have the same id, name, image, price
 * and sold-flag fields as ArtworkListBean's entries, with userName but no subtitle or
 * artworkUserName.
 */
package com.jalnetec.art.entity;

import java.util.List;

public class GetArtistArtworkListBean {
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
     * Keeps the caller's list reference; a null list is stored as is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The sample below lists no userName, so that field may stay null after the entry is filled.
     */
    public static class DataBean {
        /**
         * artworkId : 1313
         * artworkName : 无题
         * artworkImageUrl : 微信图片_20170910174354
         * artworkPrice : 22
         * isSold : 0
         */

        private String artworkId;
        private String artworkName;
        private String artworkImageUrl;
        /**
         * Price text as given, e.g. "22" in the sample; no parsing or formatting happens here.
         */
        private String artworkPrice;
        private String userName;
        private String isSold;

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

        public String getArtworkName() {
            return artworkName;
        }

        public void setArtworkName(String artworkName) {
            this.artworkName = artworkName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getArtworkId() {
            return artworkId;
        }

        public void setArtworkId(String artworkId) {
            this.artworkId = artworkId;
        }

        public String getIsSold() {
            return isSold;
        }

        public void setIsSold(String isSold) {
            this.isSold = isSold;
        }
    }
}
