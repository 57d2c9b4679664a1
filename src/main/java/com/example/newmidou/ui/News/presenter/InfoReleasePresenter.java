/*
 * Loads the class list used by a release form, creates a new admissions entry, changes an existing
 * one and loads an entry's details, reporting to an InfoReleaseView. Every method creates a new
 * RetrofitHelper in mRetrofitHelper, gets a Flowable from it and subscribes through
 * startObservable with a ResourceSubscriber, registering the result with addSubscription. Values
 * reach the view only while mView is non-null. Errors are printed and then sent to
 * showErrorMessage. The create and change requests both report through showBaseModel.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AadmissionsClass;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.News.view.InfoReleaseView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class InfoReleasePresenter extends BasePresenter<InfoReleaseView> {
    /**
     * Overwritten by each request, so it holds only the helper of the latest call.
     */
    public RetrofitHelper mRetrofitHelper;


    /**
     * Takes no arguments and hands the AadmissionsClass result to showAadmissionsClass.
     */
    public void getAadmissionsClassList() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<AadmissionsClass> flowable = mRetrofitHelper.getAadmissionsClassList();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AadmissionsClass>() {

            @Override
            public void onNext(AadmissionsClass list) {
                // Dropping the value when mView is null keeps a response that arrives after the
                // view is gone from throwing.
                if (mView != null) {
                    mView.showAadmissionsClass(list);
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
     * The twelve values are forwarded in exactly the declared order; Longitude and Latitude are
     * both double, and Title and Content are both String, so swapping either pair still compiles
     * but sends the values to the wrong fields.
     */
    public void getSaveAdmissions(int Type, int AdmissionsClassId, String Url, String City, String Address, double Longitude ,double Latitude,
                                  String CoverImg,String Phone,String Title, String Content, int ClassType){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getSaveAdmissions(
                Type,
                AdmissionsClassId,
                Url,
                City,
                Address,
                Longitude,
                Latitude,
                CoverImg,
                Phone,
                Title,
                Content,
                ClassType
        );
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {

            @Override
            public void onNext(Basemodel bean) {
                if (mView != null) {
                    // The reply goes to the same showBaseModel as getChangeAdmissions, so the
                    // callback alone does not say which request produced it.
                    mView.showBaseModel(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                // t.getMessage() may be null for exceptions created without a message, and the
                // view receives it unchanged.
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
     * Same as getSaveAdmissions except that Id is sent first, ahead of Type; the other twelve
     * values keep the same order, so the same swap risk applies.
     */
    public void getChangeAdmissions(int Id, int Type, int AdmissionsClassId, String Url, String City, String Address, double Longitude ,double Latitude,
                                  String CoverImg,String Phone,String Title, String Content, int ClassType){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getChangeAdmissions(
                Id,
                Type,
                AdmissionsClassId,
                Url,
                City,
                Address,
                Longitude,
                Latitude,
                CoverImg,
                Phone,
                Title,
                Content,
                ClassType
        );
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {

            @Override
            public void onNext(Basemodel bean) {
                if (mView != null) {
                    mView.showBaseModel(bean);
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
     * Loads the entry infoId and passes it to showDetails through the same subscribe path as the
     * other requests.
     */
    public void getAdmissionsDetails(int infoId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<AdmissionsDetails> flowable = mRetrofitHelper.getAdmissionsDetails(infoId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AdmissionsDetails>() {

            @Override
            public void onNext(AdmissionsDetails admissionsDetails) {
                if (mView != null) {
                    mView.showDetails(admissionsDetails);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // No view call on completion; results and failures are handled in onNext and onError.
            @Override
            public void onComplete() {

            }
        }));
    }
}
