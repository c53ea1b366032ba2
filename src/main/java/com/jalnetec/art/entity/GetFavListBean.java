/*
 * Holds a decoded list of artworks, each with id, name, image, price and artist name, read through
 * getters. Each row also carries a boolean flag with a setter. That flag is the only state here a
 * caller can change, and it starts false on every new row.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of user/collection: the favourite artworks.
 */
public class GetFavListBean {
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
     * selected is the edit mode's check mark, not sent by the server.
     */
    public static class DataBean {
        private String artworkId;
        private String artworkName;
        private String artworkImageUrl;
        private String artworkPrice;
        private String artistName;
        /**
         * A primitive boolean, so it defaults to false rather than null. Setting or clearing it
         * changes only this object, and any newly built row starts at false.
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

        public String getArtistName() {
            return artistName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
