/*
 * Fills five view fields of the activity from its layout by id and clears them on unbind; unbind
 * may run only once per binding.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class DymincCommentActivity_ViewBinding implements Unbinder {
  private DymincCommentActivity target;

  public DymincCommentActivity_ViewBinding(DymincCommentActivity target) {
    // Searches the whole window by rooting the lookups at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DymincCommentActivity_ViewBinding(DymincCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshView'", CoustomRefreshView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListview'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mTvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'mTvNoComment'", TextView.class);
  }

  @Override
  public void unbind() {
    DymincCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mClose = null;
    target.mRefreshView = null;
    target.mListview = null;
    target.mComment = null;
    target.mTvNoComment = null;
  }
}
