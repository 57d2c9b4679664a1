/*
 * Binds the sign-in screen's views onto the activity's fields and routes clicks on four views to
 * the activity's single onViewClicked handler; unbind undoes both. The constructor looks up every
 * id under one root view with ButterKnife's required lookups, which throw if a view is missing or
 * has the wrong type. The four clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind works once: it clears target first, so a second
 * call throws.
 */
package com.example.newmidou.ui.sign.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other three view fields serve
   * the same purpose.
   */
  private View buttonSignView;

  private View textVipView;

  private View imageBackView;

  private View tvRuleView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mOneDay = Utils.findRequiredViewAsType(source, R.id.one_day, "field 'mOneDay'", TextView.class);
    target.mTwoDay = Utils.findRequiredViewAsType(source, R.id.two_day, "field 'mTwoDay'", TextView.class);
    target.mThreeDay = Utils.findRequiredViewAsType(source, R.id.three_day, "field 'mThreeDay'", TextView.class);
    target.mFourDay = Utils.findRequiredViewAsType(source, R.id.four_day, "field 'mFourDay'", TextView.class);
    target.mFiveDay = Utils.findRequiredViewAsType(source, R.id.five_day, "field 'mFiveDay'", TextView.class);
    target.mSixDay = Utils.findRequiredViewAsType(source, R.id.six_day, "field 'mSixDay'", TextView.class);
    target.mSevenDay = Utils.findRequiredViewAsType(source, R.id.seven_day, "field 'mSevenDay'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.button_sign, "field 'mButtonSign' and method 'onViewClicked'");
    target.mButtonSign = Utils.castView(view, R.id.button_sign, "field 'mButtonSign'", TextView.class);
    buttonSignView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTaskRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_recyclerview, "field 'mTaskRecyclerview'", RecyclerView.class);
    target.mDailyRecyclerview = Utils.findRequiredViewAsType(source, R.id.daily_recyclerview, "field 'mDailyRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_vip, "field 'mTextVip' and method 'onViewClicked'");
    target.mTextVip = Utils.castView(view, R.id.text_vip, "field 'mTextVip'", TextView.class);
    textVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.M_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.vip_content, "field 'mContent'", TextView.class);
    // image_back has no field on the activity; only its listener is bound, and the view is kept
    // here just for unbind. The same holds for tv_rule below.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Reading target and then nulling it before any other work is what makes a repeated unbind
    // fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mOneDay = null;
    target.mTwoDay = null;
    target.mThreeDay = null;
    target.mFourDay = null;
    target.mFiveDay = null;
    target.mSixDay = null;
    target.mSevenDay = null;
    target.mButtonSign = null;
    target.mTaskRecyclerview = null;
    target.mDailyRecyclerview = null;
    target.mTextVip = null;
    target.mProgressBar = null;
    target.mContent = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable after unbind.
    buttonSignView.setOnClickListener(null);
    buttonSignView = null;
    textVipView.setOnClickListener(null);
    textVipView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
