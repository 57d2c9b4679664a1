/*
 * Lists dynamics for feeds, each with its author, text, media and share links, a thumbnail and
 * three counters. The like flag, like count and comment count have setters, so a row can be
 * changed in place.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/info/getHotDynamicList.json and 3 other endpoints.
 */
public class DynamicListDto {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int dynamicId;
        /**
         * Boxed Integer, unlike the int in DymincNews. getDynamicType can return null, and both
         * unboxing it and comparing it with == to an int then throw.
         */
        private Integer dynamicType;
        private int userId;
        private String avatar;
        private String title;
        private String content;
        private String url;
        private String shareUrl;
        /**
         * Set the flag and praiseCount together, so that adding a like to a count of 5 leaves the
         * flag set and the count at 6.
         */
        private int isPraise;
        private int praiseCount;
        /**
         * Has a setter, so the displayed count can be raised by one after a new comment without a
         * reload.
         */
        private int commentCount;
        private String nickname;
        private String thumbnail;

        public String getNickname() {
            return nickname;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public Integer getDynamicType() {
            return dynamicType;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
