/*
 * Lists popular search entries in item_search_skill rows, each showing the entry's title. An
 * outside listener, set through setOnClickListener, receives the title of the tapped row. Each row
 * sets its click handler in ViewHolder.build.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SearchRecommed;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Popular search entries as chips; tapping one reports its text.
 */
public class SearchSkillListAdapter extends MutiRecyclerAdapter<SearchRecommed.DataDTO> {
    /**
     * Optional. It stays null until setOnClickListener is called, and until then taps do nothing.
     */
    private onClickListener mListener;

    public interface onClickListener {
        void onClick(String title);
    }

    public SearchSkillListAdapter(List<SearchRecommed.DataDTO> objectList) {
        super(objectList);
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_skill, parent, false));
    }

    class ViewHolder extends BaseViewHolder<SearchRecommed.DataDTO> {
        @BindView(R.id.text)
        TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final SearchRecommed.DataDTO object, int position) {
            mText.setText(object.getTitle());
            // The handler is replaced on every bind, so a recycled row reports its current entry.
            // mListener is read at click time, so a listener set after binding still receives the
            // tap.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(object.getTitle());
                }
            });
        }
    }
}
