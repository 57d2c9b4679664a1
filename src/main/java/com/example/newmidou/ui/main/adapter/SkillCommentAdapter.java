/*
 * Lists comments on a skill post. Each row shows the author's avatar, nickname, text, relative
 * time, like count and like state, plus a preview of one reply and the total reply count when a
 * reply exists. Click handlers are attached once per holder in its constructor. They forward the
 * row's layout position to a single onClickReadMoreListener for five actions: the more-replies
 * button, long press, avatar, like area and comment text. The adapter never changes its own data,
 * so the listener must map each position back to the list and refresh it.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.BGButton;

import java.util.List;

public class SkillCommentAdapter extends MutiRecyclerAdapter<Comment.DataDTO.GetOneDynamicCommonDTO> {
    /**
     * Stays null until setOnClickReadMoreListener is called. Every handler checks for null, so
     * taps made before then do nothing.
     */
    private onClickReadMoreListener mOnClickReadMoreListener;


    public SkillCommentAdapter(List<Comment.DataDTO.GetOneDynamicCommonDTO> groups) {
        super(groups);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_comment, parent, false));
    }

    public void setOnClickReadMoreListener(SkillCommentAdapter.onClickReadMoreListener onClickReadMoreListener) {
        mOnClickReadMoreListener = onClickReadMoreListener;
    }

    class ViewHolder extends BaseViewHolder<Comment.DataDTO.GetOneDynamicCommonDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_reply_name)
        TextView mTvReplyName;
        @BindView(R.id.tv_by_reply_name)
        TextView mTvByReplyName;
        @BindView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        @BindView(R.id.tv_more_comment)
        BGButton mTvMoreComment;
        @BindView(R.id.ll_reply)
        RelativeLayout mLlReply;
        @BindView(R.id.image_zan)
        ImageView imageZan;
        @BindView(R.id.comment)
        TextView comment;

        @BindView(R.id.likedNum)
        TextView likedNum;

        @BindView(R.id.line_like) //点赞
                LinearLayout mLinearLayoutLike;


        /**
         * Listeners are attached here rather than in build, so each is added once per holder. Each
         * one reads getLayoutPosition() at click time, so it reports the right row even after the
         * holder has been rebound to another item.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            mTvMoreComment.setOnClickListener(v -> {
                if (mOnClickReadMoreListener != null) {
                    mOnClickReadMoreListener.onClick(getLayoutPosition());
                }
            });

            // The long press returns true even when no listener is set. This consumes the event,
            // so no ordinary click follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickReadMoreListener != null) {
                        mOnClickReadMoreListener.onDelete(getLayoutPosition());
                    }
                    return true;
                }
            });

            mIvAvatar.setOnClickListener(v -> {
                if (mOnClickReadMoreListener != null) {
                    mOnClickReadMoreListener.onAvatar(getLayoutPosition());
                }
            });
            mLinearLayoutLike.setOnClickListener(v -> {
                if (mOnClickReadMoreListener != null) {
                    mOnClickReadMoreListener.likedClick(getLayoutPosition());
                }
            });
            comment.setOnClickListener(v -> {
                if (mOnClickReadMoreListener != null) {
                    mOnClickReadMoreListener.commentClick(getLayoutPosition());
                }
            });


        }

        @Override
        public void build(Comment.DataDTO.GetOneDynamicCommonDTO object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(object.getNickname());
            mTvContent.setText(object.getContent());
            mTvTime.setText(GetTimeAgo.getTimeAgo(object.getCreateTime()));
            // Appending "" turns the count into text. Passing a bare int to setText would be read
            // as a string resource id.
            likedNum.setText(object.getPraiseCount() + "");

            // Only an isPraise of exactly 1 shows the filled like icon; any other value shows the
            // empty one.
            if (object.getIsPraise() == 1) {
                imageZan.setImageResource(R.mipmap.icon_zan);
            } else {
                imageZan.setImageResource(R.mipmap.icon_no_zan);
            }

            // A reply with userId 0 counts as no reply, and the reply block is hidden. The reply
            // object is used without a null check, so every item must carry one.
            if (object.getGetSecondCommontByCreateTimeDto().getUserId() == 0) {
                mLlReply.setVisibility(View.GONE);
            } else {
                mLlReply.setVisibility(View.VISIBLE);
                mTvReplyName.setText(object.getGetSecondCommontByCreateTimeDto().getNickname() + " : ");
                mTvReplyContent.setText(object.getGetSecondCommontByCreateTimeDto().getContent());
                // For example, a total of 5 gives the label "共5条评论>".
                mTvMoreComment.setText("共" + object.getGetSecondCommontByCreateTimeDto().getTotal() + "条评论" + ">");
            }


        }
    }

    /**
     * Every callback receives the adapter layout position of the row that was touched, not an item
     * id.
     */
    public interface onClickReadMoreListener {
        void onClick(int position);

        void onAvatar(int position);

        void onDelete(int position);

        void likedClick(int position);

        void commentClick(int position);

    }
}
