/*
 * Binds AllLiveActivity with ButterKnife: the constructor looks up the refresh view and recycler
 * view by id in the given root and assigns them to the activity's fields, and unbind clears them
 * again.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class AllLiveActivity_ViewBinding implements Unbinder {
  private AllLiveActivity target;

  public AllLiveActivity_ViewBinding(AllLiveActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllLiveActivity_ViewBinding(AllLiveActivity target, View source) {
    this.target = target;

    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefLayout = null;
    target.mRecyclerView = null;
  }
}
