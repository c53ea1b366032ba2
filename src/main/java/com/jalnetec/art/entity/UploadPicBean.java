/*
 * result and msg report the outcome. Each data entry wraps a single fileUrl string, so callers map
 * the list to URLs by index.
 */
package com.jalnetec.art.entity;

import java.util.List;

/**
 * Answer of system/file_upload: one entry per uploaded file, in order.
 */
public class UploadPicBean {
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

    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
