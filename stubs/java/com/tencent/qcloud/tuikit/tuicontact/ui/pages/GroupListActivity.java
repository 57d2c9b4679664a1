// Stand-in: lists the names of the groups the logged-in user is in (in-memory V2TIMManager).
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.List;

public class GroupListActivity extends Activity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("我的群聊");
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                list.removeAllViews();
                if (groups.isEmpty()) {
                    TextView empty = new TextView(GroupListActivity.this);
                    empty.setText("暂无群聊");
                    list.addView(empty);
                }
                for (V2TIMGroupInfo group : groups) {
                    TextView name = new TextView(GroupListActivity.this);
                    name.setText(group.getGroupName());
                    list.addView(name);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code + desc);
            }
        });
    }
}
