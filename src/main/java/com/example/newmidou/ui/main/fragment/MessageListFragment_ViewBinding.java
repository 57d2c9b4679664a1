package com.example.newmidou.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public class MessageListFragment_ViewBinding implements Unbinder {
    private MessageListFragment target;

    private View view7f08010d;

    private View view7f08013d;

    private View view7f080107;

    public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", CoustomRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNewFriendUnread = Utils.findRequiredViewAsType(source, R.id.new_friend_total_unread, "field 'mNewFriendUnread'", UnreadCountTextView.class);
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        view7f08010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_group, "method 'onClick'");
        view7f08013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_friend, "method 'onClick'");
        view7f080107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mNewFriendUnread = null;

        view7f08010d.setOnClickListener(null);
        view7f08010d = null;
        view7f08013d.setOnClickListener(null);
        view7f08013d = null;
        view7f080107.setOnClickListener(null);
        view7f080107 = null;
    }
}
