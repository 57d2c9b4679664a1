/*
 * Connects BuyNowActivity's annotated fields to the views in its layout and routes clicks on the
 * six clickable views to the activity's onClick. The constructor looks each view up by id and
 * fails with a message naming the field when a view is missing or has the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners. unbind can run once: it nulls the
 * activity's fields and clears the listeners, and a second call throws.
 */
package com.example.newmidou.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RoundCornerImageView;

public class BuyNowActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and its null value is what blocks a second unbind.
   */
  private BuyNowActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove the listener set on
   * it.
   */
  private View view2131296929;

  private View view2131296930;

  private View view2131296927;

  private View view2131296931;

  private View view2131296928;

  private View view2131296442;

  public BuyNowActivity_ViewBinding(BuyNowActivity target) {
    // Uses the activity's decor view as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BuyNowActivity_ViewBinding(final BuyNowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout mismatch shows up at bind time rather than later.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RoundCornerImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast for the field
    // and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_xianshang, "field 'mImgXianshang' and method 'onClick'");
    target.mImgXianshang = Utils.castView(view, R.id.img_xianshang, "field 'mImgXianshang'", ImageView.class);
    view2131296929 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to onClick.
    // onClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xianxia, "field 'mImgXianxia' and method 'onClick'");
    target.mImgXianxia = Utils.castView(view, R.id.img_xianxia, "field 'mImgXianxia'", ImageView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wall, "field 'mImgWall' and method 'onClick'");
    target.mImgWall = Utils.castView(view, R.id.img_wall, "field 'mImgWall'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mZhibubao = Utils.findRequiredViewAsType(source, R.id.zhibubao, "field 'mZhibubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zhifu, "field 'mImgZhifu' and method 'onClick'");
    target.mImgZhifu = Utils.castView(view, R.id.img_zhifu, "field 'mImgZhifu'", ImageView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'mImgWeixin' and method 'onClick'");
    target.mImgWeixin = Utils.castView(view, R.id.img_weixin, "field 'mImgWeixin'", ImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // Rapid repeat taps on the buy button are filtered the same way before onClick can place an
    // order.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyNowActivity target = this.target;
    // Copying target into a local lets the method clear the field first and still null the
    // activity's views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mAmount = null;
    target.mImgXianshang = null;
    target.mImgXianxia = null;
    target.mPrice = null;
    target.mTvRecharge = null;
    target.mImgWall = null;
    target.mZhibubao = null;
    target.mImgZhifu = null;
    target.mImgWeixin = null;
    target.mTvMoney = null;
    target.mBtnCommit = null;
    target.mLayoutPay = null;

    // Removing the listeners drops their references to the activity, after which the view fields
    // are cleared.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
