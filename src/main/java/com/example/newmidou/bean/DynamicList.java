/*
 * Exposes the message alone; any list data in this response is not held.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getPersonalDynamicList.json.
 */
public class DynamicList {
    private String message;

    public String getMessage() {
        return message;
    }
}
