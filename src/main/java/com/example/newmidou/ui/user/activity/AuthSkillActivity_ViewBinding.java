/*
 * Connects AuthSkillActivity's two labels and three clickable icons to views found under a root
 * view, and undoes this in unbind. Every click is forwarded to onViewClicked, which tells the
 * icons apart by id. The view fields keep the click targets so that unbind can remove their
 * listeners.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class AuthSkillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private AuthSkillActivity target;

  /**
   * Kept only so unbind can take the listener off again.
   */
  private View view7f0902c8;

  private View view7f0902cf;

  private View view7f0902bc;

  public AuthSkillActivity_ViewBinding(AuthSkillActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AuthSkillActivity_ViewBinding(final AuthSkillActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing under source or the view is not a
    // TextView.
    target.idText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idText'", TextView.class);
    target.authText = Utils.findRequiredViewAsType(source, R.id.auth_text, "field 'authText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id, "method 'onViewClicked'");
    view7f0902c8 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does
    // not fire the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_master, "method 'onViewClicked'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthSkillActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idText = null;
    target.authText = null;

    // Removing the listeners stops the views from calling into an activity whose bindings are
    // gone.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
