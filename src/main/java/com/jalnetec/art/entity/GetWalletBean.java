/*
 * Parses the wallet answer into nested getter-only objects. The balance and both history lists
 * hang off DataBean. Every value, money and dates included, stays a String, so callers must parse
 * or format it themselves.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/wallet: userBalance always; type "1" fills balanceList (income),
 * "2" fills putForwardList (withdrawals).
 */
public class GetWalletBean {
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
         * The balance stays exactly as received, e.g. "12.50", so any arithmetic needs a parse
         * first.
         */
        private String userBalance;
        /**
         * The list that the request's type did not ask for is not filled by that answer, so code
         * that reads it should allow for null or an empty list.
         */
        private List<BalanceListBean> balanceList;
        private List<PutForwardListBean> putForwardList;

        public String getUserBalance() {
            return userBalance;
        }

        public List<BalanceListBean> getBalanceList() {
            return balanceList;
        }

        public List<PutForwardListBean> getPutForwardList() {
            return putForwardList;
        }

        /**
         * One income record (the net credit of a received order); dataId opens its detail.
         */
        public static class BalanceListBean {
            /**
             * Each income row is four plain strings, and no field is checked or converted here.
             */
            private String dataId;
            private String title;
            private String dateTime;
            private String money;

            public String getDataId() {
                return dataId;
            }

            public String getTitle() {
                return title;
            }

            public String getDateTime() {
                return dateTime;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * One withdrawal; isTransfer is "1" once paid out.
         */
        public static class PutForwardListBean {
            private String title;
            private String dateTime;
            private String money;
            /**
             * The flag is kept as a string, so compare it with "1" as text rather than parsing it.
             */
            private String isTransfer;

            public String getTitle() {
                return title;
            }

            public String getDateTime() {
                return dateTime;
            }

            public String getMoney() {
                return money;
            }

            public String getIsTransfer() {
                return isTransfer;
            }
        }
    }
}
