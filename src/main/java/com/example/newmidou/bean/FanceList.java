/*
 * Exposes only the message; any list in this response is not held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getFollowFansVisit.json.
 */
public class FanceList {
    private String message;

    public String getMessage() {
        return message;
    }
}
