/*
 * Base row holder that binds its ButterKnife fields to the row view when built and turns a tap on
 * the whole row into a listener call with the row's position. Subclasses fill the row in build,
 * which the adapter calls on every bind.
 */
package com.norsarix.library.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row: binds its ButterKnife fields on creation and reports row taps by layout position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    private OnItemListener mListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, so it stays right after rows move; with no
                // listener the tap is ignored.
                mListener.onItem(v, getLayoutPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemListener listener) {
        mListener = listener;
    }

    public abstract void build(T object, int position);
}
