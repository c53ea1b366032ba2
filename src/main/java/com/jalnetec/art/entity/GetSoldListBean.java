/*
 * Holds a sold-artworks list response: result and msg strings plus a list of entries, each
 * combining artwork data (name, image, price, size, class, year) with order data (order number,
 * order price, count) and status flags. Every field is a String with a plain getter and setter and
 * no validation. In the sample many fields are empty strings, so callers may meet empty text as
 * well as null.
 */
package com.jalnetec.art.entity;

import java.util.List;

public class GetSoldListBean {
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
     * Stores the given reference as is; an empty or null list is not replaced.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One sold-list entry. Its artworkId in the sample is long text, not a short number, so ids
     * must be handled as opaque strings.
     */
    public static class DataBean {
        /**
         * artworkId : 038cbc0b417abaf30d42abec8a84fa99
         * artworkName : 木屋：美好
         * artworkImageUrl : 微信图片_2017081903.png
         * artworkPrice : 100.00
         * artworkSubTitle :
         * artworkSize :
         * artworkSizeName :
         * artworkClassName : 摄影
         * artworkYearName : 2017
         * isSold : 0
         * isDeliver : 0
         * orderNumber :
         * orderPrice :
         * artworkCount :
         * finishStatus : 0
         */

        private String artworkId;
        private String artworkName;
        private String artworkImageUrl;
        private String artworkPrice;
        /**
         * The sample shows the subtitle and size fields as empty strings; a check for null alone
         * misses that case, so test for empty text too.
         */
        private String artworkSubTitle;
        private String artworkSize;
        private String artworkSizeName;
        /**
         * Class and year come only as display names here, with no matching id fields like those in
         * the detail bean.
         */
        private String artworkClassName;
        private String artworkYearName;
        /**
         * isSold, isDeliver and finishStatus are separate text flags, each "0" in the sample;
         * nothing here ties one to another, so each must be read on its own.
         */
        private String isSold;
        private String isDeliver;
        /**
         * orderNumber, orderPrice and artworkCount are all empty in the sample entry, whose isSold
         * is "0"; code reading them should allow blank text.
         */
        private String orderNumber;
        /**
         * orderPrice is a separate String from artworkPrice ("100.00" in the sample), so the two
         * can differ, and neither is derived from the other here.
         */
        private String orderPrice;
        private String artworkCount;
        private String finishStatus;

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

        public String getArtworkSize() {
            return artworkSize;
        }

        public void setArtworkSize(String artworkSize) {
            this.artworkSize = artworkSize;
        }

        public String getArtworkSizeName() {
            return artworkSizeName;
        }

        public void setArtworkSizeName(String artworkSizeName) {
            this.artworkSizeName = artworkSizeName;
        }

        public String getArtworkClassName() {
            return artworkClassName;
        }

        public void setArtworkClassName(String artworkClassName) {
            this.artworkClassName = artworkClassName;
        }

        public String getArtworkYearName() {
            return artworkYearName;
        }

        public void setArtworkYearName(String artworkYearName) {
            this.artworkYearName = artworkYearName;
        }

        public String getIsSold() {
            return isSold;
        }

        public void setIsSold(String isSold) {
            this.isSold = isSold;
        }

        public String getIsDeliver() {
            return isDeliver;
        }

        public void setIsDeliver(String isDeliver) {
            this.isDeliver = isDeliver;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getArtworkCount() {
            return artworkCount;
        }

        public void setArtworkCount(String artworkCount) {
            this.artworkCount = artworkCount;
        }

        public String getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(String finishStatus) {
            this.finishStatus = finishStatus;
        }
    }
}
