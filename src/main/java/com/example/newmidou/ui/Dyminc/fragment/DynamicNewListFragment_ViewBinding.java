/*
 * Connects DynamicNewListFragment's list and refresh-view fields to the views with ids list and
 * ref_layout under the given root, and clears them on unbind. findRequiredViewAsType throws if a
 * view is missing or has the wrong type.
 */
package com.example.newmidou.ui.Dyminc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class DynamicNewListFragment_ViewBinding implements Unbinder {
  private DynamicNewListFragment target;

  public DynamicNewListFragment_ViewBinding(DynamicNewListFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    DynamicNewListFragment target = this.target;
    // Unbinding is allowed only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mRefLayout = null;
  }
}
