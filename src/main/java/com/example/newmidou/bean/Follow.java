/*
 * Holds only the message returned for a follow request.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/info/followUser.json.
 */
public class Follow {
    private String message;

    public String getMessage() {
        return message;
    }
}
