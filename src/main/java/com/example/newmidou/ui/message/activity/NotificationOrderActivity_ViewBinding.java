/*
 * Connects NotificationOrderActivity to its layout with ButterKnife. The constructor looks up
 * seven views by resource id, stores them in the activity's fields, and attaches debounced click
 * listeners to two views that both forward to target.onClick. unbind reverses this: it nulls the
 * activity fields and detaches both listeners, and it may run only once per binding. Construction
 * must come after the activity's content view is set, because every lookup is required and fails
 * if the view is absent.
 */
package com.example.newmidou.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class NotificationOrderActivity_ViewBinding implements Unbinder {
  private NotificationOrderActivity target;

  private View view7f090303;

  private View view7f090306;

  /**
   * Uses the window's decor view as the search root, so the layout must already be installed. A
   * missing id makes Utils throw an IllegalStateException naming the field.
   */
  public NotificationOrderActivity_ViewBinding(NotificationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationOrderActivity_ViewBinding(final NotificationOrderActivity target,
      View source) {
    this.target = target;

    target.mTvjing = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'mTvjing'", TextView.class);
    target.mViewjing = Utils.findRequiredView(source, R.id.view_jineng, "field 'mViewjing'");
    target.mTvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'mTvNews'", TextView.class);
    target.mViewNews = Utils.findRequiredView(source, R.id.view_news, "field 'mViewNews'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // Both click targets call the same target.onClick, so the activity can tell them apart only by
    // the View it receives. ButterKnife's debouncing listener drops rapid repeat clicks.
    view7f090303 = Utils.findRequiredView(source, R.id.lin_jineng, "method 'onClick'");
    view7f090303.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view7f090306 = Utils.findRequiredView(source, R.id.lin_news, "method 'onClick'");
    view7f090306.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling this.target makes a second unbind call throw instead of
    // clearing the fields again.
    NotificationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvjing = null;
    target.mViewjing = null;
    target.mTvNews = null;
    target.mViewNews = null;
    target.mListView = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;

    // Each listener holds a reference to target, so the listeners are detached here as well as the
    // fields being cleared.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
  }
}
