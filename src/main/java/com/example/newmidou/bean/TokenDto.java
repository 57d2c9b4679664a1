/*
 * Exposes only the response's message String, and no data field is declared.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/verifyChangePhone.json and api/user/verifyChangeNewPhone.json.
 */
public class TokenDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
