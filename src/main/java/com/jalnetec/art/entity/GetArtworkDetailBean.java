/*
 * Holds the full detail response for one artwork: result and msg strings plus a data object with
 * share info, the artwork's name, owner, year, class, size, price, texts, flags, a service phone
 * and two image collections. The outer class, DataBean and ImageListBean all implement
 * Serializable, so the whole response can be written out with Java serialization as long as every
 * object it reaches is serializable too. All scalar values are Strings, kept exactly as set.
 */
package com.jalnetec.art.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or changing
 * fields can make previously serialized forms fail to read back.
 */
public class GetArtworkDetailBean implements Serializable{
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: serializing the outer object walks into this one, and a
     * non-serializable nested object would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * shareTitle : wodestitle
         * shareSubject : 123456
         * shareImage : wodeimages
         */

        private String shareTitle;
        /**
         * These share fields sit apart from shareUrl further below; all four are independent
         * Strings with no check that they match.
         */
        private String shareSubject;
        private String shareImage;

        /**
         * artworkId : 258
         * isSold : 0
         * artworkName : 你没被子系统打开
         * artworkUserId : 36
         * yearName : 2017
         * className : 油画
         * artworkSize : 1
         * artworkSizeLength : 的房贷首付的防守打法
         * artworkSizeWidth : 第三方
         * artworkSizeHeight : 电饭锅无法完全不可能
         * artworkClassId : 1
         * artworkYearId : 3
         * artworkPrice : 000.00
         * artworkIntroduce : 蠢蛋数据库辅导班
         * artworkDetails : 打发打发
         * isCollection : 0
         * shareUrl : the url
         * imageList : [{"imageUrl":"H9Y1Y444524MD2_3203_640x960-262.0K.jpg"},{"imageUrl":"H9Y1Y444524MD2_3203_640x960-262.0K.jpg"},{"imageUrl":"H9Y1Y444524MD2_3203_640x960-262.0K.jpg"}]
         * imageOriginalList : ["H9Y1Y444524MD2_3203_640x960-262.0K.jpg","H9Y1Y444524MD2_3203_640x960-262.0K.jpg","H9Y1Y444524MD2_3203_640x960-262.0K.jpg"]
         */

        private String artworkId;
        private String isSold;
        private String artworkName;
        /**
         * userName is not in the sample block above, so a response may leave it null.
         */
        private String userName;
        private String artworkUserId;
        /**
         * yearName and className pair with artworkYearId and artworkClassId below; both the id and
         * the display text are kept, and nothing here keeps them in step.
         */
        private String yearName;
        private String className;
        /**
         * artworkSize is separate from the three dimension fields, and the sample puts free text
         * rather than numbers in those, so treat them as strings.
         */
        private String artworkSize;
        private String artworkSizeLength;
        private String artworkSizeWidth;
        private String artworkSizeHeight;
        private String artworkClassId;
        private String artworkYearId;
        /**
         * Kept as text so the value stays as given: "000.00" in the sample stays that way, while
         * parsing it to a double and back would give "0.0".
         */
        private String artworkPrice;
        private String artworkIntroduce;
        private String artworkDetails;
        /**
         * isCollection is a text flag like isSold, "0" in the sample.
         */
        private String isCollection;
        /**
         * A phone number carried per artwork; ArtBean also has a static servicePhone, and nothing
         * here copies one into the other.
         */
        private String servicePhone;
        private String shareUrl;
        /**
         * Image entries as objects with one imageUrl each; the declared type is List, so whether
         * serialization succeeds depends on the list class actually stored.
         */
        private List<ImageListBean> imageList;
        /**
         * Declared as ArrayList, which is Serializable, and its getter can be passed straight to
         * APIs that take an ArrayList<String>; in the sample it repeats the same names as
         * imageList, as plain strings.
         */
        private ArrayList<String> imageOriginalList;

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

        public String getArtworkUserId() {
            return artworkUserId;
        }

        public void setArtworkUserId(String artworkUserId) {
            this.artworkUserId = artworkUserId;
        }

        public String getYearName() {
            return yearName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getArtworkSize() {
            return artworkSize;
        }

        public void setArtworkSize(String artworkSize) {
            this.artworkSize = artworkSize;
        }

        public String getArtworkSizeLength() {
            return artworkSizeLength;
        }

        public void setArtworkSizeLength(String artworkSizeLength) {
            this.artworkSizeLength = artworkSizeLength;
        }

        public String getArtworkSizeWidth() {
            return artworkSizeWidth;
        }

        public void setArtworkSizeWidth(String artworkSizeWidth) {
            this.artworkSizeWidth = artworkSizeWidth;
        }

        public String getArtworkSizeHeight() {
            return artworkSizeHeight;
        }

        public void setArtworkSizeHeight(String artworkSizeHeight) {
            this.artworkSizeHeight = artworkSizeHeight;
        }

        public String getArtworkClassId() {
            return artworkClassId;
        }

        public void setArtworkClassId(String artworkClassId) {
            this.artworkClassId = artworkClassId;
        }

        public String getArtworkYearId() {
            return artworkYearId;
        }

        public void setArtworkYearId(String artworkYearId) {
            this.artworkYearId = artworkYearId;
        }

        public String getArtworkPrice() {
            return artworkPrice;
        }

        public void setArtworkPrice(String artworkPrice) {
            this.artworkPrice = artworkPrice;
        }

        public String getArtworkIntroduce() {
            return artworkIntroduce;
        }

        public void setArtworkIntroduce(String artworkIntroduce) {
            this.artworkIntroduce = artworkIntroduce;
        }

        public String getArtworkDetails() {
            return artworkDetails;
        }

        public void setArtworkDetails(String artworkDetails) {
            this.artworkDetails = artworkDetails;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public ArrayList<String> getImageOriginalList() {
            return imageOriginalList;
        }

        public void setImageOriginalList(ArrayList<String>  imageOriginalList) {
            this.imageOriginalList = imageOriginalList;
        }

        /**
         * One image entry; it implements Serializable because each element of imageList is
         * serialized along with the detail object.
         */
        public static class ImageListBean implements Serializable {
            /**
             * imageUrl : H9Y1Y444524MD2_3203_640x960-262.0K.jpg
             */

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
