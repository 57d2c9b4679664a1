/*
 * Looks up DymincListActivity's empty placeholder, list and refresh layout by id and stores them
 * in its fields; unbind clears them again.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class DymincListActivity_ViewBinding implements Unbinder {
  private DymincListActivity target;

  public DymincListActivity_ViewBinding(DymincListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DymincListActivity_ViewBinding(final DymincListActivity target, View source) {
    this.target = target;

    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    DymincListActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity's layout.
    target.mLlEmpty = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
