/*
 * Fetches the common-question list or one question's answer through RetrofitHelper and hands each
 * reply to the attached OffenQuestionView. Both methods follow one pattern: they build the request
 * Flowable, run it through startObservable with a ResourceSubscriber, and register the result with
 * addSubscription. A reply goes to the view's matching show method and a failure goes to
 * showErrorMessage. Either one is dropped when no view is attached.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.ui.setting.view.OffenQuestionView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the common questions: the list and one answer.
 */
public class OffenQuestionPresenter extends BasePresenter<OffenQuestionView> {
    /**
     * Replaced by a new RetrofitHelper on every call; each method reads it only right after
     * assigning it.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getQuestionArticleList() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<QuestionDto> questionList = mRetrofitHelper.getQuestionArticleList();
        addSubscription(mRetrofitHelper.startObservable(questionList, new ResourceSubscriber<QuestionDto>() {
            @Override
            public void onNext(QuestionDto questionDto) {
                // The reply can arrive after the view has gone, so mView is checked each time
                // before use.
                if (mView != null) {
                    mView.showQuestionList(questionDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs the trace. The message passed on may be null for throwables built without
                // one.
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getQuestionArticleDetail(String id) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ArticleDetailDto> questionDetail = mRetrofitHelper.getQuestionArticleDetail(id);
        addSubscription(mRetrofitHelper.startObservable(questionDetail, new ResourceSubscriber<ArticleDetailDto>() {
            @Override
            public void onNext(ArticleDetailDto articleDetailDto) {
                if (mView != null) {
                    mView.showQuestionDetail(articleDetailDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
