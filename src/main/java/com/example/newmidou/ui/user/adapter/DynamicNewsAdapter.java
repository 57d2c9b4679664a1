/*
 * Shows a list of DymincNews.DataDTO posts as RecyclerView rows, each with an image, text, a like
 * count with icon and a delete icon. onCreateViewHolder inflates the dynamic_item_list row into
 * the inner ViewHolder, and build fills that holder for one item each time it is bound. Taps on
 * the like area and the delete icon are passed, with the row's current layout position, to the
 * PraiseListener given to setPraiseListener. With no listener set, taps do nothing.
 */
package com.example.newmidou.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.example.newmidou.R;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.widget.RoundCornerImageView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicNewsAdapter extends MutiRecyclerAdapter<DymincNews.DataDTO> {

    /**
     * Stays null until setPraiseListener is called, which is why each click handler checks it
     * first.
     */
    PraiseListener mPraiseListener;

    public void setPraiseListener(PraiseListener praiseListener) {
        this.mPraiseListener = praiseListener;
    }

    public DynamicNewsAdapter(List<DymincNews.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout; parent supplies the layout params while
        // attachToRoot false leaves attaching the view to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dynamic_item_list, parent, false), parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<DymincNews.DataDTO> {
        @BindView(R.id.image)
        RoundCornerImageView mImageView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.image_zan)
        ImageView mImageZan;
        @BindView(R.id.number)
        TextView mNumber;
        @BindView(R.id.line_zan)
        LinearLayout mLineZan;
        @BindView(R.id.image_video)
        ImageView mImageVideo;
        @BindView(R.id.delete)
        ImageView mDelete;

        public ViewHolder(View convertView, Context context) {
            super(convertView);

            this.mContext = context;
            // This is set once per holder, not in build, because getLayoutPosition is read at
            // click time, so the position stays right after the holder is reused for another item.
            // It relies on the fields being bound by the time super returns.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mPraiseListener!=null){
                        mPraiseListener.onDelete(getLayoutPosition());
                    }
                }
            });

        }

        @Override
        public void build(DymincNews.DataDTO data_detail, int pos) {
            mImageView.setRoundRadius(5);
            mImageView.setArbitrarilyRound(true, true, false, false);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_image)
                    .fallback(R.drawable.default_image)
                    .error(R.drawable.default_image);

            mTitle.setText(data_detail.getContent());
            // Appending "" turns the count into a String, so setText shows it as text.
            mNumber.setText(data_detail.getPraiseCount()+"");
            // Only an isPraise of exactly 1 shows the selected icon, and any other value, such as
            // 0, shows the plain one. Both branches set an image, so a reused row never keeps the
            // previous item's icon.
            if(data_detail.getIsPraise() == 1){
                mImageZan.setImageResource(R.mipmap.zan_select);
            }else{
                mImageZan.setImageResource(R.mipmap.zan);
            }

            // Both ids are compared as strings, e.g. a userId of 42 gives "42" and a stored 42L
            // gives "42", so they match. When no userId is stored the default 0L gives "0", which
            // matches only an item whose userId is 0.
            if (CheckUtil.checkEqual("" + data_detail.getUserId(), "" + String.valueOf(Hawk.get("userId", 0L)))) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }

            // Type 3 loads the url directly as the thumbnail and shows the video badge. Type 2 may
            // hold several urls separated by ';'. Any other type clears the image and the badge
            // a recycled row may still show.
            if(data_detail.getDynamicType() == 3){ //视频
                GlideUtil.loadPicture(data_detail.getUrl(),mImageView);
                mImageVideo.setVisibility(View.VISIBLE);
            }else if(data_detail.getDynamicType() == 2){//图片
                List<String> images = new ArrayList<>();
                // For "a.jpg;b.jpg" the list holds two urls and only a.jpg is shown. A url without
                // ';' still splits into one element, so get(0) has an entry.
                images.addAll(Arrays.asList(data_detail.getUrl().split(";")));
                GlideUtil.loadPicture(images.get(0),mImageView);
                mImageVideo.setVisibility(View.GONE);
            }else{
                GlideUtil.loadPicture(null,mImageView);
                mImageVideo.setVisibility(View.GONE);
            }

            // Like delete, this reads the live position when clicked.
            mLineZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mPraiseListener!=null){
                        mPraiseListener.onclick(getLayoutPosition());
                    }
                }
            });

            // Positions alternate: 0 and 2 call setIsSquare(false), while 1 and 3 call
            // setIsSquare(true). The call runs in both branches, so a reused holder never keeps
            // the previous shape.
            if (pos % 2 != 0) {
                mImageView.setIsSquare(true);
            } else {
                mImageView.setIsSquare(false);
            }
        }
    }

    /**
     * Both callbacks get the layout position only, so the receiver looks the item up in its own
     * list.
     */
    public interface PraiseListener {
        void onclick(int position);
        void onDelete(int position);
    }
}
