/*
 * Turns the common question list into item_question rows that show each question's articleName.
 * Taps are handled outside, through the base adapter's item listener, which reports positions into
 * this same list.
 */
package com.example.newmidou.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.QuestionDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Rows of the common questions, one title each.
 */
public class QuestionAdapter extends MutiRecyclerAdapter<QuestionDto.DataDTO> {

    public QuestionAdapter(List<QuestionDto.DataDTO> mList) {
        super(mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    class ViewHolder extends BaseViewHolder<QuestionDto.DataDTO> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void build(QuestionDto.DataDTO info, int position) {
            // Only the title is shown; the id used to fetch the answer stays in the list entry.
            mTvTitle.setText(info.getArticleName());
        }
    }
}
