/*
 * Fills the four view fields of an AddFriendAdapter.ViewHolder from a row view by resource id, and
 * clears them in unbind, which throws if it is called a second time.
 */
package com.example.newmidou.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class AddFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendAdapter.ViewHolder target;

  public AddFriendAdapter$ViewHolder_ViewBinding(AddFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of a different class, makes Utils
    // throw an IllegalStateException that quotes the field description.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mCircleImageView'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvZaixin = Utils.findRequiredViewAsType(source, R.id.tv_zaixian, "field 'mTvZaixin'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mTvName = null;
    target.mTvZaixin = null;
    target.mTvAdd = null;
  }
}
