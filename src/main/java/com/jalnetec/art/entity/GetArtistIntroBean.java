package com.jalnetec.art.entity;

/**
 * Answer of Artist/introduce.
 */
public class GetArtistIntroBean {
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

    /**
     * introduceImages is one comma-joined string of URLs, empty when there are none.
     */
    public static class DataBean {
        private String introduce;
        private String introduceImages;

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroduceImages() {
            return introduceImages;
        }
    }
}
