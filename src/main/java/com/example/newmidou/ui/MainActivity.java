/*
 * Creates each tab's fragment only on its first selection and afterwards just hides and shows it,
 * so tabs keep their state while switching. The static mainActivity lets other screens reach this
 * one; LoginActivity uses it to call resetTabs. Login and logout both end in resetTabs, which
 * drops the fragments so they are created again.
 */
package com.example.newmidou.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.fragment.DynamicNewsFragment;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.fragment.HomeFragment;
import com.example.newmidou.ui.main.fragment.InformationFragment;
import com.example.newmidou.ui.main.fragment.MessageHomeFragment;
import com.example.newmidou.ui.main.fragment.MineFragment;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.http.HttpHelper;
import com.norsarix.library.utils.AppManager;
import com.norsarix.library.utils.HawkKey;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.kalle.Kalle;

/**
 * The start: five tabs (home, information, dynamics, messages, mine), one fragment each,
 * shown and hidden in one container. 消息 and 我的 need a login; a "login_out" broadcast (sent
 * when the password is changed) logs out and opens the login.
 */
public class MainActivity extends MBaseActivity {
    public static MainActivity mainActivity;

    /**
     * Order matters: positions 3 and 4 are the login-only tabs, matched by index in the click
     * check and in createTab.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_information, R.id.tab_dynamic,
            R.id.tab_message, R.id.tab_mine};
    private final Fragment[] mTabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means nothing is shown yet, so select has no fragment to hide.
     */
    private int mCurrent = -1;
    private final BroadcastReceiver mLoginOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showToast(intent.getStringExtra("toast"));
            HttpHelper.sessionId = "";
            Kalle.getConfig().getHeaders().remove("sessionId");
            for (String key : new String[]{HawkKey.AUTHENTICATION, HawkKey.LOGIN_THIRD_TYPE, HawkKey.PHONE,
                    HawkKey.IS_LOGIN, HawkKey.HX_ID, HawkKey.AVATAR, HawkKey.USER_ID, HawkKey.IS_SETT_ALIAS}) {
                Hawk.delete(key);
            }
            AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            // Runs after the session keys are deleted, so IS_LOGIN reads false and resetTabs falls
            // back to tab 0.
            resetTabs();
            LoginActivity.open(MainActivity.this);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mainActivity = this;
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> {
                // Tapping tab 3 or 4 while IS_LOGIN is false opens the login instead, and the
                // current tab stays selected.
                if (index >= 3 && !Hawk.get(HawkKey.IS_LOGIN, false)) {
                    LoginActivity.open(this);
                } else {
                    select(index);
                }
            });
        }
        select(0);
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mLoginOut, new IntentFilter(HawkKey.LOGIN_OUT), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mLoginOut, new IntentFilter(HawkKey.LOGIN_OUT));
        }
    }

    /**
     * Drops every tab, so each reads the login state afresh, and shows the current one again
     * (首页 when logged out).
     */
    public void resetTabs() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] != null) {
                transaction.remove(mTabs[i]);
                mTabs[i] = null;
            }
        }
        // Committed at once so the removals finish before select adds new fragments to the same
        // container.
        transaction.commitNowAllowingStateLoss();
        // When logged in, the previous tab is kept; after a logout on tab 4, for example, index
        // becomes 0, since tabs 3 and 4 need a session.
        int index = Hawk.get(HawkKey.IS_LOGIN, false) ? mCurrent : 0;
        // The old fragment has already been removed, so select must not try to hide it through
        // mTabs[mCurrent], which is now null.
        mCurrent = -1;
        select(index);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new InformationFragment();
            case 2:
                return new DynamicNewsFragment();
            case 3:
                return new MessageHomeFragment();
            default:
                return new MineFragment();
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mTabs[mCurrent]);
        }
        // A first visit creates the fragment and adds it under tag "tab" + index; later visits
        // only show it again.
        if (mTabs[index] == null) {
            mTabs[index] = createTab(index);
            transaction.add(R.id.main_content, mTabs[index], "tab" + index);
        } else {
            transaction.show(mTabs[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        mCurrent = index;
    }

    public void gotoHome() {
        select(0);
    }

    public void gotoDyminic() {
        select(2);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mLoginOut);
        // A newer MainActivity may already have replaced the static reference; clearing it only
        // when it still points here keeps that newer reference intact.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }
}
