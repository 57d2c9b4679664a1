// Stand-in for TwinklingRefreshLayout: a FrameLayout around one scrolling child that starts a
// refresh when pulled down at the top and a load-more when pulled up at the bottom (or when
// startRefresh() / startLoadMore() are called) and reports it to its listener. While a refresh or
// load is running, no new one starts until finishRefreshing() / finishLoadmore(). Only the
// members this app and its subclass call.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * No refresh header or load footer is drawn, and the content does not move while pulled. The
 * library shows a header and a footer that follow the finger and animate until the finish call.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int pullDirection; // 1 = pulling down to refresh, -1 = pulling up to load more

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /** Starts a refresh and calls the listener's onRefresh with this layout. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts a load-more (if enabled) and calls the listener's onLoadMore with this layout. */
    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom (load-more on), else 0. */
    private int direction(float dy) {
        View child = content();
        if (dy > touchSlop && (child == null || !child.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && (child == null || !child.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = direction(ev.getY() - downY);
                if (pullDirection != 0) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // a move that no child took (an empty list) starts the pull here
                if (pullDirection == 0) {
                    pullDirection = direction(ev.getY() - downY);
                }
                return pullDirection != 0;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pullDirection == 1 && dy >= triggerDistance) {
                    startRefresh();
                } else if (pullDirection == -1 && -dy >= triggerDistance) {
                    startLoadMore();
                }
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pullDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
