/*
 * Fetches data for the skill authentication screen from the server and hands each result to an
 * AuthSkillView: the current user's personal center data, and a hint for a given skill id. Every
 * method builds a new RetrofitHelper into the shared field, turns the returned Flowable into a
 * subscription through startObservable and registers it with addSubscription. Results and error
 * messages reach the view only while mView is non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.user.view.AuthSkillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class AuthSkill2Presenter extends BasePresenter<AuthSkillView> {
    /**
     * Reassigned by every request method, so after several calls it refers to the helper of the
     * latest one.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * 获得我的个人主页信息
     */
    public void getPersonalCenterInfo() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> mineUserFlowable = mRetrofitHelper.getPersonalCenterInfo();
        addSubscription(mRetrofitHelper.startObservable(mineUserFlowable, new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser mineUser) {
                // The response can arrive after mView has been cleared, so a null check skips the
                // result instead of throwing.
                if (mView != null) {
                    mView.showUserAuthDto(mineUser);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Throwable.getMessage can return null, so the view may be handed a null error
                // message.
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
     * 获得提示
     */
    public void getHint(int skillId) {
        // Same request as getHintAuth; only the view callback differs, which lets the view tell
        // which screen asked for the hint.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Hint> hintFlowable = mRetrofitHelper.getHint(skillId);
        addSubscription(mRetrofitHelper.startObservable(hintFlowable, new ResourceSubscriber<Hint>() {
            @Override
            public void onNext(Hint hint) {
                if (mView != null) {
                    mView.showHint(hint);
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
 * 获得提示，交给认证页面显示
 */
public void getHintAuth(int skillId) {
    mRetrofitHelper = new RetrofitHelper();
    Flowable<Hint> hintFlowable = mRetrofitHelper.getHint(skillId);
    addSubscription(mRetrofitHelper.startObservable(hintFlowable, new ResourceSubscriber<Hint>() {
        @Override
        public void onNext(Hint hint) {
            if (mView != null) {
                mView.showHintAuth(hint);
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
