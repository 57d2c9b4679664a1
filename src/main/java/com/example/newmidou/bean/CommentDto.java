/*
 * Exposes the message alone; no data from this response is held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getComment.json.
 */
public class CommentDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
