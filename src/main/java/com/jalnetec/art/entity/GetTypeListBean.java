/*
 * Holds decoded filter data: one data object with four lists, for classes, years, prices and
 * sizes, each row pairing an id with a display name. Rows have setters for the id, the name and a
 * selected flag, so a caller can build or edit rows itself. The outer class and the data object
 * are not Serializable, only the four row types are.
 */
package com.jalnetec.art.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Artwork/get_retrieval_data: the list asked for by type ("1" classes,
 * "2" years, "3" prices, "4" sizes); row 0 is "全部".
 */
public class GetTypeListBean {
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
     * The items are Serializable: a chosen one travels back in an Intent. selected is the
     * screen's own flag, not sent by the server.
     */
    public static class DataBean {
        /**
         * The four lists are independent fields, and any of them may be null, so a caller checks
         * the one it reads before iterating.
         */
        private List<ClassListBean> classList;
        private List<YearListBean> yearList;
        private List<PriceListBean> priceList;
        private List<SizeListBean> sizeList;

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public List<YearListBean> getYearList() {
            return yearList;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        /**
         * All four row types share one shape, an id, a name and a flag, but their field names
         * differ, so code that handles them needs one branch per type.
         */
        public static class ClassListBean implements Serializable {
            private String classId;
            private String className;
            /**
             * A primitive boolean that starts false. It is not transient, so it is written out
             * with the row when serialized, and a row sent back keeps its mark.
             */
            private boolean selected;

            public String getClassId() {
                return classId;
            }

            /**
             * The setters let a caller create or edit a row in code, not only receive one already
             * decoded.
             */
            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * yearName is a display String and is not parsed as a number here.
         */
        public static class YearListBean implements Serializable {
            private String yearId;
            private String yearName;
            private boolean selected;

            public String getYearId() {
                return yearId;
            }

            public void setYearId(String yearId) {
                this.yearId = yearId;
            }

            public String getYearName() {
                return yearName;
            }

            public void setYearName(String yearName) {
                this.yearName = yearName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Only an id and a display name are stored, with no numeric bounds on the row.
         */
        public static class PriceListBean implements Serializable {
            private String priceId;
            private String priceName;
            private boolean selected;

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * sizeName is display text, so any comparison between sizes has to go through sizeId or
         * parse the text.
         */
        public static class SizeListBean implements Serializable {
            private String sizeId;
            private String sizeName;
            private boolean selected;

            public String getSizeId() {
                return sizeId;
            }

            public void setSizeId(String sizeId) {
                this.sizeId = sizeId;
            }

            public String getSizeName() {
                return sizeName;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
