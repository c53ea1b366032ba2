/*
 * Holds a decoded cart as a two-level list: sellers, each with its own list of goods. A seller's
 * name, image and goods list have setters, so a caller can rebuild or trim the groups, and each
 * good carries a check mark with a setter. Every class in the tree is Serializable, so a whole
 * group can be written out together with its goods and marks.
 */
package com.jalnetec.art.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/cart: the cart grouped by seller. Serializable, since the chosen
 * goods go to the order screen in an Intent.
 */
public class GetShoppingCartListBean implements Serializable {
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
     * One seller and the goods of that seller.
     */
    public static class DataBean implements Serializable {
        private String userName;
        private String heardUrl;
        /**
         * setList replaces the group's whole goods list at once, for example with only the rows
         * whose selected flag is true.
         */
        private List<ListBean> list;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeardUrl() {
            return heardUrl;
        }

        public void setHeardUrl(String heardUrl) {
            this.heardUrl = heardUrl;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * selected is the screen's check mark, not sent by the server.
         */
        public static class ListBean implements Serializable {
            private String artworkId;
            private String artworkName;
            private String artworkImageUrl;
            private String artworkPrice;
            private String artworkSize;
            /**
             * Defaults to false. Because it is not transient, the flag is written out with the
             * rest of the row when the object is serialized.
             */
            private boolean selected;

            public String getArtworkId() {
                return artworkId;
            }

            public String getArtworkName() {
                return artworkName;
            }

            public String getArtworkImageUrl() {
                return artworkImageUrl;
            }

            public String getArtworkPrice() {
                return artworkPrice;
            }

            public String getArtworkSize() {
                return artworkSize;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
