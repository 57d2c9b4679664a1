/*
 * Carries one text value, worth, under data.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/common/getHint.json.
 */
public class Hint {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as a String, so convert it before doing any arithmetic.
         */
        private String worth;

        public String getWorth() {
            return worth;
        }
    }
}
