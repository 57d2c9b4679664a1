/*
 * Reuses TutoriaRecord.DataDTO for its entries, so any change to that class also changes what this
 * response holds.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/getMyTutorialsList.json.
 */
public class Tutorialist {
    private String message;
    private List<TutoriaRecord.DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<TutoriaRecord.DataDTO> getData() {
        return data;
    }
}
