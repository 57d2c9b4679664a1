/*
 * Finds the six child views of one friend-search row inside the row's root view and stores them in
 * the holder's fields. unbind later clears those fields again and can run only once per binding.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class SearchFrienddapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFrienddapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the id
   * is missing from the layout or the view has another type. A layout without any of these ids
   * therefore cannot be bound.
   */
  public SearchFrienddapter$ViewHolder_ViewBinding(SearchFrienddapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mCircleImageView'", CircleImageView.class);
    target.mImageZaixian = Utils.findRequiredViewAsType(source, R.id.image_zaixian, "field 'mImageZaixian'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvZaixin = Utils.findRequiredViewAsType(source, R.id.tv_zaixian, "field 'mTvZaixin'", TextView.class);
    target.mImageSend = Utils.findRequiredViewAsType(source, R.id.image_send, "field 'mImageSend'", ImageView.class);
    target.mImageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'mImageMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFrienddapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.mImageZaixian = null;
    target.mTvName = null;
    target.mTvZaixin = null;
    target.mImageSend = null;
    target.mImageMore = null;
  }
}
