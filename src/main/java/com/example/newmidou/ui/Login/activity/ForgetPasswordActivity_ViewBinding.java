/*
 * Connects ForgetPasswordActivity's fields and clicks to its layout. The constructor finds each
 * required view by id, assigns it to the activity's field, and wires tv_sms, btn_forget and
 * iv_back to onViewClicked through ButterKnife's DebouncingOnClickListener. unbind undoes all of
 * this by clearing the target's fields and removing the three listeners. It throws if called a
 * second time.
 */
package com.example.newmidou.ui.Login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These references are kept only so unbind can remove the listeners, since btn_forget and
   * iv_back have no field on the activity.
   */
  private View tvSmsView;
  private View btnForgetView;
  private View ivBackView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // tv_sms is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassowrd = Utils.findRequiredViewAsType(source, R.id.et_passowrd, "field 'etPassowrd'", EditText.class);
    target.etPassowrdSure = Utils.findRequiredViewAsType(source, R.id.et_passowrd_sure, "field 'etPassowrdSure'", EditText.class);
    target.linLoginCleaningPhone = Utils.findRequiredViewAsType(source, R.id.lin_login_cleaning_phone, "field 'linLoginCleaningPhone'", LinearLayout.class);
    // btn_forget is bound for its click only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSms = null;
    target.etPassowrd = null;
    target.etPassowrdSure = null;
    target.linLoginCleaningPhone = null;

    // The listeners capture target, so removing them lets the views stop referring to the
    // activity.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
