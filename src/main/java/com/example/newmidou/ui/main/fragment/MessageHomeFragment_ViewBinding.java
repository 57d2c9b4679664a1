package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.SlidingTabLayout;

public class MessageHomeFragment_ViewBinding implements Unbinder {
    private MessageHomeFragment target;

    private View view7f080102;

    public MessageHomeFragment_ViewBinding(final MessageHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mActyMainTab = Utils.findRequiredViewAsType(source, R.id.acty_main_tab, "field 'mActyMainTab'", SlidingTabLayout.class);
        target.mActyMainVp = Utils.findRequiredViewAsType(source, R.id.acty_main_vp, "field 'mActyMainVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.add_friends, "field 'mAddFriends' and method 'onClick'");
        target.mAddFriends = Utils.castView(view, R.id.add_friends, "field 'mAddFriends'", ImageView.class);
        view7f080102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActyMainTab = null;
        target.mActyMainVp = null;
        target.mAddFriends = null;

        view7f080102.setOnClickListener(null);
        view7f080102 = null;
    }
}
