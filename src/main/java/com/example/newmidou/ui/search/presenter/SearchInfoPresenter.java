/*
 * Runs the entry search for SearchInfoView. getAdmissionsList asks a new RetrofitHelper for the
 * page and starts it through startObservable, registering it with addSubscription. The list goes
 * to showAadmissionsList, or the exception's message goes to showErrorMessage.
 */
package com.example.newmidou.ui.search.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.ui.search.view.SearchInfoView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter for the entry search.
 */
public class SearchInfoPresenter extends BasePresenter<SearchInfoView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * Passed through by position; the server reads them as pageSize, pageNumber, title and city.
     */
    public void getAdmissionsList(int pageSize, int pageNumber, String keyword, String city) {
        // A new helper on each call replaces the field. No paging state is kept, so the caller
        // supplies every page.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<AdmissionsList> flowable = mRetrofitHelper.getSearchAdmissionsList(pageSize, pageNumber, keyword, city);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AdmissionsList>() {
            @Override
            public void onNext(AdmissionsList list) {
                // A null view means the screen went away first, and then the reply is dropped.
                if (mView != null) {
                    mView.showAadmissionsList(list);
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
