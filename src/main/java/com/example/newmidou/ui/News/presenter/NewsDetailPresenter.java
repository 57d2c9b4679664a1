/*
 * Both requests carry the session id stored under "authentication" and each runs on a fresh
 * RetrofitHelper. Replies go to showDetail and showCollect without being judged; a failure of
 * either becomes showErrorMessage with the throwable's message.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.NewsDetail;
import com.example.newmidou.ui.News.view.NewsDetailView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of an article's detail: loads it and collects or uncollects it (status 1 / 2).
 */
public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * The reply reaches showDetail even when its message is not "ok"; the activity checks that.
     */
    public void getArticleInfoDetails(int articleId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<NewsDetail> flowable = mRetrofitHelper.getArticleInfoDetails(Hawk.get("authentication"), articleId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<NewsDetail>() {
            @Override
            public void onNext(NewsDetail data) {
                // Checked because the detail screen may close before the reply comes back.
                if (mView != null) {
                    mView.showDetail(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * status is sent as given: NewsDetailActivity passes 2 when the article is collected and 1
     * otherwise, and flips its own state only after an "ok" reply.
     */
    public void collectArticle(int articleId, int status) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.collectArticle(Hawk.get("authentication"), articleId, status);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showCollect(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
