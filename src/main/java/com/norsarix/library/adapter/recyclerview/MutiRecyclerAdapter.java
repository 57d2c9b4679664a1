/*
 * Adapter base over a list owned by the caller. The list is kept by reference, so the caller edits
 * it and calls notify. Subclasses create holders. Binding gives each holder the current click
 * listener and its item.
 */
package com.norsarix.library.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the caller's own list (the caller changes it and notifies).
 */
public abstract class MutiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> mList;
    private OnItemListener mListener;

    public MutiRecyclerAdapter(List<T> list) {
        // Stored by reference, not copied; a null list shows no rows.
        mList = list;
    }

    public void setOnItemClickListener(OnItemListener listener) {
        mListener = listener;
    }

    @Override
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set again on every bind, so a listener changed later reaches rows as they rebind.
        holder.setOnItemClickListener(mListener);
        // The raw holder type makes this call unchecked; the holder must accept T.
        holder.build(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
