package com.example.newmidou.bean;

/**
 * Response body of api/home/getMasterDetail.json.
 */
public class HomeDetail {
    private String message;

    public String getMessage() {
        return message;
    }
}
