/*
 * Fetches data for the master search screen and hands it to SearchAllView. Each method builds a
 * RetrofitHelper and asks it for a Flowable. It then registers the subscriber started by
 * startObservable through addSubscription. A result goes to showMoreSkill or showSearch, and a
 * failure goes to showErrorMessage with the exception's message. The two requests are independent
 * and can run in any order.
 */
package com.example.newmidou.ui.search.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.ui.search.view.SearchAllView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the master search.
 */
public class SearchAllPresenter extends BasePresenter<SearchAllView> {
    private RetrofitHelper mRetrofitHelper;

    /** The popular entries of a type (the wire field is type). */
    public void getSearchRecommed(int type) {
        // A new helper is made on every call and overwrites the field, so the field only holds the
        // most recent one.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SearchRecommed> recommed = mRetrofitHelper.getSearchRecommed(type);
        addSubscription(mRetrofitHelper.startObservable(recommed, new ResourceSubscriber<SearchRecommed>() {
            @Override
            public void onNext(SearchRecommed searchRecommed) {
                // The view can be gone by the time the reply arrives, and then the result is
                // dropped.
                if (mView != null) {
                    mView.showMoreSkill(searchRecommed);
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

    /** The wire fields are content, pageNumber, pageSize, in this order. */
    public void loadSearch(String keyword, int pageNumber, int pageSize) {
        // No paging state is kept here; the caller tracks pageNumber and must ask for each page
        // itself.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SearchHome> search = mRetrofitHelper.getSearchHome(keyword, pageNumber, pageSize);
        addSubscription(mRetrofitHelper.startObservable(search, new ResourceSubscriber<SearchHome>() {
            @Override
            public void onNext(SearchHome searchHome) {
                if (mView != null) {
                    mView.showSearch(searchHome);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and reported only as message text; the view never receives a
                // code from here.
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
