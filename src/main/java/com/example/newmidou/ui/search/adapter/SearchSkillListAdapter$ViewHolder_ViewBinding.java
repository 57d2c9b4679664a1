/*
 * Fills a SearchSkillListAdapter.ViewHolder's text field from its row view, and clears the field
 * again on unbind.
 */
package com.example.newmidou.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class SearchSkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSkillListAdapter.ViewHolder target;

  public SearchSkillListAdapter$ViewHolder_ViewBinding(SearchSkillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with the id text.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSkillListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
