/*
 * Connects a MessageListAdapter contact row holder to its six views, finding each one by id in the
 * row and checking its type, and clears them again on unbind.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mCircleImageView'", CircleImageView.class);
    // The online-status icon and text are bound here even though build hides both of them.
    target.mImageZaixian = Utils.findRequiredViewAsType(source, R.id.image_zaixian, "field 'mImageZaixian'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvZaixin = Utils.findRequiredViewAsType(source, R.id.tv_zaixian, "field 'mTvZaixin'", TextView.class);
    target.mImageSend = Utils.findRequiredViewAsType(source, R.id.image_send, "field 'mImageSend'", ImageView.class);
    // A missing or mistyped id among these lookups throws when the holder is created.
    target.mImageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'mImageMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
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
