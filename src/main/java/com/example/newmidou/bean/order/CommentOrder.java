/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean.order;

/**
 * Response body of api/user/getCommentStaticInfo.json.
 */
public class CommentOrder {
    private String message;

    public String getMessage() {
        return message;
    }
}
