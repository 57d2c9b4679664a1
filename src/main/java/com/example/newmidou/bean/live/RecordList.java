/*
 * Holds a list of entries, each with only a title and a videoUrl String, and no id. The list is
 * null when never filled.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/**
 * Response body of api/home/getRoomPlaybackList.json.
 */
public class RecordList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
