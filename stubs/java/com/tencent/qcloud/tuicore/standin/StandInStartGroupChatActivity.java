// Stand-in only: the group-start screen that TUICore opens for "StartGroupChatActivity". It shows the
// group name from the extras ("name"), lets the user tick friends, and creates the group with them
// through the in-memory V2TIMManager, then closes. (The "type" extra is not used.)
package com.tencent.qcloud.tuicore.standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StandInStartGroupChatActivity extends Activity {
    private String groupName;
    private LinearLayout friendBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        groupName = extras.getString("name", "");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("发起群聊");
        root.addView(title);
        TextView name = new TextView(this);
        name.setText("群名称: " + groupName);
        root.addView(name);
        ScrollView scroll = new ScrollView(this);
        friendBox = new LinearLayout(this);
        friendBox.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(friendBox);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button create = new Button(this);
        create.setText("创建");
        create.setOnClickListener(v -> create());
        root.addView(create);
        setContentView(root);

        // The friends come from the in-memory store, not from the IM server.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    CheckBox box = new CheckBox(StandInStartGroupChatActivity.this);
                    String remark = f.getFriendRemark();
                    box.setText(remark != null && !remark.isEmpty() ? remark : f.getUserProfile().getNickName());
                    box.setTag(f.getUserID());
                    friendBox.addView(box);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code + desc);
            }
        });
    }

    private void create() {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(groupName);
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        for (int i = 0; i < friendBox.getChildCount(); i++) {
            CheckBox box = (CheckBox) friendBox.getChildAt(i);
            if (box.isChecked()) {
                V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
                m.setUserID((String) box.getTag());
                members.add(m);
            }
        }
        // The group is made in the in-memory store, not on the IM server.
        V2TIMManager.getGroupManager().createGroup(info, members, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                ToastUtil.toastShortMessage("创建成功");
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code + desc);
            }
        });
    }
}
