/*
 * Fills the five view fields of a NoticationCommentAdapter.ViewHolder from a row view, and clears
 * them in unbind. A second unbind throws an IllegalStateException.
 */
package com.example.newmidou.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class NoticationCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticationCommentAdapter.ViewHolder target;

  public NoticationCommentAdapter$ViewHolder_ViewBinding(NoticationCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are required and typed. A missing id, or a view whose class does not match (an
    // ImageView for check_detail_tv), makes Utils throw with the quoted field text.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.checkDetailTv = Utils.findRequiredViewAsType(source, R.id.check_detail_tv, "field 'checkDetailTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticationCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before any field is cleared.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.checkDetailTv = null;
  }
}
