/*
 * Fills the six view fields of a SignDailyAdapter row holder from the row's root view and clears
 * them on unbind. Each required lookup throws if the id is missing or the view has the wrong type.
 * Because unbind nulls target before clearing the fields, a second call throws rather than
 * repeating the work.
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

public class SignDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDailyAdapter.ViewHolder target;

  @UiThread
  public SignDailyAdapter$ViewHolder_ViewBinding(SignDailyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
    // tv_jindu must exist in the row layout. SignAdapter's holder inflates the same item_sign
    // layout but does not bind this view.
    target.mTvJindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'mTvJindu'", TextView.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDailyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mButton = null;
    target.mTvJindu = null;
    target.mTvJifen = null;
  }
}
