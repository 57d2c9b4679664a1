package com.example.newmidou.ui.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.newmidou.R;
import com.example.newmidou.ui.message.activity.NotificationDymincActivity;
import com.example.newmidou.ui.message.activity.NotificationNewsActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.norsarix.library.activity.MBaseFragment;

/**
 * The notifications page of the messages tab: one row per kind of notification, each opening its
 * list.
 */
public class NotificationFragment extends MBaseFragment {

    @Override
    protected int getViewId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.lin_comment).setOnClickListener(v -> NotificationDymincActivity.open(mContext));
        view.findViewById(R.id.lin_parise).setOnClickListener(v -> NotificationNewsActivity.open(mContext));
        view.findViewById(R.id.lin_order).setOnClickListener(v -> NotificationOrderActivity.open(mContext));
    }
}
