/*
 * Exposes only the message from the master auth response.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getMasterAuth.json.
 */
public class MasterAuth {
    private String message;

    public String getMessage() {
        return message;
    }
}
