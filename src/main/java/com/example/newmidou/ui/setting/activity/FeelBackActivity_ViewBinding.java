/*
 * Wires FeelBackActivity to its layout. The constructor finds the two input fields and sets a
 * click listener on the submit view. It keeps that view so unbind can later remove the listener
 * and clear the fields. unbind may run only once.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Binds FeelBackActivity's two fields and routes tv_submit to onViewClicked.
 */
public class FeelBackActivity_ViewBinding implements Unbinder {
  private FeelBackActivity target;

  private View tvSubmitView;

  public FeelBackActivity_ViewBinding(FeelBackActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeelBackActivity_ViewBinding(final FeelBackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly,
    // which keeps a fast double tap from firing onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeelBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtPhone = null;

    // The listener is removed from the kept view, so the view no longer refers to the activity
    // after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
