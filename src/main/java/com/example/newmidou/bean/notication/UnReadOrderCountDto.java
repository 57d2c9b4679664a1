package com.example.newmidou.bean.notication;

/**
 * Response body of api/user/getUnReadMessageCount.json.
 */
public class UnReadOrderCountDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
