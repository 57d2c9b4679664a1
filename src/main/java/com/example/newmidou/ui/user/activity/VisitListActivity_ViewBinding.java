/*
 * Connects VisitListActivity's annotated fields and tab click handler to its layout. The
 * constructor looks up each required view by id and stores it in the activity's fields, and it
 * routes clicks on the three tab layouts to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners and can be called only once.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class VisitListActivity_ViewBinding implements Unbinder {
  private VisitListActivity target;

  private View layoutJinengView;

  private View layoutVedioView;

  private View layoutXueView;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(final VisitListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or has the wrong type; the quoted text names
    // the field in that failure message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mViewJineng = Utils.findRequiredView(source, R.id.view_jineng, "field 'mViewJineng'");
    target.mViewVedio = Utils.findRequiredView(source, R.id.view_vedio, "field 'mViewVedio'");
    target.mViewXue = Utils.findRequiredView(source, R.id.view_xue, "field 'mViewXue'");
    // The three tab layouts are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.layout_jineng, "method 'onClick'");
    layoutJinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vedio, "method 'onClick'");
    layoutVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xue, "method 'onClick'");
    layoutXueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;
    target.mViewJineng = null;
    target.mViewVedio = null;
    target.mViewXue = null;

    // Removing the click listeners ensures a later click cannot call onClick on an activity whose
    // fields are now null.
    layoutJinengView.setOnClickListener(null);
    layoutJinengView = null;
    layoutVedioView.setOnClickListener(null);
    layoutVedioView = null;
    layoutXueView.setOnClickListener(null);
    layoutXueView = null;
  }
}
