package com.example.newmidou.bean.user;

/**
 * Response body of api/home/getMyApprenticeList.json.
 */
public class StudentList {
    private String message;

    public String getMessage() {
        return message;
    }
}
