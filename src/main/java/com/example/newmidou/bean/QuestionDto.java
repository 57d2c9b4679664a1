/*
 * Lists question articles by id and name.
 */
package com.example.newmidou.bean;

import java.util.List;

/**
 * Response body of api/user/getQuestionArticleList.json.
 */
public class QuestionDto {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The id is a String here rather than the int used in most other beans, so pass it on as
         * text.
         */
        private String id;
        private String articleName;

        public String getId() {
            return id;
        }

        public String getArticleName() {
            return articleName;
        }
    }
}
