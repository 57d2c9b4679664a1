/*
 * Exposes only the message from the accept dispatch response.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getAcceptDispatch.json.
 */
public class ReceivePushOrderDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
