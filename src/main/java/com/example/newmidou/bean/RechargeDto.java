/*
 * Exposes only the message; no price data is held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getRechargePrice.json.
 */
public class RechargeDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
