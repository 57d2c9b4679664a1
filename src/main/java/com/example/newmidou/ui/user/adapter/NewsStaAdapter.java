/*
 * Shows AdmissionsList.DataDTO entries as RecyclerView rows, reusing the same dynamic_item_list
 * layout as DynamicNewsAdapter. On each bind, build shows the title and an image, and hides the
 * like area and the video badge. A tap on the delete icon goes to the PraiseListener given to
 * setPraiseListener, together with the row's layout position. The delete icon is visible only on
 * items whose userId equals the stored one.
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
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.widget.RoundCornerImageView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsStaAdapter extends MutiRecyclerAdapter<AdmissionsList.DataDTO> {

    /**
     * Null until setPraiseListener is called; the delete handler checks it before calling.
     */
    PraiseListener mPraiseListener;

    public void setPraiseListener(PraiseListener praiseListener) {
        this.mPraiseListener = praiseListener;
    }

    public NewsStaAdapter(MBaseActivity mActivity, List<AdmissionsList.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent is used only for its context and layout params; with attachToRoot false the
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dynamic_item_list, parent, false), parent.getContext());
    }

    public class ViewHolder extends BaseViewHolder<AdmissionsList.DataDTO> {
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

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            // This is set up once per holder and reads the layout position only when tapped, so it
            // reports the right row after the holder is rebound.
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
        public void build(AdmissionsList.DataDTO data_detail, int pos) {
            mImageView.setRoundRadius(5);
            mImageView.setArbitrarilyRound(true, true, false, false);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_image)
                    .fallback(R.drawable.default_image)
                    .error(R.drawable.default_image);

            mTitle.setText(data_detail.getTitle());
            // The like area is hidden on every bind, so the shared layout's count and like icon
            // never appear in this list.
            mLineZan.setVisibility(View.GONE);

            // Ids are compared as strings, e.g. 42 and a stored 42L both become "42". With no
            // stored userId the default 0L becomes "0".
            if (CheckUtil.checkEqual("" + data_detail.getUserId(), "" + String.valueOf(Hawk.get("userId", 0L)))) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }

            List<String> images = new ArrayList<>();
            // The split runs even when a cover image exists; a url with no ';' still gives one
            // element, so images.get(0) has an entry.
            images.addAll(Arrays.asList(data_detail.getUrl().split(";")));
            // A non-empty cover image takes priority. Without one, the first url of the
            // ';'-separated url field is shown.
            if(StringUtil.isEmpty(data_detail.getCoverImg())){
                GlideUtil.loadPicture(images.get(0),mImageView);
            }else{
                GlideUtil.loadPicture(data_detail.getCoverImg(),mImageView);

            }

            // The badge is hidden on every bind, so a reused row never shows it.
            mImageVideo.setVisibility(View.GONE);
            mLineZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mPraiseListener!=null){

                    }
                }
            });

            // Odd positions call setIsSquare(true) and even ones call setIsSquare(false), e.g. pos
            // 3 is square and pos 4 is not. Setting it both ways resets reused holders.
            if (pos % 2 != 0) {
                mImageView.setIsSquare(true);
            } else {
                mImageView.setIsSquare(false);
            }
        }
    }

    /**
     * Callbacks carry the layout position; the receiver maps it to an item in its own list.
     */
    public interface PraiseListener {
        void onclick(int position);
        void onDelete(int position);
    }
}
