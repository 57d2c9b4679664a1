/*
 * Binds DynamicNewsFragment's tab strip, pager and receiver image to views found by id under the
 * given root, and sends clicks on the receiver view to the fragment's onClick. unbind reverses
 * this by nulling the three fields and removing that click listener, and it may run only once. A
 * missing view or one of the wrong type makes the constructor throw.
 */
package com.example.newmidou.ui.Dyminc.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.SlidingTabLayout;

public class DynamicNewsFragment_ViewBinding implements Unbinder {
  private DynamicNewsFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View tvReceiverView;

  public DynamicNewsFragment_ViewBinding(final DynamicNewsFragment target, View source) {
    this.target = target;

    target.mActyMainTab = Utils.findRequiredViewAsType(source, R.id.acty_main_tab, "field 'mActyMainTab'", SlidingTabLayout.class);
    target.mActyMainVp = Utils.findRequiredViewAsType(source, R.id.acty_main_vp, "field 'mActyMainVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'mTvReceiver' and method 'onClick'");
    target.mTvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'mTvReceiver'", ImageView.class);
    tvReceiverView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores rapid repeats, so onClick is
    // not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicNewsFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActyMainTab = null;
    target.mActyMainVp = null;
    target.mTvReceiver = null;

    // Detaching the listener removes the view's reference to the fragment, which the listener
    // holds through the captured target.
    tvReceiverView.setOnClickListener(null);
    tvReceiverView = null;
  }
}
