/*
 * Shows each master from a search result as an item_home_master row with picture, title, nickname,
 * price and study count. The base MutiRecyclerAdapter holds the list. onCreateViewHolder inflates
 * a row, and ViewHolder.build fills it for a position. Picture and price text come from
 * HomeMasterAdapter's static helpers.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.ui.main.adapter.HomeMasterAdapter;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Masters found by a search (SearchHomeActivity's list), in the home tab's master row layout.
 */
public class HomeSearchAdapter extends MutiRecyclerAdapter<SearchHome.DataDTO.MasterAuthDTO> {

    public HomeSearchAdapter(List<SearchHome.DataDTO.MasterAuthDTO> objectList) {
        super(objectList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_master, parent, false));
    }

    class ViewHolder extends BaseViewHolder<SearchHome.DataDTO.MasterAuthDTO> {
        @BindView(R.id.image)
        RoundCornerImageView mImage;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.number)
        TextView mNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SearchHome.DataDTO.MasterAuthDTO object, int position) {
            // The radius is set again on every bind, so a recycled row always has it before its
            // picture loads.
            mImage.setRoundRadius(5);
            // The picture goes through HomeMasterAdapter.firstImage. The price text comes from
            // HomeMasterAdapter.price and depends on both the charge status and the times price.
            GlideUtil.loadPicture(HomeMasterAdapter.firstImage(object.getTopImage()), mImage);
            mTitle.setText(object.getTitle());
            mName.setText(object.getNickname());
            mPrice.setText(HomeMasterAdapter.price(object.getChargeStatus(), object.getTimesPrice()));
            // The count is joined to 人学习 by string concatenation, so a count of 12 shows as 12人学习.
            mNumber.setText(object.getStudyNum() + "人学习");
        }
    }
}
