/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getCommentInfo.json.
 */
public class StarLableDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
