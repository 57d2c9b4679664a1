/*
 * Ties the single title view of a HomeRecordAdapter.ViewHolder to R.id.title in a row, and
 * releases it on unbind. The lookup throws if the layout has no TextView with that id.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class HomeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then nulled to mark the binding as cleared.
   */
  private HomeRecordAdapter.ViewHolder target;

  public HomeRecordAdapter$ViewHolder_ViewBinding(HomeRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecordAdapter.ViewHolder target = this.target;
    // Only the first unbind is allowed; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
