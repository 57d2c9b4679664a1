package com.example.newmidou.bean;

/**
 * Response body of api/info/getArticleInfoDetails.json.
 */
public class NewsDetail {
    private String message;

    public String getMessage() {
        return message;
    }
}
