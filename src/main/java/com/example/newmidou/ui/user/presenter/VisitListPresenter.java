/*
 * Fetches paged browsing records and user lists and sends a praise; each request ends in a
 * matching VisitListView callback. Every method creates a RetrofitHelper, turns its arguments into
 * a Flowable, and subscribes a ResourceSubscriber through startObservable and addSubscription. The
 * three record methods send no authentication value. getVisitList and setPraise read it from Hawk
 * under "authentication" at call time, so a value stored later is used on the next call. Errors
 * print their stack trace and reach showErrorMessage.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.user.view.VisitListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Browsing history (skills, videos, tutorials) and the follow / fans / visitor user lists. Every
 * argument goes straight through, in the order the caller gives it.
 */
public class VisitListPresenter extends BasePresenter<VisitListView> {
    /**
     * Only the latest helper is kept; callbacks never read it, so overlapping requests don't
     * interfere through this field.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * pageSize comes before page here and in the two record methods below, while getVisitList
     * takes the page first.
     */
    public void getMasterRecord(int pageSize, int page) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SkillBean> flowable = mRetrofitHelper.getMasterRecord(pageSize, page);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SkillBean>() {
            @Override
            public void onNext(SkillBean skillBean) {
                // With no view attached the answer is discarded.
                if (mView != null) {
                    mView.showMasterRecord(skillBean);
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

    public void getVideoRecord(int pageSize, int page) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<VedioList> flowable = mRetrofitHelper.getVideoRecord(pageSize, page);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<VedioList>() {
            @Override
            public void onNext(VedioList vedioList) {
                if (mView != null) {
                    mView.showVideoRecord(vedioList);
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

    public void getTutorialsRecord(int pageSize, int page) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<TutoriaRecord> flowable = mRetrofitHelper.getTutorialsRecord(pageSize, page);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<TutoriaRecord>() {
            @Override
            public void onNext(TutoriaRecord tutoriaRecord) {
                if (mView != null) {
                    mView.showTutorialsRecord(tutoriaRecord);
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
     * 关注、粉丝、访客: pageNumber, pageSize, type (1 关注, 2 粉丝, 3 访客).
     */
    public void getVisitList(int pageNumber, int pageSize, int type) {
        mRetrofitHelper = new RetrofitHelper();
        // Arguments pass in the received order, page number first, then size, then type; for
        // example getVisitList(1, 20, 2) asks for page 1 with 20 entries of type 2.
        Flowable<VisitList> flowable = mRetrofitHelper.getVisitList(Hawk.get("authentication"), pageNumber, pageSize, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<VisitList>() {
            @Override
            public void onNext(VisitList visitList) {
                if (mView != null) {
                    mView.showVisitList(visitList);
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
     * position is never sent to the server; it only rides along to showParise so the view can tell
     * which item the answer is for. For example setPraise(3, 57, 1, 2) sends id 57, type 1 and
     * targetType 2, then calls showParise(basemodel, 3).
     */
    public void setPraise(int position, int id, int type, int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), id, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showParise(basemodel, position);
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
