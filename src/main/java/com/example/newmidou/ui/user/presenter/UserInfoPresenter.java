/*
 * Turns the profile screen's actions into server calls and passes each answer back through
 * UserInfoView. Each public method builds a fresh RetrofitHelper and asks it for a Flowable. It
 * then subscribes a ResourceSubscriber through startObservable and gives the result to
 * addSubscription from BasePresenter. The two edits share one private subscriber setup, and every
 * failure ends in showErrorMessage.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.view.UserInfoView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * The user's own profile: read it, change the nickname or intro, submit the real-name check.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    /**
     * Holds the helper built by the latest call; edit reads it, so it must be assigned before edit
     * runs.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Sends only the id, without the stored authentication value that the other calls here add.
     */
    public void getUserInfo(String id) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<UserInfo> flowable = mRetrofitHelper.getUserInfo(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // An answer that arrives when no view is attached is dropped, not kept for later.
                if (mView != null) {
                    mView.showUserInfo(userInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The message handed on is null for exceptions created without one.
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
     * Assigns mRetrofitHelper before calling edit, which subscribes through that same field;
     * swapping the two steps would reach edit with the previous helper, or null on the first call.
     */
    public void editNickName(String nickName) {
        mRetrofitHelper = new RetrofitHelper();
        edit(mRetrofitHelper.getNIckName(Hawk.get("authentication"), nickName));
    }

    public void editIntro(String intro) {
        mRetrofitHelper = new RetrofitHelper();
        edit(mRetrofitHelper.getIntro(Hawk.get("authentication"), intro));
    }

    /**
     * Both edits end in showEdit, so the view gets a Basemodel without being told whether the
     * nickname or the intro changed.
     */
    private void edit(Flowable<Basemodel> flowable) {
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showEdit(basemodel);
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
     * 实名认证: realName, idCard, idCardImage1, idCardImage2, alipayAccount.
     */
    public void submitAuth(String realName, String idCard, String image1, String image2, String alipayAccount) {
        mRetrofitHelper = new RetrofitHelper();
        // The five fields go to getDepositOrderId in the order received, after the authentication
        // value, and the DepositOrderIdDto answer goes to showSubmitAuth.
        Flowable<DepositOrderIdDto> flowable = mRetrofitHelper.getDepositOrderId(Hawk.get("authentication"), realName, idCard, image1, image2, alipayAccount);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DepositOrderIdDto>() {
            @Override
            public void onNext(DepositOrderIdDto dto) {
                if (mView != null) {
                    mView.showSubmitAuth(dto);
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
