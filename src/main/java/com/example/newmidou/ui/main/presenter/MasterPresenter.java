/*
 * Loads one master's detail, sent with the stored authentication value, and pages of masters by
 * classify id. Each result goes to a MasterView callback, and any error goes to the view as its
 * message while one is attached. The requests are independent; each replaces the helper field with
 * a new RetrofitHelper before building its flowable.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.main.View.MasterView;
import com.norsarix.library.base.BasePresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of a master's detail and of the master lists.
 */
public class MasterPresenter extends BasePresenter<MasterView> {
    private RetrofitHelper mRetrofitHelper;

    public void getHomeDetail(int authId) {
        mRetrofitHelper = new RetrofitHelper();
        // Hawk.get returns null when nothing is stored under the authentication key, and that null
        // is sent along with authId.
        Flowable<HomeDetail> detail = mRetrofitHelper.getHomeDetail(Hawk.get("authentication"), authId);
        addSubscription(mRetrofitHelper.startObservable(detail, new ResourceSubscriber<HomeDetail>() {
            @Override
            public void onNext(HomeDetail homeDetail) {
                if (mView != null) {
                    mView.showHomeDetail(homeDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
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

    // chargeStatus 0 lists masters of any charge status.
    public void getMasterList(int classifyId, int pageSize, int pageNumber, int chargeStatus) {
        mRetrofitHelper = new RetrofitHelper();
        // Arguments reach getMasterList in their declared order: classifyId, pageSize, pageNumber,
        // chargeStatus.
        Flowable<SkillBean> masters = mRetrofitHelper.getMasterList(classifyId, pageSize, pageNumber, chargeStatus);
        addSubscription(mRetrofitHelper.startObservable(masters, new ResourceSubscriber<SkillBean>() {
            @Override
            public void onNext(SkillBean skillBean) {
                if (mView != null) {
                    // The SkillBean page goes to showMasterList as one object; paging is left to
                    // the caller, who supplies pageNumber.
                    mView.showMasterList(skillBean);
                }
            }

            @Override
            public void onError(Throwable e) {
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
