/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean.order;

/**
 * Response body of api/user/getOrderMasterList.json.
 */
public class OrderSkill {
    private String message;

    public String getMessage() {
        return message;
    }
}
