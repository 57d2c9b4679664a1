package com.example.newmidou.bean;

/**
 * Response body of api/user/getMyTutorialsList.json.
 */
public class Tutorialist {
    private String message;

    public String getMessage() {
        return message;
    }
}
