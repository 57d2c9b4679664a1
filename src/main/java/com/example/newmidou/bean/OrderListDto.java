/*
 * Exposes only the message; no order items are held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getMyOrderList.json.
 */
public class OrderListDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
