package com.example.newmidou.bean;

/**
 * Response body of api/user/getQuestionArticleList.json.
 */
public class QuestionDto {
    private String message;

    public String getMessage() {
        return message;
    }
}
