/*
 * Holds a list of entries, each with an id, a userId and a title. Both ids are ints that default
 * to 0, and the list is null when never filled.
 */
package com.example.newmidou.bean.user;

import java.util.List;

/**
 * Response body of api/home/getMasterList.json and api/user/masterRecord.json.
 */
public class SkillBean {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private int userId;
        private String title;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }
    }
}
