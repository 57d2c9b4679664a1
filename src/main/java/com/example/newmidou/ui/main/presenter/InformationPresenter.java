/*
 * Fetches the personal-center record and a paged entry list for an InformationView. Each is one
 * request whose result goes to a view callback and whose failure goes to showErrorMessage while a
 * view is attached. The two requests share only the helper field, which each call replaces, and
 * can run in either order.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.main.View.InformationView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter for the information tab: the user's auth status and the entry list.
 */
public class InformationPresenter extends BasePresenter<InformationView> {
    private RetrofitHelper mRetrofitHelper;

    public void getPersonalCenterInfo() {
        mRetrofitHelper = new RetrofitHelper();
        // No authentication value is passed here; getPersonalCenterInfo takes no arguments.
        Flowable<MineUser> flowable = mRetrofitHelper.getPersonalCenterInfo();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser user) {
                if (mView != null) {
                    // The full MineUser record is handed to showUserAuthDto, so the view takes the
                    // auth state out of it itself.
                    mView.showUserAuthDto(user);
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

    /**
     * Passed through by position; the server reads them as pageSize, pageNumber, title, classType
     * and city.
     */
    public void getAdmissionsList(int pageSize, int pageNumber, String title, int classType, String city) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<AdmissionsList> flowable = mRetrofitHelper.getAdmissionsList(pageSize, pageNumber, title, classType, city);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AdmissionsList>() {
            @Override
            public void onNext(AdmissionsList list) {
                if (mView != null) {
                    // The list goes to the view unfiltered; an empty list is forwarded like any
                    // other.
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
