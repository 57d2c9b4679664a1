/*
 * Looks up SearchHomeActivity's views by id, stores them in its fields, and sends clicks on
 * tv_search and iv_back to its onClick. Both click listeners are DebouncingOnClickListener, which
 * drops rapid repeat taps. unbind reverses every step and may run only once.
 */
package com.example.newmidou.ui.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.CoustomRefreshView;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  private SearchHomeActivity target;

  /**
   * Holds the tv_search view so unbind can detach its listener.
   */
  private View view2131297745;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view2131296956;

  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout; the quoted text names the
    // field for that error.
    target.mSkillList = Utils.findRequiredViewAsType(source, R.id.skill_list, "field 'mSkillList'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtKeyWord = Utils.findRequiredViewAsType(source, R.id.et_keyWord, "field 'mEtKeyWord'", EditText.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkillList = null;
    target.mRecyclerView = null;
    target.mEtKeyWord = null;
    target.mRefLayout = null;
    target.mLlEmpty = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
