/*
 * Loads three paged lists for the signed-in user and hands each page to its own UserListView
 * callback. Every method reads the authentication value from Hawk at call time and builds a new
 * RetrofitHelper. It then subscribes through startObservable and addSubscription, and all failures
 * go to showErrorMessage with the throwable's message. The methods share only the helper field, so
 * several may be in flight at once and their answers can arrive in any order.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.ui.user.view.UserListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * My collections, masters and apprentices, a page at a time: pageSize, then pageNumber.
 */
public class UserListPresenter extends BasePresenter<UserListView> {
    /**
     * Replaced on each request; no callback reads it after subscribing, so an overlapping request
     * does not affect an earlier one through this field.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getMyCollectInfoList(int pageSize, int pageNumber) {
        mRetrofitHelper = new RetrofitHelper();
        // Passes pageSize before pageNumber, the reverse of VisitListPresenter.getVisitList; both
        // are ints, so swapped arguments still compile and ask for a different page.
        Flowable<CollectInfoDto> flowable = mRetrofitHelper.getMyCollectInfoList(Hawk.get("authentication"), pageSize, pageNumber);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<CollectInfoDto>() {
            @Override
            public void onNext(CollectInfoDto dto) {
                // Skips the callback when mView is null, so an answer that comes back with no view
                // attached is lost rather than shown later.
                if (mView != null) {
                    mView.showCollect(dto);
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

    public void getMyMasterList(int pageSize, int pageNumber) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<TeacherList> flowable = mRetrofitHelper.getMyMasterList(Hawk.get("authentication"), pageSize, pageNumber);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<TeacherList>() {
            @Override
            public void onNext(TeacherList teacherList) {
                if (mView != null) {
                    mView.showTeacherList(teacherList);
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

    public void getMyApprenticeList(int pageSize, int pageNumber) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<StudentList> flowable = mRetrofitHelper.getMyApprenticeList(Hawk.get("authentication"), pageSize, pageNumber);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<StudentList>() {
            @Override
            public void onNext(StudentList studentList) {
                if (mView != null) {
                    mView.showStudentList(studentList);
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
