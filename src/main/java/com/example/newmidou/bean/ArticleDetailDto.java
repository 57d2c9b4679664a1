package com.example.newmidou.bean;

/**
 * Response body of api/user/getQuestionArticleDetail.json.
 */
public class ArticleDetailDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
