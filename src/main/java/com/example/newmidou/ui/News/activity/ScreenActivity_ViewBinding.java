/*
 * Binds the views of a ScreenActivity layout to the activity's fields and sends clicks on the
 * cancel, reset and sure views to the activity's single onClick(View). The constructor looks up
 * each view under a root view, checks its type and stores it in the target. unbind later nulls
 * those fields and detaches the three click listeners. Binding must come after the layout exists,
 * and unbind may run only once per instance.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.widget.BGButton;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Each of these three fields keeps a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131297636;

  private View view2131297739;

  private View view2131297767;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout without this view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297636 = view;
    // The debouncing listener ignores repeat clicks that come in too quickly, then passes the
    // clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.skillList = Utils.findRequiredViewAsType(source, R.id.skill_list, "field 'skillList'", RecyclerView.class);
    target.skillChildList = Utils.findRequiredViewAsType(source, R.id.skill_child_list, "field 'skillChildList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.svScreen = Utils.findRequiredViewAsType(source, R.id.sv_screen, "field 'svScreen'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", BGButton.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", BGButton.class);
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with every lookup here, a view of the wrong class fails the type check instead of
    // producing a bad cast later.
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.tvWenZhang = Utils.findRequiredViewAsType(source, R.id.tv_wenzhang, "field 'tvWenZhang'", TextView.class);
    target.tvVedio = Utils.findRequiredViewAsType(source, R.id.tv_vedio, "field 'tvVedio'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // A second call to unbind fails here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.title1 = null;
    target.line1 = null;
    target.tvFree = null;
    target.tvFee = null;
    target.skillList = null;
    target.skillChildList = null;
    target.content = null;
    target.svScreen = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llSure = null;
    target.tvWenZhang = null;
    target.tvVedio = null;

    // Listeners are removed from the kept views because each anonymous listener holds the
    // activity, so clearing them lets the views drop that reference.
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
  }
}
