/*
 * Puts two pages on the messages tab: a ViewPager with a SlidingTabLayout over a notifications
 * fragment and a contact list fragment. firstInit creates both pages once, in the order the titles
 * list them, and then connects the tab strip. MyPagerAdapter serves pages and titles from
 * mFragments and mTitles by the same index, so the two must stay the same length and order. The
 * add button opens a small popup menu whose two entries start the add-friend or create-group
 * screens.
 */
package com.example.newmidou.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.message.activity.AddFriendActivity;
import com.example.newmidou.ui.message.activity.AddGroupActivity;
import com.example.newmidou.ui.message.fragment.NotificationFragment;
import com.example.newmidou.widget.SlidingTabLayout;
import com.norsarix.library.activity.MBaseFragment;

import java.util.ArrayList;

/**
 * The messages tab: a notifications page and the contact list, and a "+" that adds a friend or
 * creates a group.
 */
public class MessageHomeFragment extends MBaseFragment {
    @BindView(R.id.acty_main_tab)
    SlidingTabLayout mActyMainTab;
    @BindView(R.id.acty_main_vp)
    ViewPager mActyMainVp;
    @BindView(R.id.add_friends)
    ImageView mAddFriends;

    /**
     * Index 0 titles the notifications page and index 1 the contact list; getPageTitle reads this
     * array directly, so there must be a title for every fragment.
     */
    private final String[] mTitles = {"消息", "通讯录"};
    /**
     * Filled only in firstInit; the pager adapter serves these exact instances and never builds
     * new ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_message_home;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mFragments.add(new NotificationFragment());
        // The contact list fragment gets its tab title, mTitles[1], through its factory.
        mFragments.add(MessageListFragment.getInstance(mTitles[1]));
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        mActyMainVp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Runs after setAdapter, so the pager already has its pages and titles when it is handed
        // to the tab strip.
        mActyMainTab.setViewPager(mActyMainVp);
    }

    @OnClick({R.id.add_friends})
    public void onClick(View view) {
        // Anchored to the tapped view, so the menu opens beside the add button.
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        // Ids 1 and 2 identify the entries in the click handler; the fourth argument's order
        // values, 0 and 1, put "添加好友" above "创建群聊".
        popupMenu.getMenu().add(0, 1, 0, "添加好友");
        popupMenu.getMenu().add(0, 2, 1, "创建群聊");
        popupMenu.setOnMenuItemClickListener(item -> {
            // Only id 1 opens the friend screen; any other id, here only 2, falls through to
            // creating a group.
            if (item.getItemId() == 1) {
                AddFriendActivity.open(mContext, 1);
            } else {
                startActivity(new Intent(mContext, AddGroupActivity.class));
            }
            // Returning true marks the menu click as handled.
            return true;
        });
        popupMenu.show();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is the list size, so it is 0 until firstInit has added the fragments.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for pages not already in the fragment manager,
            // so each list entry is attached once and reused.
            return mFragments.get(position);
        }
    }
}
