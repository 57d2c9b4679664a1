package com.example.newmidou.bean.user;

/**
 * Response body of api/home/getMyMasterList.json.
 */
public class TeacherList {
    private String message;

    public String getMessage() {
        return message;
    }
}
