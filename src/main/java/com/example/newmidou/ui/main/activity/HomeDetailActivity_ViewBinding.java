/*
 * Binds HomeDetailActivity's six views by id and wires the buy button to its onClick. unbind nulls
 * those fields and removes the listener, and a second unbind throws IllegalStateException because
 * target has already been cleared.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  private HomeDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button it was attached to.
   */
  private View buyView;

  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    buyView = view;
    // A debouncing listener, so rapid repeated taps on the buy button collapse into one call of
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mName = null;
    target.mPrice = null;
    target.mNumber = null;
    target.mContent = null;

    // Clearing the listener drops its reference to the activity it captured.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
