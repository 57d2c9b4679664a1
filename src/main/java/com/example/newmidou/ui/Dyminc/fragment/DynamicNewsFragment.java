/*
 * Hosts three DynamicNewListFragment pages, titled "广场", "最新" and "附近", in a ViewPager joined to a
 * SlidingTabLayout, plus a button that leads to posting. Tab clicks are screened: when logged out,
 * login opens; "附近" without location permission starts a permission request. In both cases the
 * click returns true. The receiver button checks login and then storage and camera permissions,
 * and opens ReleaseDymincActivity with 1 either at once or from onRequestPermissionsResult once
 * every permission is granted. Two request codes keep these flows apart.
 */
package com.example.newmidou.ui.Dyminc.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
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
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.View.DynamicView;
import com.example.newmidou.ui.main.presenter.DynamicPresenter;
import com.example.newmidou.widget.PopWinDynamic;
import com.example.newmidou.widget.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(presenter = DynamicPresenter.class)
public class DynamicNewsFragment extends MBaseFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.acty_main_tab)
    SlidingTabLayout mActyMainTab;
    @BindView(R.id.acty_main_vp)
    ViewPager mActyMainVp;
    @BindView(R.id.tv_receiver)
    ImageView mTvReceiver;

    /**
     * The array order is the tab order, and getPageTitle indexes it with the same position that
     * mFragments uses.
     */
    private final String[] mTitles = {"广场", "最新", "附近"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private PopWinDynamic mPopWinDynamic;
    private int curPosition;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void firstInit(Bundle bundle) {
        for (String title : mTitles) {

            // One page per title, so mFragments ends with three entries in mTitles order.
            mFragments.add(DynamicNewListFragment.getInstance(title));
        }

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());

        mActyMainVp.setAdapter(adapter);
        // The tab strip is joined only after the pager has its adapter.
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
            public boolean onTabClick(String title, View view) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return true;
                }
                if (title.equals("附近")) {

                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    if (!EasyPermissions.hasPermissions(mContext, perms)) {
                        // This code is not handled in onRequestPermissionsResult, so a grant here
                        // does not change tabs.
                        EasyPermissions.requestPermissions(DynamicNewsFragment.this, "申请获取相关权限", REQUEST_CODE_PERMISSION, perms);
                        return true;

                    }


                }
                return false;
            }
        });

    }


    @OnClick({R.id.tv_receiver})
    public void onClick(View view) {
        if (view.getId() != R.id.tv_receiver) {
            return;
        }
        if (!Hawk.get("is_login", false)) {
            LoginActivity.open(mContext);
            return;
        }
        // Login is checked before permissions, so a logged-out user is never asked for them.
        requestPermission();

    }

    /**
     * These request codes tell the two permission requests apart in onRequestPermissionsResult.
     * Only REQUEST_CODE_PERMISSION_FABU is acted on there, when all its permissions are granted.
     */
    private static final int REQUEST_CODE_PERMISSION = 10002;
    private static final int REQUEST_CODE_PERMISSION_FABU = 10003;

    private void requestPermission() {
        // All three permissions must be held to open the release screen directly.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "申请获取相关权限", REQUEST_CODE_PERMISSION_FABU, perms);

        } else {
            ReleaseDymincActivity.open(mContext, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, is ignored. A single
        // denial, such as camera, returns without opening anything.
        if (requestCode == REQUEST_CODE_PERMISSION_FABU && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) return;
            }
            ReleaseDymincActivity.open(mContext, 1);
        }

    }

    /**
     * Handles the two popup rows: each first dismisses the popup, then rel1 opens
     * ReleaseDymincActivity with 1 and rel2 with 2.
     */
    class OnClickLintener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel1:
                    mPopWinDynamic.dismiss();
                    ReleaseDymincActivity.open(mContext, 1);
                    break;

                case R.id.rel2:
                    mPopWinDynamic.dismiss();
                    ReleaseDymincActivity.open(mContext, 2);
                    break;
            }
        }
    }


    @Override
    public void showErrorMessage(String msg, String url, boolean isQuist) {

    }

    @Override
    public void showErrorMessage(String msg) {
        mContext.showToast(msg);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_dynmic_news;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The count comes from mFragments and the titles from mTitles, which firstInit fills in
     * matching order, so position n in each refers to the same tab.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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


}
