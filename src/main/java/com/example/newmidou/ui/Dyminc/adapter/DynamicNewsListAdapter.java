/*
 * Binds feed cards. One PraiseListener receives taps on line_zan as onclick and long presses on
 * the whole card as onDelete, each with the layout position read at event time. build picks a
 * cover for each card (the thumbnail for video posts, otherwise the first picture URL) and shows
 * the praise state from isPraise.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.DynamicListDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * A feed card: the first picture (or the video's cover with a badge), the title or text, the
 * author, and the praise mark with its count.
 */
public class DynamicNewsListAdapter extends MutiRecyclerAdapter<DynamicListDto.DataDTO> {
    private final String title;
    /**
     * May be null; each event checks it, so events before setPraiseListener are dropped.
     */
    private PraiseListener praiseListener;

    public interface PraiseListener {
        void onclick(int position);

        void onDelete(int position);
    }

    public DynamicNewsListAdapter(List<DynamicListDto.DataDTO> list, String title) {
        super(list);
        this.title = title;
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_news_list, parent, false));
    }

    class ViewHolder extends BaseViewHolder<DynamicListDto.DataDTO> {
        ImageView image;
        ImageView imageVideo;
        TextView tvTitle;
        ImageView avatar;
        TextView name;
        ImageView imageZan;
        TextView number;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            imageVideo = itemView.findViewById(R.id.image_video);
            tvTitle = itemView.findViewById(R.id.title);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.name);
            imageZan = itemView.findViewById(R.id.image_zan);
            number = itemView.findViewById(R.id.number);
            // Only the line_zan area reports a praise tap; a tap elsewhere on the card does
            // nothing.
            itemView.findViewById(R.id.line_zan).setOnClickListener(v -> {
                if (praiseListener != null) {
                    praiseListener.onclick(getLayoutPosition());
                }
            });
            // Returning true consumes the long press even with no listener set, so it never also
            // fires as a click.
            itemView.setOnLongClickListener(v -> {
                if (praiseListener != null) {
                    praiseListener.onDelete(getLayoutPosition());
                }
                return true;
            });
        }

        @Override
        public void build(DynamicListDto.DataDTO item, int position) {
            // The type is checked for null before comparing, which avoids an unboxing error; a
            // null type counts as a picture post.
            boolean video = item.getDynamicType() != null && item.getDynamicType() == 3;
            // For a picture post the cover is the first ";" entry, so "a.jpg;b.jpg" gives "a.jpg";
            // a null url passes null to loadPicture along with the default image.
            String cover = video ? item.getThumbnail() : (item.getUrl() == null ? null : item.getUrl().split(";")[0]);
            GlideUtil.loadPicture(cover, image, R.drawable.default_image);
            imageVideo.setVisibility(video ? View.VISIBLE : View.GONE);
            // Shows the title when present, otherwise the content.
            tvTitle.setText(StringUtil.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle());
            GlideUtil.loadPicture(item.getAvatar(), avatar, R.drawable.default_image);
            name.setText(item.getNickname());
            // isPraise 1 shows the selected icon; any other value shows the plain one.
            imageZan.setImageResource(item.getIsPraise() == 1 ? R.mipmap.zan_select : R.mipmap.zan);
            number.setText(String.valueOf(item.getPraiseCount()));
        }
    }
}
