/*
 * Loads one admissions entry, its hint and a page of its comments, and posts new comments and
 * comment praise, reporting each result to an InfoDetailView. Every method follows the same path.
 * It creates a new RetrofitHelper in mRetrofitHelper, asks it for a Flowable, and passes that
 * Flowable with a ResourceSubscriber to startObservable, registering the result through
 * addSubscription. Each kind of result has its own show method on the view. Any failure goes to
 * showErrorMessage, and nothing reaches the view while mView is null.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.ui.News.view.InfoDetailView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class InfoDetailPresenter extends BasePresenter<InfoDetailView> {
    /**
     * Every request method overwrites this field, so it only refers to the helper of the most
     * recent call; the subscribers never read it.
     */
    public RetrofitHelper mRetrofitHelper;


    public void getAdmissionsDetails(int infoId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<AdmissionsDetails> flowable = mRetrofitHelper.getAdmissionsDetails(infoId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<AdmissionsDetails>() {

            @Override
            public void onNext(AdmissionsDetails admissionsDetails) {
                // A null mView means no view is attached, so the value is dropped rather than
                // causing a NullPointerException; a view attached later does not receive it.
                if (mView != null) {
                    mView.showDetails(admissionsDetails);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the null check, so the cause is logged even
                // with no view; t.getMessage() may be null for exceptions built without a message,
                // and it is passed on unchanged.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Completion triggers no view call, because results are delivered in onNext and
            // failures in onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    public void getHint(int id) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Hint> flowable = mRetrofitHelper.getHint(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Hint>() {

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
     * Arguments reach getSkillOneDynamicCommon in the order they arrive, so (12, 1, 20) is sent as
     * dynamicId 12, PageIndex 1, PageSize 20.
     */
    public void getOneDynamicCommon(int dynamicId ,int PageIndex,int PageSize){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Comment> flowable = mRetrofitHelper.getSkillOneDynamicCommon(dynamicId,PageIndex,PageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Comment>() {

            @Override
            public void onNext(Comment comment) {
                if (mView != null) {
                    mView.showComment(comment);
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
     * All five values are forwarded to addNewsCommentInfo in declared order, and the Basemodel
     * reply goes to showAddComment.
     */
    public void getAddComment(int Id ,String CComment,int Type, int SecondUserId,int  SecondCommentId){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.addNewsCommentInfo(Id,CComment,Type,SecondUserId,SecondCommentId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {

            @Override
            public void onNext(Basemodel bean) {
                if (mView != null) {
                    mView.showAddComment(bean);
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
     * Id and Type go to setCommentPraise unchanged; the reply is reported through
     * showCommentPraise, not showAddComment.
     */
    public void getCommentPraise(int Id ,int Type){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setCommentPraise(Id,Type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {

            @Override
            public void onNext(Basemodel bean) {
                if (mView != null) {
                    mView.showCommentPraise(bean);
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
