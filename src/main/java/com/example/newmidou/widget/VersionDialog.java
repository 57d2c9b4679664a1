/*
 * Update prompt built in code: the given text, then a row with cancel and update buttons of equal
 * weight. Update calls the optional listener, then closes. When isForce is 1 the cancel button is
 * hidden and the dialog cannot be cancelled, so only update closes it. Any other isForce value
 * leaves both ways out open.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Update prompt: what the new version brings, an update button that calls the listener and
 * closes, and (unless the update is forced, isForce 1) a cancel button.
 */
public class VersionDialog extends Dialog {
    public interface onClickListenter {
        void onClick();
    }

    private onClickListenter mListenter;

    public VersionDialog(Context context, String content, int isForce) {
        super(context);
        setTitle("发现新版本");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView message = new TextView(context);
        message.setText(content);
        root.addView(message);
        LinearLayout row = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Cancel closes without calling the listener.
        cancel.setOnClickListener(v -> dismiss());
        Button update = new Button(context);
        update.setText("立即更新");
        // Here the listener runs before dismiss, the reverse of the share and pay-word dialogs.
        update.setOnClickListener(v -> {
            if (mListenter != null) {
                mListenter.onClick();
            }
            dismiss();
        });
        // Only the value 1 forces; 0, 2 or any other value keeps the dialog optional.
        if (isForce == 1) {
            cancel.setVisibility(View.GONE);
            // Not cancelable, so back and outside touches do not close it.
            setCancelable(false);
        }
        // A GONE child is skipped in weight sharing, so in forced mode the update button fills the
        // row.
        row.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(update, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        setContentView(root);
    }

    public void setListenter(onClickListenter listenter) {
        mListenter = listenter;
    }
}
