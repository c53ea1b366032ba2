/*
 * Holds a decoded address list: a result code, a message and a list of addresses, all read through
 * getters only. Both the outer class and DataBean implement Serializable, so an object can be
 * written out whole. Every field is a String, which serialization accepts as it is.
 */
package com.jalnetec.art.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/address. Serializable, since an address goes to the edit screen
 * in an Intent.
 */
public class GetAddressListBean implements Serializable {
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
     * isDefault is "1" for the address an order uses.
     */
    public static class DataBean implements Serializable {
        /**
         * province, city and area are kept as separate strings beside address, so a caller has to
         * join them to get a full address line.
         */
        private String addressId;
        private String contact;
        private String contactNumber;
        private String province;
        private String city;
        private String area;
        private String address;
        private String isDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getContact() {
            return contact;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
