/*
 * Runs five server requests for the sign screen and hands each result to the matching
 * SignViewModel callback. Each public method creates a new RetrofitHelper, stores it in
 * mRetrofitHelper and gets a Flowable from it. It then wraps a ResourceSubscriber with
 * startObservable and registers the result with addSubscription from BasePresenter. On success,
 * onNext passes the value to one view method; on error the stack trace is printed and the message
 * goes to showErrorMessage. Both paths skip the view when mView is null, and onComplete does
 * nothing.
 */
package com.example.newmidou.ui.sign.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Sign;
import com.example.newmidou.bean.TaskList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.sign.view.SignViewModel;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class SignPresenter extends BasePresenter<SignViewModel> {
    /**
     * Replaced by a fresh helper at the start of every request method, so it only ever holds the
     * helper of the latest call.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * The user info result goes to showUserInfo.
     */
    public void getPersonalCenterInfo(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> personalCenterInfo = mRetrofitHelper.getPersonalCenterInfo( );
        addSubscription(mRetrofitHelper.startObservable(personalCenterInfo, new ResourceSubscriber<MineUser>( ) {
            @Override
            public void onNext(MineUser user) {
                // The null check covers a reply that arrives when no view is attached; the result
                // is then dropped.
                if (mView != null) {
                    mView.showUserInfo(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are printed as well as reported, so they appear in the log even when
                // there is no view to show them.
                e.printStackTrace();
                if (mView != null) {
                    // showErrorMessage is not declared in SignViewModel, so it comes from
                    // BaseView.
                    mView.showErrorMessage(e.getMessage( ));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The integral list result goes to showIntegralList; errors take the same path as every other
     * request here.
     */
    public void getIntegralList(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Sign> integralList = mRetrofitHelper.getIntegralList( );
        addSubscription(mRetrofitHelper.startObservable(integralList, new ResourceSubscriber<Sign>( ) {
            @Override
            public void onNext(Sign sign) {
                if (mView != null) {
                    mView.showIntegralList(sign);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage( ));
                }
            }

            @Override
            public void onComplete() {

            }
        } ));
    }

    /**
     * The task list result goes to showTaskList.
     */
    public void getTaskList(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<TaskList> taskList = mRetrofitHelper.getTaskList( );
        addSubscription(mRetrofitHelper.startObservable(taskList, new ResourceSubscriber<TaskList>( ) {
            @Override
            public void onNext(TaskList list) {
                if (mView != null) {
                    mView.showTaskList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage( ));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * The sign-in reply goes to showSignIn; only a Basemodel comes back, with no typed payload.
     */
    public void signIn(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> sign = mRetrofitHelper.signIn( );
        addSubscription(mRetrofitHelper.startObservable(sign, new ResourceSubscriber<Basemodel>( ) {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSignIn(basemodel);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage( ));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * taskId is passed unchanged to the request, and the reply goes to showShareSign rather than
     * showSignIn.
     */
    public void shareTask(int taskId){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.shareTask(taskId);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>( ) {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showShareSign(basemodel);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage( ));
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
