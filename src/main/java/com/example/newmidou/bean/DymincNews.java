/*
 * Lists a user's dynamics, each with ids, a type, content, a url and its like state. Only the like
 * fields can change after loading.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/info/getUserDynamicList.json.
 */
public class DymincNews {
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
         * An int here but an Integer in DynamicListDto, so an absent type reads as 0 here and as
         * null there.
         */
        private int dynamicType;
        private int userId;
        private String content;
        private String url;
        /**
         * Change it together with praiseCount, so the flag and the count stay consistent.
         */
        private int isPraise;
        private int praiseCount;

        public int getDynamicId() {
            return dynamicId;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public int getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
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
    }
}
