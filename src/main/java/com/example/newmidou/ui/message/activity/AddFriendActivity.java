/*
 * Searches users by keyword and shows them in one RecyclerView, with the mode taken from the int
 * "type" extra. Type 1 looks up one user through the REST API, loads that user's IM profile,
 * checks it against the IM friend list, and shows either an add-friend row or a friend row. Any
 * other type lists keyword matches from getFriendsInfo, each with remark and delete actions. The
 * contact lists and mDataDTOS are shared between the search callbacks and the dialogs, so a delete
 * removes the row locally and then asks the IM SDK to delete the friend. Retrofit subscriptions
 * are collected in mDisposables, which onDestroy clears.
 */
package com.example.newmidou.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ContactItemBean;
import com.example.newmidou.bean.ImUser;
import com.example.newmidou.ui.main.adapter.MessageListAdapter;
import com.example.newmidou.ui.main.adapter.SearchFrienddapter;
import com.example.newmidou.ui.message.adapter.AddFriendAdapter;
import com.example.newmidou.ui.message.dialog.DeleteDialog;
import com.example.newmidou.ui.message.dialog.RemarkDialog;
import com.norsarix.library.utils.KeyBoardUtils;
import com.norsarix.library.utils.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends Activity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_keyWord)
    EditText mEtKeyWord;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled by setIsFriend with looked-up users that did not match any friend, and shown through
     * AddFriendAdapter; it is cleared at the start of each classification.
     */
    List<ContactItemBean> contactItemBeanList = new ArrayList<>();
    /**
     * Holds looked-up users that matched the friend list, shown through MessageListAdapter;
     * showDeleteDialog removes from it when no DataDTO is given.
     */
    List<ContactItemBean> contactFalseBeanList = new ArrayList<>();
    /**
     * Backing list of SearchFrienddapter; getUserList refills it in place and showDeleteDialog
     * removes from it, so adapter notifications see the change.
     */
    List<ImUser.DataDTO> mDataDTOS = new ArrayList<>();
    private AddFriendAdapter mAddFriendAdapter;
    private MessageListAdapter mMessageListAdapter;
    private SearchFrienddapter mSearchFriendAapter;
    /**
     * Last submitted keyword, written by both the keyboard action and the search button.
     */
    private String keyBord;
    private RetrofitHelper mRetrofitHelper;
    private CompositeDisposable mDisposables;
    /**
     * Screen mode from the launching Intent: 1 selects the add-friend lookup, and any other value
     * selects friend search.
     */
    int type;
    /**
     * Set by getUserId to a one-element list holding the first API match's id.
     */
    List<String> userIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        //全面屏适配
        StatusBarUtil.isSetFullScreen(this);
        //状态栏深色字体
        StatusBarUtil.statusBarDarkMode(this);
        // A missing extra gives 0, which selects search mode.
        type = getIntent().getIntExtra("type", 0);

        // The views are assigned here by findViewById, so they are set before initListener
        // attaches listeners to them.
        mTvTitle = findViewById(R.id.tv_title);
        mEtKeyWord = findViewById(R.id.et_keyWord);
        mTvSearch = findViewById(R.id.tv_search);
        mRecyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        if (type == 1) {
            mTvTitle.setText("添加好友");
        } else {
            mTvTitle.setText("搜索好友");
        }

        initListener();
    }

    private void initListener() {
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Returning false lets the editor
                // carry on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyBord = mEtKeyWord.getText().toString();
                    if (TextUtils.isEmpty(keyBord)) {
                        ToastUtil.toastShortMessage("请输入搜索内容");
                    } else {
                        if (type == 1) {
                            getUserId(keyBord);
                        } else {
                            getUserList(keyBord);
                        }
                    }
                }
                return false;
            }
        });
        // The button repeats the keyboard path, so both share the empty-input toast and the type
        // branching.
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBord = mEtKeyWord.getText().toString();
                if (TextUtils.isEmpty(keyBord)) {
                    ToastUtil.toastShortMessage("请输入搜索内容");
                } else {
                    if (type == 1) {
                        getUserId(keyBord);
                    } else {
                        getUserList(keyBord);
                    }
                }
            }

        });

    }

    //    获取用户id
    public void getUserId(String id) {
        // Each call creates a new RetrofitHelper and stores it in the field; the subscription
        // itself is tracked through addSubscription.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ImUser> imUserInfo = mRetrofitHelper.getImUserInfo(id);
        addSubscription(mRetrofitHelper.startObservable(imUserInfo, new ResourceSubscriber<ImUser>() {
            @Override
            public void onNext(ImUser bean) {
                // Only the first element of the API result is used. For example, a reply with
                // three matches still sends only data[0]'s id to the IM profile lookup.
                if (bean.getData() == null || bean.getData().size() <= 0) {
                    ToastUtil.toastShortMessage("无该用户");
                } else {
                    userIdList = new ArrayList<>();
                    userIdList.add(bean.getData().get(0).getId());
                    getUserInfo(userIdList);
                }

            }


            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                ToastUtil.toastShortMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getUserList(String keyword) {
        // Friend-search counterpart of getUserId; it fills the search adapter instead of going
        // through the IM profile and friend-list checks.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ImUser> friendsInfo = mRetrofitHelper.getFriendsInfo(keyword);
        addSubscription(mRetrofitHelper.startObservable(friendsInfo, new ResourceSubscriber<ImUser>() {
            @Override
            public void onNext(ImUser imUser) {
                // This list is cleared before the empty check, so a search with no match still
                // drops the previous results from it and from the list shown.
                mDataDTOS.clear();
                if (imUser.getData() == null || imUser.getData().size() <= 0) {
                    if (mSearchFriendAapter != null) {
                        mSearchFriendAapter.notifyDataSetChanged();
                    }
                    ToastUtil.toastShortMessage("无该用户");
                } else {
                    mDataDTOS.addAll(imUser.getData());
                    // Each non-empty result creates a new adapter and sets it on the RecyclerView,
                    // replacing whatever adapter setIsFriend had set.
                    mSearchFriendAapter = new SearchFrienddapter(AddFriendActivity.this, mDataDTOS);
                    mRecyclerView.setAdapter(mSearchFriendAapter);
                    mSearchFriendAapter.setSetFriendListener(new SearchFrienddapter.SetFriendListener() {
                        @Override
                        public void setRemark(ImUser.DataDTO bean) {
                            showRemarkDialog(bean.getId());
                        }

                        @Override
                        public void delete(ImUser.DataDTO bean) {
                            // DeleteDialog needs a ContactItemBean, so one is built from the
                            // DataDTO. Passing the DataDTO as well makes the delete remove it from
                            // mDataDTOS rather than from contactFalseBeanList.
                            ContactItemBean contactItemBean = new ContactItemBean();
                            contactItemBean.setId(bean.getId());
                            contactItemBean.setAvatarUrl(bean.getAvatar());
                            contactItemBean.setNickName(bean.getName());
                            showDeleteDialog(contactItemBean, bean);
                        }
                    });
                }
            }


            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                ToastUtil.toastShortMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getUserInfo(List<String> id) {
        // Results come back through the SDK callback. Success continues to setIsFriend. Failure
        // hides the keyboard and shows a toast only for code 70107; other codes are only logged.
        V2TIMManager.getInstance().getUsersInfo(id, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String message) {
                KeyBoardUtils.hideSoftKeyboard(AddFriendActivity.this);
                if (code == 70107) {
                    ToastUtil.toastShortMessage("无该用户");
                }
                Log.e("olj", "loadUserProfile err code = " + code + ", desc = " + message);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty profile list stops here, with no toast and no keyboard hide.
                if (v2TIMUserFullInfos.size() <= 0) {
                    return;
                }
                setIsFriend(v2TIMUserFullInfos);
            }
        });
    }

    private void setIsFriend(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        // Loads the whole friend list so that each looked-up profile can be classified as friend
        // or not.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            // 获取好友列表成功
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                contactItemBeanList.clear();
                contactFalseBeanList.clear();
                // For each profile the inner loop scans the friends for an equal user ID. A match
                // sets the friend flag, copies the remark and the friend profile's avatar, then
                // breaks. For example, profile "u1" against friends ["u2","u1"] sets false on u2,
                // then true on u1, and stops. A null or empty friend list skips the loop, so the
                // flag is not set here.
                for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                    ContactItemBean contactItemBean = new ContactItemBean();
                    contactItemBean.setNickName(v2TIMUserFullInfo.getNickName());
                    contactItemBean.setId(v2TIMUserFullInfo.getUserID());
                    contactItemBean.setAvatarUrl(v2TIMUserFullInfo.getFaceUrl());
                    contactItemBean.setSignature(v2TIMUserFullInfo.getSelfSignature());
                    if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                        for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfos) {
                            Log.i("olj", v2TIMFriendInfo.getUserID());
                            Log.i("olj", v2TIMUserFullInfo.getUserID());

                            if (v2TIMFriendInfo.getUserID().equals(v2TIMUserFullInfo.getUserID())) {
                                contactItemBean.setFriend(true);
                                contactItemBean.setRemark(v2TIMFriendInfo.getFriendRemark());
                                contactItemBean.setAvatarUrl(v2TIMFriendInfo.getUserProfile().getFaceUrl());
                                break;
                            } else {
                                contactItemBean.setFriend(false);
                            }
                        }
                    }
                    // Non-friends go to contactItemBeanList and friends go to
                    // contactFalseBeanList.
                    if (!contactItemBean.isFriend()) {
                        contactItemBeanList.add(contactItemBean);
                    } else {
                        contactFalseBeanList.add(contactItemBean);
                    }
                }
                // Non-friend results take priority: if any exist, only the add-friend adapter is
                // shown, even when friends were also found.
                if (contactItemBeanList != null && contactItemBeanList.size() > 0) {
                    mAddFriendAdapter = new AddFriendAdapter(AddFriendActivity.this, contactItemBeanList);
                    mRecyclerView.setAdapter(mAddFriendAdapter);
                    mAddFriendAdapter.setAddFriendListener(new AddFriendAdapter.AddFriendListener() {
                        @Override
                        public void addFriend(ContactItemBean bean) {
                            // Sends the request with empty wording, group and remark.
                            addFriendStatus(bean.getId(), "", "", "");
                        }
                    });
                } else if (contactFalseBeanList != null && contactFalseBeanList.size() > 0) {
                    mMessageListAdapter = new MessageListAdapter(AddFriendActivity.this, contactFalseBeanList);
                    mRecyclerView.setAdapter(mMessageListAdapter);
                    mMessageListAdapter.setSetFriendListener(new MessageListAdapter.SetFriendListener() {
                        @Override
                        public void setRemark(ContactItemBean bean) {
                            showRemarkDialog(bean.getId());
                        }

                        @Override
                        public void delete(ContactItemBean bean) {
                            showDeleteDialog(bean, null);
                        }
                    });
                }
                // The keyboard is hidden only on this success path.
                KeyBoardUtils.hideSoftKeyboard(AddFriendActivity.this);
            }

            // 获取好友列表失败
            @Override
            public void onError(int code, String desc) {
                // On failure the list and keyboard are left as they were; only a log line is
                // written.
                Log.e("olj", "getFriendList err code = " + code + ", desc = " + desc);
            }
        });

    }

    /**
     * Builds a friend request for userID with add source "android". In onSuccess only result code
     * 30539 shows the success toast; any other code is only logged.
     */
    public void addFriendStatus(String userID, String addWording, String friendGroup, String remark) {
        V2TIMFriendAddApplication applicationParam = new V2TIMFriendAddApplication(userID);
        applicationParam.setAddWording(addWording);
        applicationParam.setAddSource("android");
        applicationParam.setFriendGroup(friendGroup);
        applicationParam.setFriendRemark(remark);
        V2TIMManager.getFriendshipManager().addFriend(applicationParam, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                Log.i("olj", "addFriend success" + v2TIMFriendOperationResult.getResultCode() + v2TIMFriendOperationResult.getResultInfo());
                if (v2TIMFriendOperationResult.getResultCode() == 30539) {
                    ToastUtil.toastShortMessage("申请成功");
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("olj", "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /**
     * The dialog returns the entered text through its listener, and that text goes to modifyRemark
     * for this id.
     */
    public void showRemarkDialog(String id) {
        RemarkDialog remarkDialog = new RemarkDialog(this, new RemarkDialog.RemarkListener() {
            @Override
            public void remark(String remark) {
                modifyRemark(id, remark);
            }
        });
        remarkDialog.show();
    }

    //    修改备注
    public void modifyRemark(String userID, String friendRemark) {
        V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo();
        v2TIMFriendInfo.setUserID(userID);
        v2TIMFriendInfo.setFriendRemark(friendRemark);
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code+desc);
            }

            @Override
            public void onSuccess() {
                // Reruns getUserList with the new remark as the keyword. This clears mDataDTOS,
                // and if matches come back it sets a fresh search adapter in place of the current
                // one.
                getUserList(friendRemark);
                ToastUtil.toastShortMessage("修改成功");
            }
        });
    }

    /**
     * dataDTO null selects the friend-list path and non-null selects the search-result path. The
     * local removal and the adapter refresh happen before deleteFriend is called, and the callback
     * does not undo them.
     */
    public void showDeleteDialog(ContactItemBean contactItemBean, ImUser.DataDTO dataDTO) {
        DeleteDialog deleteDialog = new DeleteDialog(AddFriendActivity.this, contactItemBean, new DeleteDialog.DeleteListener() {
            @Override
            public void delete(ContactItemBean deletedBean) {
                List<String> userIDList = new ArrayList<>();
                userIDList.add(deletedBean.getId());
                if (dataDTO == null) {
                    // Removes the bean passed into showDeleteDialog, while the server call below
                    // uses the id of the bean the dialog hands back.
                    contactFalseBeanList.remove(contactItemBean);
                } else {
                    mDataDTOS.remove(dataDTO);
                }
                // Both adapters are notified when present, because either list may be the one
                // shown.
                if (mMessageListAdapter != null) {
                    mMessageListAdapter.notifyDataSetChanged();
                }
                if (mSearchFriendAapter != null) {
                    mSearchFriendAapter.notifyDataSetChanged();
                }
                deleteFriend(userIDList);
            }
        });
        deleteDialog.show();
    }

    //    从好友列表中删除好友
    public void deleteFriend(List<String> userIDList) {

        // The success toast covers the whole call; the per-user results in the list are not
        // inspected.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(userIDList, 2, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                ToastUtil.toastShortMessage("删除成功");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code+desc);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Clears subscriptions before super.onDestroy so that no result is delivered to the
        // finished screen.
        dispose();
        super.onDestroy();
    }

    public void dispose() {
        if (mDisposables != null) {
            // clear() disposes the current subscriptions but leaves the container usable, so later
            // addSubscription calls still work.
            mDisposables.clear();
        }
    }

    protected void addSubscription(Disposable disposable) {
        // Null disposables are ignored. The container is created lazily on the first real
        // subscription.
        if (disposable == null) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * Launch helper: pass 1 for add-friend mode, or any other value for friend search.
     */
    public static void open(Activity context, int type) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
