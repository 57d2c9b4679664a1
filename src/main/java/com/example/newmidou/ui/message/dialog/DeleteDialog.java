/*
 * Builds a confirm dialog around one contact: the constructor inflates the layout, writes the
 * question with the friend's display name and wires both buttons, so the caller only has to show
 * it.
 */
package com.example.newmidou.ui.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.ContactItemBean;

/**
 * Asks whether to delete a friend: 确定 hands the same bean back to the listener and closes, 取消
 * only closes.
 */
public class DeleteDialog extends Dialog {

    public interface DeleteListener {
        void delete(ContactItemBean bean);
    }

    public DeleteDialog(Context context, ContactItemBean bean, DeleteListener listener) {
        super(context);
        setContentView(R.layout.dialog_delete);
        // A null or empty remark falls back to the nick name; for example, remark "" and nick name
        // "abc" give 确定删除好友abc吗？.
        String name = TextUtils.isEmpty(bean.getRemark()) ? bean.getNickName() : bean.getRemark();
        ((TextView) findViewById(R.id.tv_content)).setText("确定删除好友" + name + "吗？");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.delete(bean);
            }
            // Runs after the callback, and also when no listener was given, so 确定 always closes
            // the dialog.
            dismiss();
        });
    }
}
