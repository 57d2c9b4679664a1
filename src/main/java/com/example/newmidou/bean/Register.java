package com.example.newmidou.bean;

/**
 * Response body of api/user/login.json and 3 other endpoints.
 */
public class Register {
    private String message;

    public String getMessage() {
        return message;
    }
}
