/*
 * Exposes only the message, so none of these responses' data is held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getCode.json and 48 other endpoints.
 */
public class Basemodel {
    private String message;

    public String getMessage() {
        return message;
    }
}
