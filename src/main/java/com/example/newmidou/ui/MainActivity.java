package com.example.newmidou.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.newmidou.R;
import com.example.newmidou.ui.Dyminc.fragment.DynamicNewsFragment;
import com.example.newmidou.ui.main.fragment.HomeFragment;
import com.example.newmidou.ui.main.fragment.InformationFragment;
import com.example.newmidou.ui.main.fragment.MessageHomeFragment;
import com.example.newmidou.ui.main.fragment.MineFragment;
import com.norsarix.library.activity.MBaseActivity;

/**
 * The start: five tabs (home, information, dynamics, messages, mine), one fragment each,
 * shown and hidden in one container.
 */
public class MainActivity extends MBaseActivity {
    public static MainActivity mainActivity;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_information, R.id.tab_dynamic,
            R.id.tab_message, R.id.tab_mine};
    private final Fragment[] mTabs = new Fragment[TAB_IDS.length];
    private int mCurrent = -1;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mainActivity = this;
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        select(0);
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
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }
}
