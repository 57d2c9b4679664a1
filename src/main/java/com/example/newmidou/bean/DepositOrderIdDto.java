/*
 * Exposes only the message from the auth save response.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/saveAuth.json.
 */
public class DepositOrderIdDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
