/*
 * Connects InformationFragment's fields to views in the inflated layout by id, and sends clicks
 * from seven views to the fragment's single onClick method. Each clickable view is kept in its own
 * field so that unbind can remove its listener. The constructor does all the binding in one pass.
 * unbind reverses it once: it nulls the fragment's view fields, detaches the listeners and drops
 * the fragment reference.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. A null value marks the bindings as already cleared.
   */
  private InformationFragment target;

  /**
   * Each view field below keeps one clickable view only so that unbind can remove its listener.
   */
  private View view7f080164;

  private View view7f0801e9;

  private View view7f080177;

  private View view7f080168;

  private View view7f080179;

  private View view7f080162;

  private View view7f080165;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source or the view
   * has the wrong type, so the layout must contain every id listed here.
   */
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    target.mTvInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_address, "field 'mTvInfoAddress'", TextView.class);
    target.mTvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'mTvInfoType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefreshView'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // This view is both stored in a fragment field and wired to onClick, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.image_info_fabu, "field 'mImageViewFabu' and method 'onClick'");
    target.mImageViewFabu = Utils.castView(view, R.id.image_info_fabu, "field 'mImageViewFabu'", ImageView.class);
    view7f0801e9 = view;
    // Every listener forwards to the same onClick, which tells the views apart by id. The
    // debouncing base class drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dangqian, "field 'mTvDangqian' and method 'onClick'");
    target.mTvDangqian = Utils.castView(view, R.id.tv_dangqian, "field 'mTvDangqian'", TextView.class);
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the ones after it are bound only for clicks and get no fragment field.
    view = Utils.findRequiredView(source, R.id.layout_info_search, "method 'onClick'");
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_address, "method 'onClick'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info_type, "method 'onClick'");
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shop, "method 'onClick'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_other, "method 'onClick'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoAddress = null;
    target.mTvInfoType = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mLlEmpty = null;
    target.mImageViewFabu = null;
    target.mTvDangqian = null;

    // Removing each listener stops the views from holding a reference to the fragment through the
    // anonymous click listeners.
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
  }
}
