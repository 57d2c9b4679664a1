/*
 * Binds the single RecyclerView of the video detail layout into DymincVedioDetailActivity, looking
 * it up under the decor view unless another root is given. The lookup throws if the id is missing
 * or the view is not a RecyclerView.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class DymincVedioDetailActivity_ViewBinding implements Unbinder {
  private DymincVedioDetailActivity target;

  public DymincVedioDetailActivity_ViewBinding(DymincVedioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DymincVedioDetailActivity_ViewBinding(DymincVedioDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", 
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    DymincVedioDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
