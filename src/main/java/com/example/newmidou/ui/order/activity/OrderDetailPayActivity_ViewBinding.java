/*
 * Binds OrderDetailPayActivity's fields to the views of its layout and sends clicks on the image,
 * refund, shop and support views to the activity's onClick. Every lookup happens in the
 * constructor, which throws if an id is missing or a view has an unexpected type. The four
 * clickable views are stored here so unbind can clear their listeners after nulling the activity's
 * fields; a second unbind throws.
 */
package com.example.newmidou.ui.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class OrderDetailPayActivity_ViewBinding implements Unbinder {
  private OrderDetailPayActivity target;

  private View view7f090279;

  private View view7f0905f4;

  private View view7f0905da;

  private View view7f090587;

  /**
   * With the decor view as root, lookups cover the whole window, so this constructor works only
   * once the activity's layout is in place.
   */
  public OrderDetailPayActivity_ViewBinding(OrderDetailPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailPayActivity_ViewBinding(final OrderDetailPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onClick'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLnRecommed = Utils.findRequiredViewAsType(source, R.id.ln_recommed, "field 'mLnRecommed'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // The refund view is both a field, so showOrderDetail can hide or show it, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'mTvTuikuan' and method 'onClick'");
    target.mTvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'mTvTuikuan'", TextView.class);
    view7f0905f4 = view;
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
    // tv_price and tv_status are bound here even though the activity declares them further down
    // its class, since binding assigns by field name, not declaration order.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The shop and support views take clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guan, "method 'onClick'");
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailPayActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mLnRecommed = null;
    target.mTvTop = null;
    target.mTvBottom = null;
    target.mAmount = null;
    target.mTvTuikuan = null;
    target.mTvOrdersn = null;
    target.mTvSkill = null;
    target.mTvFuwu = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvStatus = null;

    // Detaching the listeners ends the anonymous listeners' hold on the activity through target.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
  }
}
