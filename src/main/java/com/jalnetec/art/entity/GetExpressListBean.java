/*
 * Holds a decoded list of express companies, each with an id and a name that have setters as well
 * as getters. Each company implements IndexableEntity, so the list can go straight into an indexed
 * view.
 */
package com.jalnetec.art.entity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Answer of system/express_list: the express companies.
 */
public class GetExpressListBean {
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

    /** An express company, indexed by its name in the company list. */
    public static class DataBean implements IndexableEntity {
        private String expressId;
        private String expressName;

        public String getExpressId() {
            return expressId;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        /**
         * The index key is expressName itself, so calling setExpressName also changes the key, and
         * a null name reaches the index as null.
         */
        @Override
        public String getFieldIndexBy() {
            return expressName;
        }
    }
}
