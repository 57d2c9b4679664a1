/*
 * Attaches a PagerSnapHelper when it joins a RecyclerView and watches child attach and detach
 * events. The first child to appear triggers onInitComplete, and every detached child triggers
 * onPageRelease. Each time scrolling stops, the snapped view triggers onPageSelected. The last
 * vertical scroll delta decides the direction reported on release.
 */
package com.example.newmidou.ui.main.vedio;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.ui.main.vedio.interfaces.OnViewPagerListener;

/**
 * A LinearLayoutManager that snaps one full page at a time and reports the pages to an
 * OnViewPagerListener.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    private int mDrift;
    private boolean mInitDone;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // PagerSnapHelper refuses to attach when the RecyclerView already has a fling listener, so
        // an existing one, such as from an earlier attach, is left in place.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // mInitDone is never reset, so attaching to a window again does not fire onInitComplete a
        // second time.
        if (!mInitDone && mListener != null && getChildCount() == 1) {
            mInitDone = true;
            mListener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mListener != null) {
            // mDrift >= 0 counts as forward: a dy of 30 reports true and -30 reports false. Zero
            // also counts as forward, and only scrollVerticallyBy writes mDrift.
            mListener.onPageRelease(mDrift >= 0, getPosition(view), view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View snap = mSnapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // isBottom compares against getItemCount() - 1, so with 10 items, position 9 is
                // the bottom.
                mListener.onPageSelected(position, position == getItemCount() - 1, snap);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
