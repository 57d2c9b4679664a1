/*
 * Holds a list of entries with an id, title, video and praise state. Unlike most beans here,
 * isPraise and praiseCount have setters, so a screen can change the praise state locally.
 * Tutorialist reuses this same DataDTO.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/articleRecord.json.
 */
public class TutoriaRecord {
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
        private String video;
        private int isPraise;
        private int praiseCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * These setters change only this in-memory object, and nothing here sends the change
         * anywhere.
         */
        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }
    }
}
