/*
 * Exposes only the message; no playback entries are held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/order/getOrderPlaybackList.json.
 */
public class RecordOrder {
    private String message;

    public String getMessage() {
        return message;
    }
}
