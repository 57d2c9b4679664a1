/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean.live;

/**
 * Response body of api/home/startRecording.json.
 */
public class Recording {
    private String message;

    public String getMessage() {
        return message;
    }
}
