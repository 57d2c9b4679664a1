/*
 * Binds one page per video post. The listeners are set once in the ViewHolder constructor and read
 * getLayoutPosition at tap time, so a recycled holder still reports the row it currently shows.
 * Every tap goes to the single backOnclick, which looks up the post by that position. build fills
 * in the data and leaves a playing video untouched when the URL has not changed.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.main.vedio.MyVideoPlayer;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * One full-screen page per video post: the player, back, the author, title and text, and the
 * praise, comment and share buttons with their counts.
 */
public class DymincVedioAdapter extends MutiRecyclerAdapter<DynamicListDto.DataDTO> {
    /**
     * Used both to inflate rows and to load the praise drawables.
     */
    private final Context mContext;
    /**
     * May be null; every tap checks it, so taps made before setBackOnclick do nothing.
     */
    private backOnclick mBackOnclick;

    /**
     * Each callback receives the layout position, which the host uses as an index into the list
     * passed to the constructor.
     */
    public interface backOnclick {
        void onclick(int position);

        void praiseClick(int position);

        void commentClick(int position);

        void headClick(int position);

        void shareClick(int position);
    }

    public DymincVedioAdapter(Context context, List<DynamicListDto.DataDTO> list) {
        super(list);
        mContext = context;
    }

    public void setBackOnclick(backOnclick backOnclick) {
        mBackOnclick = backOnclick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dyminc_vedio, parent, false));
    }

    class ViewHolder extends BaseViewHolder<DynamicListDto.DataDTO> {
        MyVideoPlayer jzVideo;
        ImageView head;
        TextView praise;
        TextView comment;
        TextView title;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            jzVideo = itemView.findViewById(R.id.jzVideo);
            head = itemView.findViewById(R.id.iv_head);
            praise = itemView.findViewById(R.id.tv_praise);
            comment = itemView.findViewById(R.id.tv_comment_count);
            title = itemView.findViewById(R.id.tv_video_title);
            content = itemView.findViewById(R.id.tv_video_content);
            // iv_back is looked up only here and is not kept in a field, since only its tap is
            // needed.
            itemView.findViewById(R.id.iv_back).setOnClickListener(v -> {
                if (mBackOnclick != null) {
                    mBackOnclick.onclick(getLayoutPosition());
                }
            });
            praise.setOnClickListener(v -> {
                if (mBackOnclick != null) {
                    mBackOnclick.praiseClick(getLayoutPosition());
                }
            });
            comment.setOnClickListener(v -> {
                if (mBackOnclick != null) {
                    mBackOnclick.commentClick(getLayoutPosition());
                }
            });
            head.setOnClickListener(v -> {
                if (mBackOnclick != null) {
                    mBackOnclick.headClick(getLayoutPosition());
                }
            });
            itemView.findViewById(R.id.iv_share).setOnClickListener(v -> {
                if (mBackOnclick != null) {
                    mBackOnclick.shareClick(getLayoutPosition());
                }
            });
        }

        @Override
        public void build(DynamicListDto.DataDTO item, int position) {
            // A rebind of the same page (a count changed) keeps the video playing.
            if (item.getUrl() != null && !item.getUrl().equals(jzVideo.getTag())) {
                // The tag holds the last URL given to this player, so a recycled holder that
                // receives another post's URL is reset. A null URL leaves the player as it was.
                jzVideo.setTag(item.getUrl());
                jzVideo.setUrl(item.getUrl());
            }
            GlideUtil.loadPicture(item.getAvatar(), head, R.drawable.default_image);
            title.setText(item.getTitle());
            content.setText(item.getContent());
            // isPraise 1 selects the highlighted icon.
            Drawable zan = mContext.getResources().getDrawable(item.getIsPraise() == 1 ? R.mipmap.zan_select : R.mipmap.zan);
            // setCompoundDrawables uses the drawable's own bounds, so without this setBounds call
            // the icon would have zero size and not appear.
            zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
            // The icon goes in the top slot, above the count.
            praise.setCompoundDrawables(null, zan, null, null);
            praise.setText(String.valueOf(item.getPraiseCount()));
            // The counts are shown as plain numbers from the item.
            comment.setText(String.valueOf(item.getCommentCount()));
        }
    }
}
