/*
 * Holds one question article, its name and content, under data.
 */
package com.example.newmidou.bean;

/**
 * Response body of api/user/getQuestionArticleDetail.json.
 */
public class ArticleDetailDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String articleName;
        /**
         * Has the same shape as ArticleDto.DataDTO but is a separate class, so neither can be
         * passed in place of the other.
         */
        private String content;

        public String getArticleName() {
            return articleName;
        }

        public String getContent() {
            return content;
        }
    }
}
