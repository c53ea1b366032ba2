/*
 * Wraps the cart-order answer. result and msg give the outcome, and getData().getOrderNumber()
 * gives the new order's number as a string.
 */
package com.jalnetec.art.entity;

/**
 * Answer of user/cart_order: the number of the new order.
 */
public class PostCreateOrder {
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

    public static class DataBean {
        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
