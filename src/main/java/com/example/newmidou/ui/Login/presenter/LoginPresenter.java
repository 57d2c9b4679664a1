/*
 * Sends the phone and password on a fresh RetrofitHelper with no session id and passes the
 * Register reply, successful or not, to showLogin; judging its message is left to the view.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Register;
import com.example.newmidou.ui.Login.view.LoginView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class LoginPresenter extends BasePresenter<LoginView> {
    private RetrofitHelper mRetrofitHelper;

    public void getLogin(String phone, String password) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Register> login = mRetrofitHelper.getLogin(phone, password);
        addSubscription(mRetrofitHelper.startObservable(login, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register register) {
                // Checked because the login screen may close before the reply arrives.
                if (mView != null) {
                    mView.showLogin(register);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure never reaches showLogin; only the throwable's
                // message is shown, through showErrorMessage.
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
