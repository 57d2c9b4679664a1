/*
 * Loads a user's list of admissions and deletes one admission, passing the results to a
 * MyAdminView. Both methods rebuild the shared RetrofitHelper, subscribe to its Flowable through
 * startObservable and register the subscription with addSubscription. The list result goes to
 * showAdmissionsList, and a delete result goes to showDeleteAdmissions along with the admission
 * id. Any failure goes to showErrorMessage, each only while mView is non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.user.view.MyAdminView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyAdminPresenter extends BasePresenter<MyAdminView> {

    private RetrofitHelper mRetrofitHelper;


    /**
     * 获取个人接单列表
     */

    public void getPersonalAdmissionsList(int userId, int pageSize,int pageNumber) {
        // pageSize comes before pageNumber here, the reverse of the dynamic list methods, which
        // take pageIndex before pageSize.
        mRetrofitHelper = new RetrofitHelper();
        // userId, pageSize and pageNumber are passed through as given. No range is checked here.
        Flowable<AdmissionsList> personalAdmissionsListFlowable = mRetrofitHelper.getPersonalAdmissionsList(userId, pageSize,pageNumber);
        addSubscription(mRetrofitHelper.startObservable(personalAdmissionsListFlowable, new ResourceSubscriber<AdmissionsList>() {
            @Override
            public void onNext(AdmissionsList admissionsList) {
                if (mView != null) {
                    mView.showAdmissionsList(admissionsList);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Both requests share this error path, so the message string alone does not say
                // whether loading or deleting failed.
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
     * 删除接单
     */
    public void deleteAdminsion(int position, int admissionId) {
        mRetrofitHelper = new RetrofitHelper();
        // Only admissionId reaches the server. It returns with the result so the view can drop
        // the matching item even if the list changed meanwhile; position is not used.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.deleteAdmissions( admissionId);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // basemodel is passed on as received; whether the delete succeeded is left for
                    // the view to read from it.
                    mView.showDeleteAdmissions(basemodel, admissionId);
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
