/*
 * Takes a group name and, when the button is pressed, opens TUICore's "StartGroupChatActivity"
 * with type 0 and that name in a Bundle, while a counter shows the typed length. createGroupChat
 * builds a group through the IM SDK from a GroupInfo and then, on a worker thread, sends a custom
 * JSON tip message into the new group. sendGroupTipsMessage reports back through an IUIKitCallback
 * and closes the screen after a successful send. Toasts from the worker path are posted to the UI
 * thread through BackgroundTasks.
 */
package com.example.newmidou.ui.message.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newmidou.R;
import com.google.gson.Gson;
import com.norsarix.library.utils.StatusBarUtil;
import com.norsarix.library.widget.BGButton;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends AppCompatActivity {

    private EditText mEtName;
    private TextView mTvNumber;
    private BGButton mBGButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
        StatusBarUtil.isSetFullScreen (this);
        StatusBarUtil.statusBarDarkMode (this);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        mEtName = findViewById(R.id.et_name);
        mTvNumber = findViewById(R.id.tv_number);
        mBGButton = findViewById(R.id.btn_add);
        initListener();
    }
    private void initListener() {
        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 12; for example, 5 characters display as
                // "5/12".
                mTvNumber.setText(s.length()+"/12");
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBGButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is forwarded exactly as typed, together with type 0, to the TUICore
                // activity chosen by its registered name.
                String strName = mEtName.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("name", strName);
                TUICore.startActivity("StartGroupChatActivity", bundle);

            }
        });
    }
//    创建群组
    public void createGroupChat(GroupInfo groupInfo) {
        // Copies the type, name, join option, id and face URL from the TUI GroupInfo into the
        // SDK's V2TIMGroupInfo.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupInfo.getGroupType());
        info.setGroupName(groupInfo.getGroupName());
        info.setGroupAddOpt(groupInfo.getJoinType());
        info.setGroupID(groupInfo.getId());
        info.setFaceUrl(groupInfo.getFaceUrl());
        // The topic flag is copied only when the group type is "Community".
        if (TextUtils.equals(info.getGroupType(), "Community")) {
            info.setSupportTopic(groupInfo.isCommunitySupportTopic());
        }

        List<V2TIMCreateGroupMemberInfo> infoList = new ArrayList<>();
        // Each member's account becomes one V2TIMCreateGroupMemberInfo; null or empty details give
        // an empty member list.
        if (groupInfo.getMemberDetails() != null && groupInfo.getMemberDetails().size() > 0) {
            for (int i = 0; i < groupInfo.getMemberDetails().size(); i++) {
                GroupMemberInfo memberInfo = groupInfo.getMemberDetails().get(i);
                V2TIMCreateGroupMemberInfo v2TIMCreateGroupMemberInfo = new V2TIMCreateGroupMemberInfo();
                v2TIMCreateGroupMemberInfo.setUserID(memberInfo.getAccount());
                infoList.add(v2TIMCreateGroupMemberInfo);
            }
        }
        V2TIMManager.getGroupManager().createGroup(info, infoList, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                // Writes the group ID returned by the server back into groupInfo.
                groupInfo.setId(groupID);
                Gson gson = new Gson();
                MessageCustom custom = new MessageCustom();
                // The tip is a MessageCustom serialized with Gson, carrying version 4, businessID
                // "group_create", the logged-in user as opUser, and fixed content text.
                custom.version = 4;
                custom.businessID = "group_create";
                custom.opUser = TUILogin.getLoginUser();
                custom.content = "创建群聊";
                String data = gson.toJson(custom);

                // The send runs on a ThreadHelper worker after a 200 ms sleep. An interrupt only
                // prints its stack trace, and the send still goes ahead.
                ThreadHelper.INST.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The inner onSuccess parameter named data hides the JSON string; it
                        // receives the groupID that sendGroupTipsMessage passes, so that ID is
                        // what the long toast shows.
                        sendGroupTipsMessage(groupID, data, new IUIKitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toastLongMessage(data);
                                    }
                                });
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // errCode + errMsg is string concatenation, so code 1 with
                                        // message "fail" shows "1fail".
                                        ToastUtil.toastLongMessage(errCode+errMsg);

                                    }
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code+desc);
            }
        });
    }

    public void sendGroupTipsMessage(String groupID, String data, IUIKitCallback<String> callback) {
        // The JSON is encoded with String.getBytes(), which uses the platform default charset.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());

        // Sent as a group message: receiver is null, the group ID is set, priority is 0,
        // onlineUserOnly is false, and there is no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupID, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {
                // Errors are passed on with an empty module name.
                callback.onError("", code, desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // The screen closes only after the tip message is sent; on error it stays open and
                // the callback shows a toast.
                callback.onSuccess(groupID);
                finish();
            }
        });
    }
}
