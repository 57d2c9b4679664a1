/*
 * Wires a HomeTabAdapter row holder to its views. The constructor looks up the image and text
 * views in the inflated row and stores them in the holder's fields, and unbind releases them
 * again.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class HomeTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTabAdapter.ViewHolder target;

  public HomeTabAdapter$ViewHolder_ViewBinding(HomeTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or holds a different view
    // type, so a layout mismatch shows up as soon as the holder is created.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTabAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mText = null;
  }
}
