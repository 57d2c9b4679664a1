/*
 * Builds its layout in code: a vertical root holds the centred message, then a row of two
 * equal-width buttons. Each button dismisses the dialog, then calls the matching Callback method
 * if one is set.
 */
package com.norsarix.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a cancel and a confirm button (texts in that order).
 */
public class HintDialog extends Dialog {
    public interface Callback {
        void callback();

        void cancle();
    }

    private Callback mCallback;

    /**
     * buttons needs at least two entries, with index 0 for cancel and index 1 for confirm; fewer
     * throws ArrayIndexOutOfBoundsException.
     */
    public HintDialog(Context context, String title, String content, String[] buttons) {
        super(context);
        setTitle(title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels, not dp.
        root.setPadding(40, 40, 40, 40);
        TextView message = new TextView(context);
        message.setText(content);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout row = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(buttons[0]);
        cancel.setOnClickListener(v -> {
            // Dismisses first, so the dialog is closed whatever the callback then does.
            dismiss();
            if (mCallback != null) {
                mCallback.cancle();
            }
        });
        Button ok = new Button(context);
        ok.setText(buttons[1]);
        ok.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.callback();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row in half.
        row.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        setContentView(root);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
