/*
 * Looks up MyAdminClassActivity's empty placeholder, list, refresh layout and scrolling parent by
 * id and stores them in its fields; unbind sets them back to null.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class MyAdminClassActivity_ViewBinding implements Unbinder {
  private MyAdminClassActivity target;

  public MyAdminClassActivity_ViewBinding(MyAdminClassActivity target) {
    // Uses the window's decor view, so it works only after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public MyAdminClassActivity_ViewBinding(final MyAdminClassActivity target, View source) {
    this.target = target;

    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    // Each lookup throws if the id is missing or the view has a different type.
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyAdminClassActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlEmpty = null;
    target.mList = null;
    target.mRefLayout = null;
    target.mLlParent = null;
  }
}
