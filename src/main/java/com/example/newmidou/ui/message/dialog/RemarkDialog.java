/*
 * Builds a one-field input dialog whose text is read only when 确定 is tapped.
 */
package com.example.newmidou.ui.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.example.newmidou.R;

/**
 * Asks for a friend's new remark: 确定 hands the typed text to the listener and closes, 取消 only
 * closes.
 */
public class RemarkDialog extends Dialog {

    public interface RemarkListener {
        void remark(String remark);
    }

    public RemarkDialog(Context context, RemarkListener listener) {
        super(context);
        setContentView(R.layout.dialog_remark);
        EditText etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // Passed on untrimmed and unchecked, so an empty field reaches the listener as an
                // empty string.
                listener.remark(etRemark.getText().toString());
            }
            // Runs even without a listener, so 确定 always closes the dialog.
            dismiss();
        });
    }
}
