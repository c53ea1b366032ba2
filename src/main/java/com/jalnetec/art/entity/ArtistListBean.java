/*
 * Holds one decoded page of an artist list: a result code, a message and a list of artists, each
 * with its own list of artworks. Every field is read through getters. Only isFollow on an artist
 * has a setter, so it is the one value a caller can change after the object is built.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of the artist list, one page; an empty data ends the paging.
 */
public class ArtistListBean {
    private String result;
    private String msg;
    /**
     * Null until something fills it, so a reader should test for null before asking its size or
     * iterating it.
     */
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
     * isFollow is "1" when the viewer follows the artist; artworkList holds the artist's works.
     */
    public static class DataBean {
        private String userId;
        private String userName;
        private String userHeadUrl;
        private String isFollow;
        private List<ArtworkListBean> artworkList;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getIsFollow() {
            return isFollow;
        }

        /**
         * The only setter in this file; it changes the stored flag in place, so anything that
         * calls getIsFollow afterwards sees the new value.
         */
        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public List<ArtworkListBean> getArtworkList() {
            return artworkList;
        }

        public static class ArtworkListBean {
            private String artworkId;
            private String artworkImageUrl;

            public String getArtworkId() {
                return artworkId;
            }

            public String getArtworkImageUrl() {
                return artworkImageUrl;
            }
        }
    }
}
