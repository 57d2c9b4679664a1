/*
 * Reads the friend list from the IM SDK, turns each friend into a ContactItemBean and shows the
 * list. It then asks the SDK for the online status of those same users and passes the reply along
 * with an id-to-bean map, so the view can match statuses to rows it already holds. Remark edits
 * and friend deletion go through the same friendship manager and report success to the view as a
 * true flag.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.ui.main.View.MessageListView;
import com.norsarix.library.base.BasePresenter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the contact list. The friends live in the IM SDK, so every call goes through its
 * friendship manager and hands the answer to the view only while one is attached.
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {

    /**
     * Loads the friends as contact rows, then their online state for the same rows.
     */
    public void getFriendList() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                List<ContactItemBean> beans = new ArrayList<>();
                // The map keys each bean by user id so status replies can be matched to rows; a
                // duplicate id would keep only the last bean in the map while the list keeps both.
                HashMap<String, ContactItemBean> map = new HashMap<>();
                for (V2TIMFriendInfo info : v2TIMFriendInfos) {
                    V2TIMUserFullInfo profile = info.getUserProfile();
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(info.getUserID());
                    bean.setRemark(info.getFriendRemark());
                    bean.setFriend(true);
                    // A friend without a profile still gets a row, with only id, remark and the
                    // friend flag set.
                    if (profile != null) {
                        bean.setNickName(profile.getNickName());
                        bean.setAvatarUrl(profile.getFaceUrl());
                        bean.setSignature(profile.getSelfSignature());
                    }
                    beans.add(bean);
                    map.put(bean.getId(), bean);
                }
                if (mView != null) {
                    // The list is shown before statuses are requested, so the rows appear first
                    // and online state arrives later in a second callback.
                    mView.showFriendList(beans);
                }
                // With no friends there are no ids to query, so the status request is skipped and
                // only the empty list is shown.
                if (!map.isEmpty()) {
                    getUserStatus(new ArrayList<>(map.keySet()), map);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (mView != null) {
                    // code + desc joins an int and a String with no separator, so code 1 and desc
                    // "fail" give "1fail".
                    mView.showErrorMessage(code + desc);
                }
            }
        });
    }

    private void getUserStatus(List<String> userIDList, HashMap<String, ContactItemBean> map) {
        V2TIMManager.getInstance().getUserStatus(userIDList, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> v2TIMUserStatuses) {
                if (mView != null) {
                    // The map holds the same bean objects that were just shown, so the view can
                    // look up each status's row by user id.
                    mView.showContactUserStatus(v2TIMUserStatuses, map);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void modifyRemark(String userID, String friendRemark) {
        V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo();
        v2TIMFriendInfo.setUserID(userID);
        v2TIMFriendInfo.setFriendRemark(friendRemark);
        // Only the user id and the remark are set on this new info object before it is sent.
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.showRewark(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (mView != null) {
                    mView.showErrorMessage(code + desc);
                }
            }
        });
    }

    /**
     * Removes the friends on both sides (type 2), as the search screen does.
     */
    public void deleteFriend(List<String> userIDList) {
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIDList, 2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                if (mView != null) {
                    mView.showDelete(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (mView != null) {
                    mView.showErrorMessage(code + desc);
                }
            }
        });
    }
}
