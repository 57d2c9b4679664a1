/*
 * Hosts a tabbed feed with three DynamicNewListFragment pages, one per title, in a ViewPager tied
 * to a SlidingTabLayout, plus a button that opens ReleaseDymincActivity. Each tab click passes a
 * gate first. Without the Hawk login flag it opens LoginActivity, and for the "附近" tab with
 * location permission missing it requests both location permissions; either case returns true.
 * firstInit reads the bound tab and pager fields, so binding must be done before it is called.
 */
package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.activity.ReleaseDymincActivity;
import com.example.newmidou.ui.Dyminc.fragment.DynamicNewListFragment;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.View.DynamicView;
import com.example.newmidou.ui.main.presenter.DynamicPresenter;
import com.example.newmidou.widget.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = DynamicPresenter.class)
public class DynamicFragment extends MBaseFragment<DynamicPresenter> implements DynamicView {


    @BindView(R.id.acty_main_tab)
    SlidingTabLayout mActyMainTab;
    @BindView(R.id.acty_main_vp)
    ViewPager mActyMainVp;
    @BindView(R.id.tv_receiver)
    ImageView mTvReceiver;

    /**
     * Array order fixes page positions 0 to 2, and each entry is both a page title and the
     * argument to its page factory; the click gate finds the third tab by its text.
     */
    private final String[] mTitles = {"热门", "关注", "附近"};

    /**
     * Filled in firstInit in title order, so index i holds the page for mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList();

    /**
     * Set to the selected index on each tab selection.
     */
    private int curPosition;

    /**
     * Request code sent with the location permission request.
     */
    private static final int REQUEST_CODE_PERMISSION = 10002;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_dynmic;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // Building the pages here keeps mFragments and mTitles the same length, which getCount and
        // getPageTitle rely on together.
        for (String title : mTitles) {

            mFragments.add(DynamicNewListFragment.getInstance(title));
        }
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mActyMainVp.setAdapter(myPagerAdapter);
        mActyMainTab.setViewPager(mActyMainVp);
        mActyMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mActyMainTab.setOnTabViewClickListener(new SlidingTabLayout.OnTabViewClickListener() {
            @Override
            public boolean onTabClick(String title, View tabView) {
                // A missing "is_login" key reads as false, so it counts as logged out.
                if (!Hawk.get("is_login", false)) {
                    //未登录
                    LoginActivity.open(mContext);
                    return true;
                }
                if (title.equals("附近")) {
                    String[] pers = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    // The check covers both permissions; if either one is missing, both are
                    // requested.
                    if (!EasyPermissions.hasPermissions(mContext, pers)) {
                        EasyPermissions.requestPermissions(DynamicFragment.this, "申请获取相关权限", REQUEST_CODE_PERMISSION, pers);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_receiver)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_receiver:
                // Opens the release screen with argument 1.
                ReleaseDymincActivity.open(mContext, 1);
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // After firstInit this is 3, one page per title.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void showErrorMessage(String title, String msg, boolean isError) {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Only this overload reacts; the other view callbacks here have empty bodies.
        mContext.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
