/*
 * Finds the thirteen views of one skill-comment row in the row's root view and stores them in the
 * holder's fields. unbind sets all of them back to null.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.BGButton;

public class SkillCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkillCommentAdapter.ViewHolder target;

  /**
   * Each field is looked up with findRequiredViewAsType using the type given here, such as
   * RelativeLayout for ll_reply and BGButton for tv_more_comment. The layout must declare matching
   * ids and types, or binding throws an exception that names the field.
   */
  public SkillCommentAdapter$ViewHolder_ViewBinding(SkillCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
    target.mTvByReplyName = Utils.findRequiredViewAsType(source, R.id.tv_by_reply_name, "field 'mTvByReplyName'", TextView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", BGButton.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", RelativeLayout.class);
    target.imageZan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'imageZan'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.likedNum = Utils.findRequiredViewAsType(source, R.id.likedNum, "field 'likedNum'", TextView.class);
    target.mLinearLayoutLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'mLinearLayoutLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SkillCommentAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer refers to these views after unbinding.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvReplyName = null;
    target.mTvByReplyName = null;
    target.mTvReplyContent = null;
    target.mTvMoreComment = null;
    target.mLlReply = null;
    target.imageZan = null;
    target.comment = null;
    target.likedNum = null;
    target.mLinearLayoutLike = null;
  }
}
