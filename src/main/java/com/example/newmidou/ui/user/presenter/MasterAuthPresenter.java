/*
 * Sends the skill-verification requests through RetrofitHelper and delivers each reply to the
 * attached MasterAuthView. The token comes from the Hawk key "authentication" and the user id from
 * "userId". Every call builds a Flowable, starts it with startObservable and registers it with
 * addSubscription. Save and cancel share result, which reports through showResult; a failure on
 * any call prints the stack trace and passes the throwable's message to showErrorMessage.
 * Callbacks check mView first because the view may be detached before the reply arrives.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.ui.user.view.MasterAuthView;
import com.norsarix.library.base.BasePresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 技能认证: the user's own skills, the categories to choose from, submitting or changing a skill
 * and cancelling one.
 */
public class MasterAuthPresenter extends BasePresenter<MasterAuthView> {
    /**
     * Replaced by each request method before use, so result always starts the Flowable on the
     * helper that built it.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getUserAuth() {
        mRetrofitHelper = new RetrofitHelper();
        // The user id is sent as a string alongside the stored token.
        Flowable<UserAuthDto> flowable = mRetrofitHelper.getUserAuth(Hawk.get("authentication"), Hawk.get("userId") + "");
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<UserAuthDto>() {
            @Override
            public void onNext(UserAuthDto userAuthDto) {
                if (mView != null) {
                    mView.showUserAuthDto(userAuthDto);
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

    public void getClassify() {
        mRetrofitHelper = new RetrofitHelper();
        // The category list is requested without a token or user id.
        Flowable<GameClassifyDto2> flowable = mRetrofitHelper.getClassifyTowHotList();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 classify) {
                if (mView != null) {
                    mView.showClassify(classify);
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
     * id 0 submits a new skill, any other id changes that one.
     */
    public void saveSkill(int id, int classifyId, String title, int serviceType, String price, String description,
                          String detailPics, String topImage, int chargeStatus, String video) {
        mRetrofitHelper = new RetrofitHelper();
        String token = Hawk.get("authentication");
        // Id 0 goes to getAuditMaster with no id; id 12 goes to getUpdataMaster with 12 as its
        // second argument. All other fields pass through in the same order either way.
        result(id == 0 ? mRetrofitHelper.getAuditMaster(token, classifyId, title, serviceType, price, description, detailPics, topImage, chargeStatus, video)
                : mRetrofitHelper.getUpdataMaster(token, id, classifyId, title, serviceType, price, description, detailPics, topImage, chargeStatus, video));
    }

    public void cancelSkill(int id) {
        mRetrofitHelper = new RetrofitHelper();
        // Reuses result, so a cancel reaches the view through the same showResult as a save, and
        // the reply alone does not say which one it was.
        result(mRetrofitHelper.getvDeleteAuth(Hawk.get("authentication"), id));
    }

    /**
     * Must run after the caller has set mRetrofitHelper, since it starts the Flowable on that
     * field.
     */
    private void result(Flowable<Basemodel> flowable) {
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showResult(basemodel);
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
