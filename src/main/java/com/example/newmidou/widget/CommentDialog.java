/*
 * Bottom-anchored dialog for typing a comment or reply. The constructor inflates the layout, wires
 * the send button and stretches the window to full width at the bottom of the screen. Sending
 * trims the text and refuses empty input with a toast. Otherwise it passes the text to the
 * optional listener, clears the box and dismisses, so a dialog kept by its caller opens empty the
 * next time.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newmidou.R;

/**
 * Bottom input box for a comment or a reply: "发送" hands the typed text to the listener and
 * closes the box.
 */
public class CommentDialog extends Dialog {

    /**
     * Receives the trimmed, non-empty text; called at most once per send tap.
     */
    public interface onClickReplyListenter {
        void onClick(String content);
    }

    private final EditText mEtComment;
    private onClickReplyListenter mListener;

    public CommentDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_comment);
        mEtComment = findViewById(R.id.et_comment);
        TextView send = findViewById(R.id.tv_send);
        send.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is refused.
            String content = mEtComment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener set, the text is still cleared and the dialog closes; the input is
            // dropped.
            if (mListener != null) {
                mListener.onClick(content);
            }
            // Clearing before dismiss means the same instance starts with an empty box when shown
            // again.
            mEtComment.setText("");
            dismiss();
        });
        // The style alone does not set width or gravity; these params make the sheet span the
        // screen and sit at the bottom.
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
    }

    public void setOnClickReplyListenter(onClickReplyListenter listener) {
        mListener = listener;
    }

    /** Shows whom the text answers, e.g. "回复 小米豆". */
    public void setRespondentView(String nickname) {
        // The hint is replaced on each call, so reusing the dialog for another person only needs a
        // new call.
        mEtComment.setHint("回复 " + nickname);
    }
}
