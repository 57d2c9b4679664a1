/*
 * Holds a list of entries with just an id and a title. getData returns the list as held, which is
 * null when never filled, and each id defaults to 0.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/videoRecord.json and api/home/shortVideoList.json.
 */
public class VedioList {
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
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
