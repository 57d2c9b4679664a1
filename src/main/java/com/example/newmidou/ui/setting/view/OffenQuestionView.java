/*
 * The question list arrives as a QuestionDto and one question's answer as an ArticleDetailDto. A
 * failure of either request comes through BaseView's showErrorMessage(String) instead.
 */
package com.example.newmidou.ui.setting.view;

import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.norsarix.library.base.BaseView;

/**
 * Callbacks OffenQuestionPresenter delivers into, one per request type.
 */
public interface OffenQuestionView extends BaseView {
    void showQuestionList(QuestionDto questionDto);
    void showQuestionDetail(ArticleDetailDto articleDetailDto);
}
