/*
 * Popup menu with two actions, remark and delete, each forwarded to a method of the caller's
 * listener. The content view is inflated and sized by the caller's width and height in the super
 * call, then wired, given a white background and made to close on outside touches.
 */
package com.example.newmidou.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.newmidou.R;

/**
 * The menu under a contact row's "more" button: 备注 calls setRemark, 删除 calls setDelete.
 */
public class PopWinFriendSet extends PopupWindow {

    /**
     * Callbacks for the two menu rows; the popup does not dismiss itself when either is tapped.
     */
    public interface onPupClickListener {
        void setRemark();

        void setDelete();
    }

    public PopWinFriendSet(Activity context, onPupClickListener listener, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popwin_friend_set, null), width, height);
        View view = getContentView();
        // The listener is called without a null check, so it must be non-null.
        view.findViewById(R.id.tv_remark).setOnClickListener(v -> listener.setRemark());
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> listener.setDelete());
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }
}
