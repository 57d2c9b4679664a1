// Stand-in: lists the friend applications sent to the logged-in user (in-memory V2TIMManager), each with
// an accept button; showing the list marks it read.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class NewFriendActivity extends Activity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("新的朋友");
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
        load();
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(null);
    }

    private void load() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                list.removeAllViews();
                if (result.getFriendApplicationList().isEmpty()) {
                    TextView empty = new TextView(NewFriendActivity.this);
                    empty.setText("暂无好友申请");
                    list.addView(empty);
                }
                for (V2TIMFriendApplication application : result.getFriendApplicationList()) {
                    list.addView(row(application));
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(code + desc);
            }
        });
    }

    private LinearLayout row(V2TIMFriendApplication application) {
        LinearLayout row = new LinearLayout(this);
        TextView text = new TextView(this);
        String wording = application.getAddWording();
        text.setText(application.getNickName() + (wording == null || wording.isEmpty() ? "" : "\n" + wording));
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button accept = new Button(this);
        accept.setText("接受");
        accept.setOnClickListener(v -> V2TIMManager.getFriendshipManager().acceptFriendApplication(application,
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult result) {
                        ToastUtil.toastShortMessage("已添加");
                        load();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(code + desc);
                    }
                }));
        row.addView(accept);
        return row;
    }
}
