/*
 * Holds decoded messages as two lists inside one data object: rows about bought orders and rows
 * about sold orders, each with its own type. Buy rows carry a message text and a time, while sell
 * rows carry an order number and a price instead, so the two lists cannot share one row type.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/message_list: buyList and sellList are always present.
 */
public class GetMessageListBean {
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
         * The two lists are independent fields, and nothing here ties a buy row to a sell row.
         */
        private List<BuyListBean> buyList;
        private List<SellListBean> sellList;

        public List<BuyListBean> getBuyList() {
            return buyList;
        }

        public List<SellListBean> getSellList() {
            return sellList;
        }

        /**
         * A message about a bought order: shipped, or the seller asks to confirm receipt.
         */
        public static class BuyListBean {
            private String artworkName;
            private String artworkImageUrl;
            private String messageContent;
            /**
             * messageTime is kept as a raw String, so any sorting or formatting by time needs
             * parsing first.
             */
            private String messageTime;

            public String getArtworkName() {
                return artworkName;
            }

            public String getArtworkImageUrl() {
                return artworkImageUrl;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageTime() {
                return messageTime;
            }
        }

        /**
         * A sold order waiting to be shipped.
         */
        public static class SellListBean {
            /**
             * Only sell rows carry orderNumber, so only they can point to a specific order.
             */
            private String orderNumber;
            private String artworkName;
            private String artworkImageUrl;
            private String orderPrice;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getArtworkName() {
                return artworkName;
            }

            public String getArtworkImageUrl() {
                return artworkImageUrl;
            }

            public String getOrderPrice() {
                return orderPrice;
            }
        }
    }
}
