/*
 * Links an InfomationNewsListAdapter row holder to the ten views of its layout. The constructor
 * finds each id inside the row view, checks its type and writes it into the matching holder field.
 * unbind nulls those fields so the holder stops referring to the row views.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.utils.CircleImageView;

public class InfomationNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfomationNewsListAdapter.ViewHolder target;

  public InfomationNewsListAdapter$ViewHolder_ViewBinding(InfomationNewsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mImageView must be a RoundCornerImageView because build calls its rounding methods. A plain
    // ImageView under this id would make the typed lookup throw.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", RoundCornerImageView.class);
    // The avatar must be the library's CircleImageView, and the same type check enforces this.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mImageZan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'mImageZan'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mLineZan = Utils.findRequiredViewAsType(source, R.id.line_zan, "field 'mLineZan'", LinearLayout.class);
    target.mImageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mImageVideo'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // Every lookup is required, so each id from image through address must exist in
    // layout_dynamic_item_list.
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    InfomationNewsListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mIvAvatar = null;
    target.mTitle = null;
    target.mName = null;
    target.mImageZan = null;
    target.mNumber = null;
    target.mLineZan = null;
    target.mImageVideo = null;
    target.mTime = null;
    target.mAddress = null;
  }
}
