package com.example.newmidou.ui.main.vedio.interfaces;

import android.view.View;

/**
 * Page events of PagerLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first page was laid out. */
    void onInitComplete(View itemView);

    /** A page left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position, View itemView);

    /** A page settled; isBottom is true when it is the last loaded one. */
    void onPageSelected(int position, boolean isBottom, View itemView);
}
