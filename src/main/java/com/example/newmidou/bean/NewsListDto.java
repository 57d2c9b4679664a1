/*
 * Exposes only the message for both list endpoints; no list items are held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/info/getArticleInfoList.json and api/info/getInformationLike.json.
 */
public class NewsListDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
