/*
 * Fills the five card views of a HomeMasterAdapter.ViewHolder from a row's root view, and clears
 * them again. The constructor looks up each id under source with ButterKnife's Utils, which throws
 * when an id is missing or the view has another type, so the layout must match all five fields.
 * unbind nulls the same fields, and only the first call succeeds.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class HomeMasterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; set to null on unbind, which marks this binding
   * as cleared.
   */
  private HomeMasterAdapter.ViewHolder target;

  public HomeMasterAdapter$ViewHolder_ViewBinding(HomeMasterAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image view must be a RoundCornerImageView, because build later calls setRoundRadius on
    // it.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMasterAdapter.ViewHolder target = this.target;
    // A second unbind lands here and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mName = null;
    target.mPrice = null;
    target.mNumber = null;
  }
}
