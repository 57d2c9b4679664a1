/*
 * Wraps a list of admissions summaries, each with an id, its poster, a title, a creation time, an
 * address, a cover image and a link.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/admissions/getAdmissionsList.json and 2 other endpoints.
 */
public class AdmissionsList {
    private String message;
    /**
     * Here data is a list, while in AdmissionsDetails it is a single object.
     */
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String userId;
        private String avatar;
        private String nickname;
        private String title;
        /**
         * Held as a long, so values above 2147483647 still fit.
         */
        private long createTime;
        private String address;
        private String coverImg;
        private String url;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }
    }
}
