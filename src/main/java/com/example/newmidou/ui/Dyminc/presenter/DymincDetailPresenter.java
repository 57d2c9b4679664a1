/*
 * Runs the requests of a post's detail screen. Each public method builds a fresh RetrofitHelper,
 * starts one call and routes its single reply to the matching DymincDetailCView callback. Most
 * calls pass the session id that login stored under the Hawk key "authentication" as their first
 * argument; the comment-praise and delete calls pass none. Every failure, whichever call raised
 * it, reaches the view as showErrorMessage with the throwable's message, so the screen cannot tell
 * which request failed. The calls have no required order; each one stands on its own.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.ui.Dyminc.view.DymincDetailCView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of a post's detail and its comments. Arguments go down to RetrofitHelper by position.
 */
public class DymincDetailPresenter extends BasePresenter<DymincDetailCView> {

    /**
     * Reassigned at the start of every request, so it only holds the helper of the most recent
     * call; earlier subscriptions keep running on the helper that started them.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Loads one post by id and hands the reply to showDymincDetail unchanged; its message is not
     * checked here.
     */
    public void getDynamicDetails(int dynamicId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicDetailDto> flowable = mRetrofitHelper.getDynamicDetails(Hawk.get("authentication"), dynamicId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicDetailDto>() {
            @Override
            public void onNext(DynamicDetailDto data) {
                // The reply arrives asynchronously and the view may already be detached, so
                // without this check the callback would call into a null view.
                if (mView != null) {
                    mView.showDymincDetail(data);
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
     * page and pageSize are handed on untouched, so the caller owns the paging, including where
     * counting starts.
     */
    public void getOneDynamicCommon(int targetId, int targetType, int page, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Comment> flowable = mRetrofitHelper.getOneDynamicCommon(Hawk.get("authentication"), targetId, targetType, page, pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Comment>() {
            @Override
            public void onNext(Comment data) {
                if (mView != null) {
                    mView.showComment(data);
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
     * The six values reach RetrofitHelper.addCommentInfo in this exact order; targetType comes
     * before targetId here, the reverse of getOneDynamicCommon, so swapping them at a call site
     * would send each value to the wrong field.
     */
    public void addCommentInfo(int targetType, int targetId, String content, int type, int replyId, int parentId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.addCommentInfo(Hawk.get("authentication"), targetType, targetId, content, type, replyId, parentId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showAddComment(data);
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
     * Sends userId and type with the session id; type passes through uninterpreted, and the reply
     * goes to showFollow.
     */
    public void setFollow(int userId, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setFollow(Hawk.get("authentication"), userId, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showFollow(data);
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
     * Sends dynamicId, type and targetType in that order with the session id; the reply goes to
     * showParise.
     */
    public void setPraise(int dynamicId, int type, int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), dynamicId, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showParise(data);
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
     * Sends only commonId and type to addPraise, without the session id the other calls carry. Its
     * reply shares showParise with setPraise, so the view gets both through one callback and must
     * know which request it made.
     */
    public void getCommentPraise(int commonId, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.addPraise(commonId, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showParise(data);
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
     * Passes the post id and the constant 1 to getDeleteInformation, with no session id; the reply
     * goes to showDelete.
     */
    public void getDeleteInformation(int dynamicId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getDeleteInformation(dynamicId, 1);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showDelete(data);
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
