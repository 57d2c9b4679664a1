/*
 * Turns each master entry of the home data into a card inflated from item_home_master.
 * onCreateViewHolder makes one holder per card. The library base class then hands each item and
 * its position to the holder's build, which fills the views using the static helpers firstImage
 * and price. The @BindView fields are assigned by HomeMasterAdapter$ViewHolder_ViewBinding, so
 * they must be bound before build runs.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * The home tab's masters: cover, title, master name, price ("免费" when chargeStatus is 1) and
 * how many have learnt.
 */
public class HomeMasterAdapter extends MutiRecyclerAdapter<HomeBean.DataDTO.MasterAuthDTO> {

    public HomeMasterAdapter(MBaseActivity context, List<HomeBean.DataDTO.MasterAuthDTO> objectList) {
        super(objectList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card its layout params while leaving
        // the attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_master, parent, false));
    }

    /** The first picture of a ";"-separated list. */
    public static String firstImage(String images) {
        // Only the part before the first ";" is kept: "a.jpg;b.jpg" gives "a.jpg", "a.jpg" with no
        // separator comes back whole, and ";b.jpg" or "" give "". A null list gives null, which
        // build passes on to GlideUtil as is.
        return images == null ? null : images.split(";")[0];
    }

    /** "免费" for a free skill (chargeStatus 1), else "￥" and the price. */
    public static String price(int chargeStatus, String timesPrice) {
        // Only chargeStatus 1 counts as free; any other status, say 0 with "30", gives "￥30". The
        // price string is concatenated as is, so a null timesPrice reads "￥null".
        return chargeStatus == 1 ? "免费" : "￥" + timesPrice;
    }

    class ViewHolder extends BaseViewHolder<HomeBean.DataDTO.MasterAuthDTO> {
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
        public void build(HomeBean.DataDTO.MasterAuthDTO object, int position) {
            // Set on every bind, because a recycled holder reaches build again with the same image
            // view.
            mImage.setRoundRadius(5);
            // getTopImage may hold several ";"-separated pictures, and the card shows only the
            // first.
            GlideUtil.loadPicture(firstImage(object.getTopImage()), mImage);
            mTitle.setText(object.getTitle());
            mName.setText(object.getNickname());
            mPrice.setText(price(object.getChargeStatus(), object.getTimesPrice()));
            // The count is joined to the text, so a studyNum of 12 shows "12人学习".
            mNumber.setText(object.getStudyNum() + "人学习");
        }
    }
}
