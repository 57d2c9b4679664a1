// Stand-in only: the one-to-one chat screen that TUICore opens for "TUIC2CChatActivity". It shows the
// chat name from the extras ("chatName", else "chatId") and sends typed text to "chatId" through the
// in-memory V2TIMManager, listing what this screen has sent.
package com.tencent.qcloud.tuicore.standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class StandInChatActivity extends Activity {
    private String chatId;
    private TextView sentView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        chatId = extras.getString("chatId");
        String chatName = extras.getString("chatName");
        if (chatName == null || chatName.isEmpty()) {
            chatName = chatId;
        }
        setTitle(chatName);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(chatName);
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        sentView = new TextView(this);
        scroll.addView(sentView);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, chatId, null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        // This screen lists only lines sent from it; unlike the kit's chat screen,
                        // it shows no history and no received messages.
                        sentView.append("我: " + text + "\n");
                        input.setText("");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(code + desc);
                    }
                });
    }
}
