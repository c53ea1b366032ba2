/*
 * Holds one decoded shipment view, whose data object has three parts: the order's artwork, the
 * carrier details and a list of trace steps. Each part is its own nested type behind its own
 * getter, so a caller must check each one for null on its own.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/order_express_info: the order, its shipment and the trace.
 */
public class GetOrderExpressInfo {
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
        private OrderInfoBean orderInfo;
        /**
         * expressStatus and expressTime describe the shipment as a whole, while the time of each
         * step lives in expressList.
         */
        private ExpressInfoBean expressInfo;
        /**
         * Each step is a time and text pair, both Strings. Nothing here sorts the steps, so they
         * stay in the order in which they were filled.
         */
        private List<ExpressListBean> expressList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        public List<ExpressListBean> getExpressList() {
            return expressList;
        }

        public static class OrderInfoBean {
            private String artworkName;
            private String artworkImageUrl;
            /**
             * artworkSize and artworkPrice are text shown as given, and no unit is stored beside
             * them.
             */
            private String artworkSize;
            private String artworkPrice;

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
        }

        public static class ExpressInfoBean {
            private String expressName;
            private String expressNumber;
            private String expressStatus;
            private String expressTime;

            public String getExpressName() {
                return expressName;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getExpressStatus() {
                return expressStatus;
            }

            public String getExpressTime() {
                return expressTime;
            }
        }

        /**
         * One step of the trace, newest first.
         */
        public static class ExpressListBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
