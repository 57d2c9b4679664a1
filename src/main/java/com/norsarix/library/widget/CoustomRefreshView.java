/*
 * Wraps TwinklingRefreshLayout with short names for ending its refresh and load-more animations,
 * which keep running until one of these is called.
 */
package com.norsarix.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Pull-to-refresh and load-more around a list, with one call to end either after a page arrives.
 */
public class CoustomRefreshView extends TwinklingRefreshLayout {
    public CoustomRefreshView(Context context) {
        super(context);
    }

    public CoustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void finishRefresh() {
        finishRefreshing();
    }

    public void finishloadingMore() {
        finishLoadmore();
    }

    /**
     * Ends both, so a caller need not know which gesture started the load.
     */
    public void finishRefreshLoadingMore() {
        finishRefreshing();
        finishLoadmore();
    }

    /**
     * A page of count items arrived (-1: nothing was requested): ends refresh and load-more.
     */
    public void onLoad(int count) {
        finishRefreshLoadingMore();
    }
}
