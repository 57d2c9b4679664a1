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
 * Presenter of a master's detail and of the master lists, in SignPresenter's shape.
 */
public class MasterPresenter extends BasePresenter<MasterView> {
    private RetrofitHelper mRetrofitHelper;

    public void getHomeDetail(int authId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<HomeDetail> detail = mRetrofitHelper.getHomeDetail((String) Hawk.get("authentication"), authId);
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

    /**
     * RetrofitHelper names these (page, pageSize, sort, isRecommend); they go through by position
     * as the wire fields classifyId, pageSize, pageNumber, chargeStatus (0 = any).
     */
    public void getMasterList(int classifyId, int pageSize, int pageNumber, int chargeStatus) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SkillBean> masters = mRetrofitHelper.getMasterList(classifyId, pageSize, pageNumber, chargeStatus);
        addSubscription(mRetrofitHelper.startObservable(masters, new ResourceSubscriber<SkillBean>() {
            @Override
            public void onNext(SkillBean skillBean) {
                if (mView != null) {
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
