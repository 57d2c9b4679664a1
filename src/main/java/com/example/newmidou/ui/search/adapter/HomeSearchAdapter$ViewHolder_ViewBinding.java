/*
 * Connects a HomeSearchAdapter.ViewHolder to its row's views. The constructor fills the holder's
 * five fields from the item view, and unbind clears them again. Once unbind has run, this binding
 * can't be used again.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class HomeSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchAdapter.ViewHolder target;

  public HomeSearchAdapter$ViewHolder_ViewBinding(HomeSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type, so
    // the row layout and the holder's field types must agree.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mName = null;
    target.mPrice = null;
    target.mNumber = null;
  }
}
