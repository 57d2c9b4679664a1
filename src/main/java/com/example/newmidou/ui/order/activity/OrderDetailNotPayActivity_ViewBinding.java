/*
 * Connects OrderDetailNotPayActivity to its layout. Each field the activity reads is set to the
 * view with the matching id, and clicks on five views go to the activity's single onClick. The
 * constructor does every lookup and listener setup at once, so each id must exist in the layout or
 * construction throws. Five views are kept in fields only so that unbind can later detach their
 * listeners. Binding is one-shot: unbind clears the target first, and a second call throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderDetailNotPayActivity_ViewBinding implements Unbinder {
  private OrderDetailNotPayActivity target;

  /**
   * Holds the image view so unbind can remove its click listener; the four view fields below serve
   * the same purpose for their views.
   */
  private View view7f090279;

  private View view7f0900e3;

  private View view7f0900e1;

  private View view7f090565;

  private View view7f090586;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set when this runs.
   */
  public OrderDetailNotPayActivity_ViewBinding(OrderDetailNotPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailNotPayActivity_ViewBinding(final OrderDetailNotPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent and puts the description
    // text in its message. The cast that follows throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onClick'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view7f090279 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast happen in one call, so a view of another type under this id fails here
    // rather than at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_shop, "field 'mCallShop' and method 'onClick'");
    target.mCallShop = Utils.castView(view, R.id.call_shop, "field 'mCallShop'", RelativeLayout.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_guan, "field 'mCallGuan' and method 'onClick'");
    target.mCallGuan = Utils.castView(view, R.id.call_guan, "field 'mCallGuan'", RelativeLayout.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'mTvOrdersn'", TextView.class);
    target.mTvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
    target.mTvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'mTvFuwu'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The cancel and pay views are bound for clicks only and the activity has no field for them.
    // The stored reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gopay, "method 'onClick'");
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailNotPayActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mAmount = null;
    target.mTvPrice = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mCallShop = null;
    target.mCallGuan = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
  }
}
