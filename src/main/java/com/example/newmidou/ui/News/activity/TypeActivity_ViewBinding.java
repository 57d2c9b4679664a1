/*
 * Binds the TypeActivity layout's list, grid, cancel and sure views to the activity's fields and
 * sends cancel and sure clicks to its onClick(View). unbind reverses this once, nulling the four
 * fields and removing both click listeners.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  private View view2131297636;

  private View view2131297767;

  public TypeActivity_ViewBinding(TypeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerView_one, "field 'mRecyclerViewOne'", RecyclerView.class);
    target.gvMine = Utils.findRequiredViewAsType(source, R.id.gv_mine, "field 'gvMine'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextViewCancle' and method 'onClick'");
    target.mTextViewCancle = Utils.castView(view, R.id.tv_cancel, "field 'mTextViewCancle'", TextView.class);
    view2131297636 = view;
    // The debounced listener ignores rapid repeat clicks and passes the view to
    // TypeActivity.onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTextViewSure' and method 'onClick'");
    target.mTextViewSure = Utils.castView(view, R.id.tv_sure, "field 'mTextViewSure'", TextView.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TypeActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOne = null;
    target.gvMine = null;
    target.mTextViewCancle = null;
    target.mTextViewSure = null;

    // Both listeners are detached because each one holds the activity.
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
  }
}
