package com.example.newmidou.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.ui.main.View.MessageListView;
import com.example.newmidou.ui.main.adapter.MessageListAdapter;
import com.example.newmidou.ui.main.presenter.MessageListPresenter;
import com.example.newmidou.ui.message.activity.AddFriendActivity;
import com.example.newmidou.ui.message.dialog.DeleteDialog;
import com.example.newmidou.ui.message.dialog.RemarkDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.GroupListActivity;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.NewFriendActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表Fragment
 */
@CreatePresenter(presenter = MessageListPresenter.class)
public class MessageListFragment extends MBaseFragment<MessageListPresenter> implements MessageListView {

    @BindView(R.id.refresh)
    CoustomRefreshView mRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.new_friend_total_unread)
    UnreadCountTextView mNewFriendUnread;

    List<ContactItemBean> mContactItemBeans;
    private MessageListAdapter mMessageListAdapter;

    public static MessageListFragment getInstance(String title) {
        MessageListFragment listFragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mRefreshView.finishRefresh();
                getPresenter().getFriendList();
                registerUnreadListener();
            }
        });
        mMessageListAdapter.setSetFriendListener(new MessageListAdapter.SetFriendListener() {
            //设置备注
            @Override
            public void setRemark(ContactItemBean object) {
                new RemarkDialog(mContext, new RemarkDialog.RemarkListener() {
                    @Override
                    public void remark(String remark) {
                        getPresenter().modifyRemark(object.getId(), remark);
                    }
                }).show();
            }

            //删除好友
            @Override
            public void delete(ContactItemBean bean) {
                new DeleteDialog(mContext, bean, new DeleteDialog.DeleteListener() {
                    @Override
                    public void delete(ContactItemBean bean) {
                        List<String> userIDList = new ArrayList<>();
                        userIDList.add(bean.getId());
                        mContactItemBeans.remove(bean);
                        mMessageListAdapter.notifyDataSetChanged();
                        getPresenter().deleteFriend(userIDList);
                    }
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mNewFriendUnread = mContext.findViewById(R.id.new_friend_total_unread);
        registerUnreadListener();
        getPresenter().getFriendList();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mNewFriendUnread = mContext.findViewById(R.id.new_friend_total_unread);
        mContactItemBeans = new ArrayList<>();
        mMessageListAdapter = new MessageListAdapter(mContext, mContactItemBeans);
        mRecyclerView.setAdapter(mMessageListAdapter);
    }

    @OnClick({R.id.search, R.id.my_group, R.id.new_friend})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.search:
                AddFriendActivity.open(mContext, 2);
                break;
            case R.id.new_friend:
                intent = new Intent(TUIContactService.getAppContext(), NewFriendActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUIContactService.getAppContext().startActivity(intent);
                break;
            case R.id.my_group:
                intent = new Intent(TUIContactService.getAppContext(), GroupListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUIContactService.getAppContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtil.toastShortMessage(error);
    }

    @Override
    public void showFriendList(List<ContactItemBean> friendList) {
        mRefreshView.finishRefresh();
        mContactItemBeans.clear();
        mContactItemBeans.addAll(friendList);
        mMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContactUserStatus(List<V2TIMUserStatus> onlineInfoList, HashMap<String, ContactItemBean> map) {
        for (V2TIMUserStatus v2TIMUserStatus : onlineInfoList) {
            ContactItemBean bean = map.get(v2TIMUserStatus.getUserID());
            if (bean != null) {
                bean.setStatusType(v2TIMUserStatus.getStatusType());
            }
        }
        mMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRewark(boolean isSuccess) {
        if (isSuccess) {
            getPresenter().getFriendList();
        }
    }

    /**
     * 未读监听
     */
    private final V2TIMFriendshipListener friendshipListener = new V2TIMFriendshipListener() {
        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            refreshFriendApplicationUnreadCount();
        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            refreshFriendApplicationUnreadCount();
        }

        @Override
        public void onFriendApplicationListRead() {
            refreshFriendApplicationUnreadCount();
        }
    };

    @Override
    public void onDestroy() {
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener);
        super.onDestroy();
    }

    private void registerUnreadListener() {
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);
        refreshFriendApplicationUnreadCount();
    }

    private void refreshFriendApplicationUnreadCount() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(final V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mNewFriendUnread == null) {
                            return;
                        }
                        int unreadCount = v2TIMFriendApplicationResult.getUnreadCount();
                        if (unreadCount > 0) {
                            mNewFriendUnread.setVisibility(View.VISIBLE);
                        } else {
                            mNewFriendUnread.setVisibility(View.GONE);
                        }
                        String content = unreadCount + "";
                        if (unreadCount > 100) {
                            content = "99+";
                        }
                        mNewFriendUnread.setText(content);
                    }
                });
            }

            @Override
            public void onError(int error, String errorMessage) {

            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String errorMsg, String exceptionId, boolean isNetWork) {

    }

    @Override
    public void showDelete(boolean success) {

    }
}
