/*
 * Sends three network requests for the invite screen and passes each result to the attached
 * InviteView. Every public method takes the same path: it builds a new RetrofitHelper, gets a
 * Flowable for the call, subscribes through startObservable with a ResourceSubscriber, and
 * registers the returned Disposable with addSubscription. A successful item goes to the view
 * method that matches the call. Any error goes to showErrorMessage with the throwable's message.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.ui.setting.view.InviteView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class InvitePresenter extends BasePresenter<InviteView> {

    /**
     * A new instance replaces this at the start of every request, so it holds only the helper of
     * the latest call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getInvitationCodeInfo(){
        mRetrofitHelper = new RetrofitHelper();
        // Only this request passes the value stored in Hawk under the key authentication;
        // getTiXian and shareTask send no such value.
        Flowable<InviteDto> service = mRetrofitHelper.getInvitationCodeInfo(Hawk.get("authentication"));
        Disposable disposable = mRetrofitHelper.startObservable(service, new ResourceSubscriber<InviteDto>() {
            @Override
            public void onNext(InviteDto data) {
                // The view may be gone when the response arrives, so each callback checks mView
                // before using it.
                if (mView!=null){
                    mView.getInvitationCodeInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed, then reported through the view rather than rethrown.
                e.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // Hands the subscription to BasePresenter so it is tracked with the presenter's other
        // subscriptions.
        addSubscription(disposable);
    }


    public void getTiXian(double number){
        mRetrofitHelper = new RetrofitHelper();
        // The amount is passed on unchanged; this presenter does no range check on it.
        Flowable<Basemodel> service = mRetrofitHelper.getTiXian(number);
        Disposable disposable = mRetrofitHelper.startObservable(service, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView!=null){
                    mView.showTixian(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }

    public void shareTask(int taskId){
        mRetrofitHelper = new RetrofitHelper();
        // The result goes to showShareSign, a name SignActivity also uses for its own share-task
        // result.
        Flowable<Basemodel> service = mRetrofitHelper.shareTask(taskId);
        Disposable disposable = mRetrofitHelper.startObservable(service, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView!=null){
                    mView.showShareSign(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }
}
