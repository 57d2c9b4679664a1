/*
 * Pages through replies under a parent comment and posts replies, reporting to a
 * MoreInfoCommentView. The admissions flag selects the endpoint family for getOneDynamicCommon and
 * addCommentInfo. When it is true they call the news endpoints. When it is false they call the
 * dynamics endpoints, passing the value stored in Hawk under "authentication" first. Each call
 * builds a new RetrofitHelper and subscribes through startObservable and addSubscription, and
 * results reach the view only while mView is non-null.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.ui.News.view.MoreInfoCommentView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MoreInfoCommentPresenter extends BasePresenter<MoreInfoCommentView> {
    private RetrofitHelper mRetrofitHelper;
    /** Replies of an entry's comment (opened through MoreInfoCommentActivity.open) use the admissions endpoints. */
    public boolean admissions;


    /**
     * Example: getOneDynamicCommon(7, 10, 2) with admissions true calls
     * getNewsSecondDynamicCommon(7, 2, 10); with admissions false it calls getSecondDynamicCommon
     * with the stored token, then 7, 1, 10, 2.
     */
    public void getOneDynamicCommon(int ParentId ,int PageSize,int PageIndex){
        mRetrofitHelper = new RetrofitHelper();
        // The dynamics branch forwards ParentId, PageSize and PageIndex as given, with the
        // constant 1; the admissions branch passes the last two in its own field order.
        Flowable<SecondDynamicCommonDto> flowable = admissions ? mRetrofitHelper.getNewsSecondDynamicCommon(ParentId, PageIndex, PageSize) : mRetrofitHelper.getSecondDynamicCommon(Hawk.get("authentication"),ParentId, 1 ,PageSize,PageIndex);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SecondDynamicCommonDto>() {

            @Override
            public void onNext(SecondDynamicCommonDto comment) {
                if (mView != null) {
                    mView.showComment(comment);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // t.getMessage() may be null and is passed to showErrorMessage unchanged.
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
     * The reply is shown through showAddComment.
     */
    public void addCommentInfo(int TargetType ,int TargetId,String Comment,int  Type,int ReplyId,int ParentId){
        mRetrofitHelper = new RetrofitHelper();
        // With admissions true, TargetType and the Hawk token are not sent, so (3, 42, "hi", 1, 5,
        // 9) becomes addNewsCommentInfo(42, "hi", 1, 5, 9); with it false, all six values follow
        // the token in declared order.
        Flowable<Basemodel> flowable = admissions ? mRetrofitHelper.addNewsCommentInfo(TargetId, Comment, Type, ReplyId, ParentId) : mRetrofitHelper.addCommentInfo(
                Hawk.get("authentication"),
                TargetType,
                TargetId,
                Comment,
                Type,
                ReplyId ,
                ParentId );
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
     * Always calls addNewsCommentInfo whatever admissions holds, and reports through the same
     * showAddComment as addCommentInfo.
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


}
