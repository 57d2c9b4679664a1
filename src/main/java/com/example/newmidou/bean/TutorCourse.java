/*
 * Exposes only the response's message String and has no data field.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/home/getTutorCourse.json.
 */
public class TutorCourse {
    private String message;

    public String getMessage() {
        return message;
    }
}
