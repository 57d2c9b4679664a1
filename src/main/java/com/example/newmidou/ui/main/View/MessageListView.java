package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.ContactItemBean;
import com.norsarix.library.base.BaseView;
import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.util.HashMap;
import java.util.List;

/**
 * Callbacks through which MessageListPresenter delivers the friend list, their online state and
 * the results of a remark change and a delete.
 */
public interface MessageListView extends BaseView {
    void showFriendList(List<ContactItemBean> friendList);

    /**
     * The map arrives together with the status list, so the receiver can match each online status
     * back to a ContactItemBean.
     */
    void showContactUserStatus(List<V2TIMUserStatus> onlineInfoList, HashMap<String, ContactItemBean> map);

    /**
     * isSuccess reports whether the remark change went through; showDelete reports the same for a
     * delete.
     */
    void showRewark(boolean isSuccess);

    void showDelete(boolean success);
}
