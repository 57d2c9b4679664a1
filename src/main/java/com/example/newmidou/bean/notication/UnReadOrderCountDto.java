/*
 * Holds three unread counts as separate ints under data: comments, praises and orders. A caller
 * that wants a total must add them itself, and each count is 0 when never filled.
 */
package com.example.newmidou.bean.notication;

/**
 * Response body of api/user/getUnReadMessageCount.json.
 */
public class UnReadOrderCountDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int commentCount;
        private int praiseCount;
        private int orderCount;

        public int getCommentCount() {
            return commentCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getOrderCount() {
            return orderCount;
        }
    }
}
