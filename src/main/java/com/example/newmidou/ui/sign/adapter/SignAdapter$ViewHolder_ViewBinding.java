/*
 * Fills the five view fields of a SignAdapter row holder from the row's root view and clears them
 * on unbind. Each lookup throws if its id is absent from the row or the view has another type.
 * unbind can run only once, because it nulls target before clearing the fields, and a second call
 * finds it null and throws.
 */
package com.example.newmidou.ui.sign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.ViewHolder target;

  @UiThread
  public SignAdapter$ViewHolder_ViewBinding(SignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
    // tv_jifen holds the points label that the holder's build method writes.
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mButton = null;
    target.mTvJifen = null;
  }
}
