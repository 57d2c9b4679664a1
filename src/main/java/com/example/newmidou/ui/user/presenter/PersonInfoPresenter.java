/*
 * Drives a user's profile page by fetching, for a user id, the basic info, the dynamic list,
 * authentication info, the Tutorialist data and the admissions list, and by sending follow, praise
 * and delete requests. Every method follows one pattern: build a new RetrofitHelper into the
 * shared field, get a Flowable for one request, subscribe through startObservable and register the
 * subscriber with addSubscription. Each result is routed to its own PersonInfoview callback and
 * every failure to showErrorMessage, always behind a null check on mView. The methods share no
 * state besides that field, so they can be called in any order.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.view.PersonInfoview;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class PersonInfoPresenter extends BasePresenter<PersonInfoview> {
    /**
     * Overwritten by each request method, so it refers to the helper made for the latest call.
     */
    private RetrofitHelper mRetrofitHelper;


    /**
     * 获取个人基本信息
     */
    public void getUserInfo(String id) {
        // id is a String here, while setFollow and the admissions methods take an int, so callers
        // must supply the user id in both forms.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<UserInfo> userInfoFlowable = mRetrofitHelper.getUserInfo(id);
        addSubscription(mRetrofitHelper.startObservable(userInfoFlowable, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // Guards against a response that lands after mView was cleared; the result is then
                // dropped.
                if (mView != null) {
                    mView.showUserInfo(userInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace goes to standard error; the view only sees getMessage, which can
                // be null for some exceptions.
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
     * 获取动态列表
     */
    public void getDynamicList(String id, int pageIndex, int pageSize) {
        // Same request and callback as DymincListPresenter.getDynamicList, so both screens page
        // through a user's dynamics with the same id, pageIndex and pageSize arguments.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DymincNews> dymincNewsFlowable = mRetrofitHelper.getUserDynamicList(id, pageIndex, pageSize);
        addSubscription(mRetrofitHelper.startObservable(dymincNewsFlowable, new ResourceSubscriber<DymincNews>() {
            @Override
            public void onNext(DymincNews dymincNews) {
                if (mView != null) {
                    mView.showDynamicList(dymincNews);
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
     * 获取个人认证信息
     */
    public void getUserAuth(String id) {
        mRetrofitHelper = new RetrofitHelper();
        // getUserAuth and getTutorialist send the Hawk authentication value along with the viewed
        // user's id, while getUserInfo and getDynamicList send only the id.
        Flowable<UserAuthDto> userAuthDtoFlowable = mRetrofitHelper.getUserAuth(Hawk.get("authentication"), id);
        addSubscription(mRetrofitHelper.startObservable(userAuthDtoFlowable, new ResourceSubscriber<UserAuthDto>() {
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

    /**
     * 获取技能列表
     */

    public void getTutorialist(String id) {
        mRetrofitHelper = new RetrofitHelper();
        // If no authentication value is stored in Hawk, null is passed on to the helper, and what
        // the request does then depends on RetrofitHelper.
        Flowable<Tutorialist> tutorialistFlowable = mRetrofitHelper.getTutorialist(Hawk.get("authentication"), id);
        addSubscription(mRetrofitHelper.startObservable(tutorialistFlowable, new ResourceSubscriber<Tutorialist>() {
            @Override
            public void onNext(Tutorialist tutorialist) {
                if (mView != null) {
                    mView.showTutorialist(tutorialist);
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error here is handled by this subscriber alone; the other requests on the
                // page are not affected by it.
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
     * 添加用户关注
     */
    public void setFollow(int id, int type, int statue) {
        mRetrofitHelper = new RetrofitHelper();
        // id is the user followed and type 1 follows, 2 unfollows; statue is not sent.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setFollow(Hawk.get("authentication"), id, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // showFollow receives only the response, not id or type, so the view has to
                    // remember which user and which direction it asked for.
                    mView.showFollow(basemodel);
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
     * 删除动态
     */
    public void getDeleteInformation(int dynamicId, int type, int position) {
        mRetrofitHelper = new RetrofitHelper();
        // type is sent alongside dynamicId as the caller gives it; no value is checked here.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.getDeleteInformation(dynamicId, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    // dynamicId (the post's id) comes back with the result so the view can remove
                    // that post even if the list changed meanwhile; position is not used.
                    mView.showDelete(baseModel, dynamicId);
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
     * 点击喜欢
     */

    public void setPraise(int position, int dynamicId, int type, int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        // dynamicId goes second and targetType last. Both are int, so swapping them would still
        // compile and send the wrong values.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), dynamicId, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    // The reply is matched back by list position, unlike the delete methods, which
                    // return an id, so the index must still be valid when the reply arrives.
                    mView.showParise(baseModel, position);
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
     * 获取个人接单列表
     */

    public void getPersonalAdmissionsList(int userId, int pageSize,int pageNumber) {
        // Argument order is userId, pageSize, pageNumber, so the page number must go last.
        mRetrofitHelper = new RetrofitHelper();
        // userId, pageSize and pageNumber are passed through as given. No range is checked here.
        Flowable<AdmissionsList> personalAdmissionsListFlowable = mRetrofitHelper.getPersonalAdmissionsList(userId, pageSize,pageNumber);
        addSubscription(mRetrofitHelper.startObservable(personalAdmissionsListFlowable, new ResourceSubscriber<AdmissionsList>() {
            @Override
            public void onNext(AdmissionsList admissionsList) {
                if (mView != null) {
                    mView.showAdmissionsList(admissionsList);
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
     * 删除接单
     */
    public void deleteAdminsion(int position, int admissionId) {
        mRetrofitHelper = new RetrofitHelper();
        // Only admissionId is sent. It returns to the view with the result, so the view removes
        // that item even if the list changed meanwhile; position is not used.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.deleteAdmissions( admissionId);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // showDeleteAdmissions gets the admission id rather than the position, the
                    // same contract as MyAdminPresenter.deleteAdminsion.
                    mView.showDeleteAdmissions(basemodel, admissionId);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            // Completion carries no data, so there is nothing to hand to the view here.
            @Override
            public void onComplete() {

            }
        }));
    }

}
