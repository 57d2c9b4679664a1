/*
 * Connects PersonActivity's fields and click handling to the views of its layout, and undoes that
 * on unbind. The constructor looks up each id under the given root and stores the view into the
 * activity. A missing view or one of the wrong type fails with a message naming the field. Clicks
 * on eleven views go to onViewClicked through debounced listeners. It keeps its own reference to
 * each clickable view so unbind can detach those listeners after clearing the activity's fields.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.example.newmidou.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonActivity target;

  /**
   * Clickable views are kept here rather than read back from target: line_one, line_two,
   * line_three and re_record have no field in the activity, and target's fields are nulled before
   * the listeners are removed.
   */
  private View viewImageChat;

  private View viewIvBack;

  private View viewLineOne;

  private View viewLineThree;

  private View viewLineTwo;

  private View viewReDyminc;

  private View viewReRecord;

  private View viewReSkill;

  private View viewReTouri;

  private View viewImageIput;

  private View viewBtnFollow;

  public PersonActivity_ViewBinding(PersonActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.image_chat, "field 'mImageChat' and method 'onViewClicked'");
    target.mImageChat = Utils.castView(view, R.id.image_chat, "field 'mImageChat'", ImageView.class);
    viewImageChat = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, which receives the clicked view so it can
        // tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvFanc = Utils.findRequiredViewAsType(source, R.id.tv_fanc, "field 'tvFanc'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvOtherFanc = Utils.findRequiredViewAsType(source, R.id.tv_other_fanc, "field 'tvOtherFanc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_iput, "field 'imageIput' and method 'onViewClicked'");
    target.imageIput = Utils.castView(view, R.id.image_iput, "field 'imageIput'", ImageView.class);
    viewImageIput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    // The underline views are bound as plain View, so no cast or type check is applied to them.
    target.mViewOne = Utils.findRequiredView(source, R.id.view_one, "field 'mViewOne'");
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mViewThree = Utils.findRequiredView(source, R.id.view_three, "field 'mViewThree'");
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mViewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'mViewTwo'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CoustomRefreshView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_dyminc, "field 'reDyminc' and method 'onViewClicked'");
    target.reDyminc = Utils.castView(view, R.id.re_dyminc, "field 'reDyminc'", RelativeLayout.class);
    viewReDyminc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_skill, "field 'reSkill' and method 'onViewClicked'");
    target.reSkill = Utils.castView(view, R.id.re_skill, "field 'reSkill'", RelativeLayout.class);
    viewReSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_touri, "field 'reTouri' and method 'onViewClicked'");
    target.reTouri = Utils.castView(view, R.id.re_touri, "field 'reTouri'", RelativeLayout.class);
    viewReTouri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only get a click handler; the activity holds no field for them, so this
    // class keeps the only reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.line_one, "method 'onViewClicked'");
    viewLineOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_three, "method 'onViewClicked'");
    viewLineThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_two, "method 'onViewClicked'");
    viewLineTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_record, "method 'onViewClicked'");
    viewReRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later unbind fails at the guard above, even if this one
    // throws part way.
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbind.
    target.mImageChat = null;
    target.ivBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvFanc = null;
    target.tvFollow = null;
    target.tvOtherFanc = null;
    target.btnFollow = null;
    target.imageIput = null;
    target.mTvOne = null;
    target.mViewOne = null;
    target.mTvThree = null;
    target.mViewThree = null;
    target.mTvTwo = null;
    target.mViewTwo = null;
    target.mRecyclerView = null;
    target.mLlEmpty = null;
    target.refresh = null;
    target.tvInfo = null;
    target.reTitle = null;
    target.reDyminc = null;
    target.reSkill = null;
    target.reTouri = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewImageChat.setOnClickListener(null);
    viewImageChat = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLineOne.setOnClickListener(null);
    viewLineOne = null;
    viewLineThree.setOnClickListener(null);
    viewLineThree = null;
    viewLineTwo.setOnClickListener(null);
    viewLineTwo = null;
    viewReDyminc.setOnClickListener(null);
    viewReDyminc = null;
    viewReRecord.setOnClickListener(null);
    viewReRecord = null;
    viewReSkill.setOnClickListener(null);
    viewReSkill = null;
    viewReTouri.setOnClickListener(null);
    viewReTouri = null;
    viewImageIput.setOnClickListener(null);
    viewImageIput = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
  }
}
