/*
 * Carries a message and a data field that is a single String rather than a nested object.
 */
package com.example.newmidou.bean.order;

/**
 * Response body of api/order/createOrderByMasterAuth.json and 4 other endpoints.
 */
public class PayOrder {
    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
