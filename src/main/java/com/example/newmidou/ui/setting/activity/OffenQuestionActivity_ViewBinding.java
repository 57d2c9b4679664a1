/*
 * Finds OffenQuestionActivity's RecyclerView in the layout when constructed, and clears the field
 * on unbind. A second unbind throws.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

/**
 * Binds OffenQuestionActivity's list.
 */
public class OffenQuestionActivity_ViewBinding implements Unbinder {
  private OffenQuestionActivity target;

  public OffenQuestionActivity_ViewBinding(OffenQuestionActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OffenQuestionActivity_ViewBinding(OffenQuestionActivity target, View source) {
    this.target = target;

    // Throws if recyclerView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OffenQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
