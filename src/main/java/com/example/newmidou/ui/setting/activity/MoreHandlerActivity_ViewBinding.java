/*
 * Binds MoreHandlerActivity to its layout: the constructor finds the cache label and the eight
 * clickable rows in source and routes each click to onViewClicked. unbind detaches those listeners
 * and clears the references, so the views no longer lead back to the activity.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class MoreHandlerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MoreHandlerActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View flFeelBackView;

  private View flXieyiView;

  private View flVersionMsgView;

  private View flAboutusView;

  private View flClearView;

  private View flCheckView;

  private View flQuestionView;

  private View flXieyiUserView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding.
   */
  public MoreHandlerActivity_ViewBinding(MoreHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreHandlerActivity_ViewBinding(final MoreHandlerActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if tv_cache is missing or is not a TextView.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    // Every row shares onViewClicked, which tells them apart by view id; a missing row id fails
    // here.
    view = Utils.findRequiredView(source, R.id.fl_feelBack, "method 'onViewClicked'");
    flFeelBackView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not open two screens
    // or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi, "method 'onViewClicked'");
    flXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_versionMsg, "method 'onViewClicked'");
    flVersionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_aboutus, "method 'onViewClicked'");
    flAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clear, "method 'onViewClicked'");
    flClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check, "method 'onViewClicked'");
    flCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_question, "method 'onViewClicked'");
    flQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_xieyi_user, "method 'onViewClicked'");
    flXieyiUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreHandlerActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCache = null;

    // Each listener is cleared before its reference is dropped, since the view object is needed to
    // reach the listener.
    flFeelBackView.setOnClickListener(null);
    flFeelBackView = null;
    flXieyiView.setOnClickListener(null);
    flXieyiView = null;
    flVersionMsgView.setOnClickListener(null);
    flVersionMsgView = null;
    flAboutusView.setOnClickListener(null);
    flAboutusView = null;
    flClearView.setOnClickListener(null);
    flClearView = null;
    flCheckView.setOnClickListener(null);
    flCheckView = null;
    flQuestionView.setOnClickListener(null);
    flQuestionView = null;
    flXieyiUserView.setOnClickListener(null);
    flXieyiUserView = null;
  }
}
