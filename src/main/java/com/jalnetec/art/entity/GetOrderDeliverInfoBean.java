/*
 * Holds one decoded record for an order: the artwork's name and image, the order price, and the
 * recipient's contact name, phone and address, plus the order remark. data is a single object, and
 * every field has a getter only.
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/order_deliver_info: the order a seller ships and where to.
 */
public class GetOrderDeliverInfoBean {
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
        private String artworkName;
        private String artworkImageUrl;
        private String orderPrice;
        /**
         * The address here is one String, unlike the separate province, city and area of
         * GetAddressListBean, so it is shown as given.
         */
        private String addressContacts;
        private String addressContactNumber;
        private String address;
        private String orderRemark;

        public String getArtworkName() {
            return artworkName;
        }

        public String getArtworkImageUrl() {
            return artworkImageUrl;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getAddressContacts() {
            return addressContacts;
        }

        public String getAddressContactNumber() {
            return addressContactNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderRemark() {
            return orderRemark;
        }
    }
}
