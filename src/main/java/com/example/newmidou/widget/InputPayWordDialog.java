/*
 * Builds a six-digit pay-password prompt in code: a title over a numeric, masked input. A text
 * watcher waits for the sixth digit, then closes the dialog and passes the digits to the callback.
 * Nothing is checked here; the callback gets the raw six characters. The input is not cleared on
 * close, so reopening the same instance shows the earlier digits.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入支付密码: six digits; the sixth closes the dialog and hands the input to the callback.
 */
public class InputPayWordDialog extends Dialog {
    public interface Callback {
        void callback(String input);
    }

    private Callback mCallback;

    public InputPayWordDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        EditText input = new EditText(context);
        // Numeric keyboard with password masking, so the digits show as dots.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter cuts input at six characters, so the watcher sees a length of six at
        // most, even when text is pasted.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length becomes six, so deleting one digit and typing it
                // again fires again if the dialog is still open.
                if (s.length() == 6) {
                    // The dialog is dismissed before the callback runs, so the callback works with
                    // it already closing.
                    dismiss();
                    if (mCallback != null) {
                        mCallback.callback(s.toString());
                    }
                }
            }
        });
        root.addView(input);
        setContentView(root);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
