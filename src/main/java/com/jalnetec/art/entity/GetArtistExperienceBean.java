package com.jalnetec.art.entity;

/**
 * Answer of Artist/experience.
 */
public class GetArtistExperienceBean {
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
     * experienceImages is one comma-joined string of URLs, empty when there are none.
     */
    public static class DataBean {
        private String experience;
        private String experienceImages;

        public String getExperience() {
            return experience;
        }

        public String getExperienceImages() {
            return experienceImages;
        }
    }
}
