/*
 * Looks up the eight views MoreInfoCommentActivity needs under a root view and stores them in its
 * fields, then clears those fields on unbind. No click listeners are attached here, because the
 * activity sets its own in initListener.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class MoreInfoCommentActivity_ViewBinding implements Unbinder {
  private MoreInfoCommentActivity target;

  public MoreInfoCommentActivity_ViewBinding(MoreInfoCommentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreInfoCommentActivity_ViewBinding(MoreInfoCommentActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException here, naming the
    // field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNum'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'mEtInput'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefresh'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    MoreInfoCommentActivity target = this.target;
    // A second unbind throws, because the first one clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvCommentNum = null;
    target.mListview = null;
    target.mEtInput = null;
    target.mRefresh = null;
  }
}
