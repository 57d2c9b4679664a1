/*
 * Holds one article's title, author nickname, cover, content, video link and collect flag.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/info/getArticleInfoDetails.json.
 */
public class NewsDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String nickname;
        private String coverImg;
        private String content;
        private String video;
        /**
         * Has no setter, so a change to the collect state on the client cannot be stored in this
         * object.
         */
        private int isCollect;

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getContent() {
            return content;
        }

        public String getVideo() {
            return video;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
