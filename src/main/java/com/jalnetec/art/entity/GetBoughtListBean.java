/*
 * Holds one decoded page of orders: a result code, a message and a list of order rows, all read
 * through getters only. Each row carries the order number, the seller id, the artwork's name,
 * image, size, unit price and count, the order total, and three status flags.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/order: one page of the buyer's orders.
 */
public class GetBoughtListBean {
    private String result;
    private String msg;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * userName and heardUrl are the seller's. The status flags are "1" or "0".
     */
    public static class DataBean {
        private String orderNumber;
        private String artworkUserId;
        private String userName;
        private String heardUrl;
        private String artworkName;
        private String artworkImageUrl;
        private String artworkSize;
        /**
         * Prices and the count are Strings, not numbers. Any arithmetic, such as checking
         * artworkPrice times artworkCount against orderPrice, needs parsing first and must handle
         * null or non-numeric text.
         */
        private String artworkPrice;
        private String artworkCount;
        private String orderPrice;
        /**
         * The three flags are separate fields, and nothing here enforces an order among them, so a
         * row may hold any combination of them.
         */
        private String payStatus;
        private String deliverStatus;
        private String receiveStatus;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getArtworkUserId() {
            return artworkUserId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeardUrl() {
            return heardUrl;
        }

        public String getArtworkName() {
            return artworkName;
        }

        public String getArtworkImageUrl() {
            return artworkImageUrl;
        }

        public String getArtworkSize() {
            return artworkSize;
        }

        public String getArtworkPrice() {
            return artworkPrice;
        }

        public String getArtworkCount() {
            return artworkCount;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getDeliverStatus() {
            return deliverStatus;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }
    }
}
