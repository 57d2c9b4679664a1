/*
 * Binds the single text view of a RecycleviewTypeAdapter.ViewHolder to R.id.text, and unbind nulls
 * it again. The constructor throws if that id is absent or is not a TextView.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class RecycleviewTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind so the binding keeps no holder reference afterwards.
   */
  private RecycleviewTypeAdapter.ViewHolder target;

  public RecycleviewTypeAdapter$ViewHolder_ViewBinding(RecycleviewTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    RecycleviewTypeAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
