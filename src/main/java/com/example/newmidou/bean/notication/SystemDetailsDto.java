/*
 * Exposes only the response's message String, and no data field is declared.
 */
package com.example.newmidou.bean.notication;

/**
 * Response body of api/home/getSystemMessageDetail.json.
 */
public class SystemDetailsDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
