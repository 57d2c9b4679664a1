/*
 * Finds the list, the empty-state layout and the refresh layout under a root view and assigns them
 * to the activity's fields; unbind sets them back to null.
 */
package com.example.newmidou.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class NotificationNewsActivity_ViewBinding implements Unbinder {
  private NotificationNewsActivity target;

  public NotificationNewsActivity_ViewBinding(NotificationNewsActivity target) {
    // The one-argument form searches the window's decor view, so it must run after the activity's
    // content is in place.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationNewsActivity_ViewBinding(NotificationNewsActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
  }

  @Override
  public void unbind() {
    NotificationNewsActivity target = this.target;
    // target is cleared before the fields, so calling unbind again throws instead of touching the
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mLlEmpty = null;
    target.mRefLayout = null;
  }
}
