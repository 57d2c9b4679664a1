/*
 * Bottom sheet of five share targets plus cancel. Each target is wired in a loop from TARGETS, and
 * its 1-based place in that array is the number reported. A tap closes the sheet, then calls the
 * optional listener. The window is stretched to full width at the bottom, as in the comment
 * dialog.
 */
package com.example.newmidou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.newmidou.R;

/**
 * Bottom share sheet: reports the tapped target (1 微信, 2 朋友圈, 3 QQ, 4 QQ空间, 5 微博) and
 * closes; "取消" only closes.
 */
public class ShareDialog extends Dialog {

    public interface onItemClickListener {
        void onClick(int pos);
    }

    /**
     * The array order sets the numbers passed to the listener; reordering it changes what each tap
     * reports.
     */
    private static final int[] TARGETS = {R.id.share_wechat, R.id.share_moments, R.id.share_qq, R.id.share_qzone, R.id.share_weibo};
    private onItemClickListener mListener;

    public ShareDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_share);
        for (int i = 0; i < TARGETS.length; i++) {
            // 1-based: share_qq sits at index 2 and reports 3.
            final int pos = i + 1;
            findViewById(TARGETS[i]).setOnClickListener(v -> {
                // Closed before the listener runs; without a listener the tap just closes the
                // sheet.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(pos);
                }
            });
        }
        // Cancel only closes; the listener is never called for it.
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
    }

    public void setListener(onItemClickListener listener) {
        mListener = listener;
    }
}
