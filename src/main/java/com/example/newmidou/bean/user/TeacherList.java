/*
 * Reuses VisitList.DataDTO for its entries, so any change to that class also changes this
 * response.
 */
package com.example.newmidou.bean.user;

import com.example.newmidou.bean.VisitList;

import java.util.List;

/**
 * Response body of api/home/getMyMasterList.json.
 */
public class TeacherList {
    private String message;
    private List<VisitList.DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<VisitList.DataDTO> getData() {
        return data;
    }
}
