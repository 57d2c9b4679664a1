/*
 * Loads the home screen's data: the banner for a position, the hot category list and the paged
 * home feed. It also loads the live side: chat rooms by category, recorded playbacks and one
 * room's user list. Every method takes the same path: a flowable from RetrofitHelper,
 * startObservable, addSubscription, then one view callback in onNext and showErrorMessage in
 * onError. The calls are therefore independent and may run in any order or overlap. Because they
 * all share showErrorMessage, the view cannot tell from an error which request failed.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.main.View.HomeView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the home tab and the live list: each request builds a RetrofitHelper, registers
 * its subscription and hands the answer to the view while one is attached.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Each request replaces this field with a new helper, so it names only the helper of the
     * latest call and carries no state between requests.
     */
    private RetrofitHelper mRetrofitHelper;

    public void loadHomeBananer(int position) {
        mRetrofitHelper = new RetrofitHelper();
        // position is passed to getBananer unchanged; this presenter gives it no meaning of its
        // own.
        Flowable<HomeBananer> bananer = mRetrofitHelper.getBananer(position);
        addSubscription(mRetrofitHelper.startObservable(bananer, new ResourceSubscriber<HomeBananer>() {
            @Override
            public void onNext(HomeBananer homeBananer) {
                if (mView != null) {
                    mView.showAdList(homeBananer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and then forwarded as the throwable's message; a null message
                // reaches the view as null.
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

    public void getClassifyTowHotList() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<GameClassifyDto2> classify = mRetrofitHelper.getClassifyTowHotList();
        addSubscription(mRetrofitHelper.startObservable(classify, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 gameClassifyDto2) {
                if (mView != null) {
                    mView.showCategory(gameClassifyDto2);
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
     * Arguments go to the helper in the order pageSize, pageNumber, type. No page counter is kept
     * here, so a caller paging the feed must pass the next pageNumber itself.
     */
    public void getHomeInformation(int pageSize, int pageNumber, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<HomeBean> home = mRetrofitHelper.getHomeInformation(pageSize, pageNumber, type);
        addSubscription(mRetrofitHelper.startObservable(home, new ResourceSubscriber<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                if (mView != null) {
                    mView.showHome(homeBean);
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
     * The wire fields are classifyId, pageNumber, pageSize, in this order.
     */
    public void chatRoomList(int classifyId, int pageNumber, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ChatRoomList> rooms = mRetrofitHelper.chatRoomList(classifyId, pageNumber, pageSize);
        addSubscription(mRetrofitHelper.startObservable(rooms, new ResourceSubscriber<ChatRoomList>() {
            @Override
            public void onNext(ChatRoomList chatRoomList) {
                if (mView != null) {
                    // The whole ChatRoomList goes to showLiveList; whether it is appended or
                    // replaces rows is decided by the view.
                    mView.showLiveList(chatRoomList);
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
     * The boxed Long parameters accept null, which is forwarded unchanged. All five values go to
     * getRoomPlaybackList in the same order they are declared here.
     */
    public void getRoomPlaybackList(int pageSize, int pageNumber, Long gameClassifyId, Long userId, int chargeStatus) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<RecordList> records = mRetrofitHelper.getRoomPlaybackList(pageSize, pageNumber, gameClassifyId, userId, chargeStatus);
        addSubscription(mRetrofitHelper.startObservable(records, new ResourceSubscriber<RecordList>() {
            @Override
            public void onNext(RecordList recordList) {
                if (mView != null) {
                    mView.showRecord(recordList);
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
     * The answer comes back with the tapped position, so the view knows which room it concerns.
     */
    public void getRoomUserList(final int position, int roomId) {
        // position is final so the anonymous subscriber can capture it; only roomId is sent in the
        // request.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<RoomUserList> users = mRetrofitHelper.getRoomUserList(roomId);
        addSubscription(mRetrofitHelper.startObservable(users, new ResourceSubscriber<RoomUserList>() {
            @Override
            public void onNext(RoomUserList roomUserList) {
                if (mView != null) {
                    // When several rooms are queried at once, the answers may arrive in any order,
                    // yet each carries the position captured for its own request. For example,
                    // taps on rows 2 and 5 yield showRoomlist(2, …) and showRoomlist(5, …) however
                    // the replies interleave.
                    mView.showRoomlist(position, roomUserList);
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
