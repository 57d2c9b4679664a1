/*
 * Binds the seven view fields of a DynamicNewsAdapter.ViewHolder to children of one row view by
 * resource id, and clears them again on unbind. The constructor fills every field in one pass.
 * Unbind clears the stored target before nulling the fields, so only the first unbind call
 * succeeds.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class DynamicNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicNewsAdapter.ViewHolder target;

  public DynamicNewsAdapter$ViewHolder_ViewBinding(DynamicNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another class, so the row layout must hold all seven ids with these types.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageZan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'mImageZan'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mLineZan = Utils.findRequiredViewAsType(source, R.id.line_zan, "field 'mLineZan'", LinearLayout.class);
    target.mImageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mImageVideo'", ImageView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicNewsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; the second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references to the row's views.
    target.mImageView = null;
    target.mTitle = null;
    target.mImageZan = null;
    target.mNumber = null;
    target.mLineZan = null;
    target.mImageVideo = null;
    target.mDelete = null;
  }
}
