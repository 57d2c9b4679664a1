// Stand-in for the kiralibrary RecyclerView adapter base: keeps a list of items, makes each row
// through the subclass's setViewHolder(parent), binds it with CommonHolder.bindData(item) and
// reports row taps to an OnItemClickListener. Only the members this app calls or overrides.
package com.aplus.kira.kiralibrary;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder<T>> {

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }

    /** One row: the subclass inflates or builds its view and fills it in bindData. */
    public abstract static class CommonHolder<T> extends RecyclerView.ViewHolder {
        public CommonHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(T t);
    }

    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** Makes the holder of one row. */
    public abstract CommonHolder<T> setViewHolder(ViewGroup parent);

    /** Replaces the items and redraws the list. */
    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /** The adapter's own item list (live: changes show after a notify call). */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CommonHolder<T> onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final CommonHolder<T> holder = setViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(parent, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder<T> holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
