package com.jalnetec.art.entity;

/**
 * Answer of Artist/experience. No screen reads its data yet.
 */
public class GetArtistExperienceBean {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
