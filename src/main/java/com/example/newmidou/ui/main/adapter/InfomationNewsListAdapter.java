/*
 * Renders a feed of posts, each with a cover picture, the author's avatar and name, a title and an
 * address. onCreateViewHolder inflates layout_dynamic_item_list, and each holder registers a
 * long-press handler that reports its row position. build then fills the views from one
 * AdmissionsList.DataDTO. Clicks and long presses go out through the optional PraiseListener,
 * while a tap on the author name opens that user's PersonActivity directly.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfomationNewsListAdapter extends MutiRecyclerAdapter<AdmissionsList.DataDTO> {

    public InfomationNewsListAdapter(List<AdmissionsList.DataDTO> objectList) {
        super(objectList);
    }

    /**
     * Optional: each callback checks it for null, so rows still work without a listener and simply
     * ignore those gestures.
     */
    PraiseListener mPraiseListener;

    public void setPraiseListener(PraiseListener mPraiseListener) {
        this.mPraiseListener = mPraiseListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent.getContext() becomes the holder's context, which the avatar loader and the name
        // click both use.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dynamic_item_list, parent, false), parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<AdmissionsList.DataDTO> {
        @BindView(R.id.image)
        RoundCornerImageView mImageView;
        @BindView(R.id.iv_avatar)
        CircleImageView      mIvAvatar;
        @BindView(R.id.title)
        TextView             mTitle;
        @BindView(R.id.name)
        TextView             mName;
        @BindView(R.id.image_zan)
        ImageView            mImageZan;
        @BindView(R.id.number)
        TextView             mNumber;
        @BindView(R.id.line_zan)
        LinearLayout         mLineZan;
        @BindView(R.id.image_video)
        ImageView            mImageVideo;
        @BindView(R.id.time)
        TextView             mTime;

        @BindView(R.id.address)
        TextView mAddress;


        public ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            // Registered once per holder rather than in build, so getLayoutPosition is read at
            // press time and gives the row's current place. Returning true consumes the long
            // press.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (mPraiseListener != null) {
                        mPraiseListener.onDelete(getLayoutPosition());
                    }
                    return true;
                }
            });
        }

        @Override
        public void build(AdmissionsList.DataDTO object, int position) {
            mImageView.setRoundRadius(5);
            mImageView.setArbitrarilyRound(true, true, false, false);

            // The same default image is shown while loading, for a null address and on a load
            // error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_image)
                    .fallback(R.drawable.default_image)
                    .error(R.drawable.default_image);

            Glide.with(mContext).load(object.getAvatar()).apply(options).into(mIvAvatar);

            mName.setText(object.getNickname());
            mTitle.setText(object.getTitle());
            // The time text is filled in, but the view is hidden a few lines below.
            mTime.setText(DateUtil.getTimeDistance(object.getCreateTime()));
            mAddress.setText(object.getAddress());

            // The like row, the time and the video badge are hidden for every post; only the
            // address stays visible.
            mLineZan.setVisibility(View.GONE);
            mTime.setVisibility(View.GONE);
            mAddress.setVisibility(View.VISIBLE);
            // Only the first entry of a ';'-separated list is shown. For example, coverImg
            // "a.jpg;b.jpg" loads a.jpg, and a value with no ';' loads whole. Without a cover, the
            // first entry of url is used instead.
            if (!TextUtils.isEmpty(object.getCoverImg())) {

                List<String> temp = new ArrayList<>();
                temp.addAll(Arrays.asList(object.getCoverImg().split(";")));

                GlideUtil.loadPicture(temp.get(0), mImageView);

            } else {
                List<String> temp = new ArrayList<>();
                temp.addAll(Arrays.asList(object.getUrl().split(";")));
                GlideUtil.loadPicture(temp.get(0), mImageView);
            }
            mImageVideo.setVisibility(View.GONE);

            // position here is the value passed to build, captured when the row was bound.
            mLineZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPraiseListener != null) {
                        mPraiseListener.onclick(position);
                    }
                }
            });


            mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userId arrives as a string and is parsed to an int. The holder's context
                    // must be an MBaseActivity for this cast to succeed.
                    PersonActivity.open((MBaseActivity) mContext, Integer.parseInt(object.getUserId()));
                }
            });


            // Alternates the image shape by position: odd positions such as 1 and 3 get a square
            // image, and even ones such as 0 and 2 do not.
            if (position % 2 != 0) {
                mImageView.setIsSquare(true);

            } else {
                mImageView.setIsSquare(false);
            }
        }
    }

    /**
     * Callbacks for row gestures, each given the row position: onclick for the like row and
     * onDelete for a long press.
     */
    public interface PraiseListener {
        void onclick(int position);

        void onDelete(int position);
    }

}
