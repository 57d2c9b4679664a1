/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean.live;

/**
 * Response body of api/home/openChatRoom.json.
 */
public class ChatRoom {
    private String message;

    public String getMessage() {
        return message;
    }
}
