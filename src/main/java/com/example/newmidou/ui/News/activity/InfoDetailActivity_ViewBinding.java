/*
 * Connects InfoDetailActivity's fields and click handling to the views of its layout, and undoes
 * that on unbind. The constructor looks up fourteen views under a root view and stores them in the
 * activity's fields. It also attaches debounced click listeners to five views, each forwarding the
 * clicked view to the activity's onClick. Those five views are kept in fields here so that unbind
 * can detach their listeners after it clears the activity's fields. The binding needs the layout
 * to be in place before it is created, and it can be unbound only once.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.BannerLayout;
import com.example.newmidou.widget.ProgressWebView;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the iv_avatar view. The other four View
   * fields below do the same for the iv_back, iv_share, call_phone and fabu views.
   */
  private View view7f0902bb;

  private View view7f0902bc;

  private View view7f0902d8;

  private View view7f0900e2;

  private View view7f0901cd;

  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method, when the id has
   * no view or the view has the wrong type. A layout change therefore fails here rather than later
   * as a null field.
   */
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mBlMasterDetailBanner = Utils.findRequiredViewAsType(source, R.id.bl_master_detail_banner, "field 'mBlMasterDetailBanner'", BannerLayout.class);
    target.mReVedio = Utils.findRequiredViewAsType(source, R.id.re_vedio, "field 'mReVedio'", RelativeLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", RotateVideoView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and castView then checks that same
    // view against CircleImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mHeadImage' and method 'onClick'");
    target.mHeadImage = Utils.castView(view, R.id.iv_avatar, "field 'mHeadImage'", CircleImageView.class);
    view7f0902bb = view;
    // The debounced listener drops a click that arrives while an earlier one is still being
    // handled. All five listeners call the same onClick with the clicked view, which is how that
    // one method tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_person_intro, "field 'mTvIntro'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ProgressWebView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mTvAddress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.btn_input, "field 'mInput'", TextView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onClick'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoDetailActivity target = this.target;
    // A second unbind call throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.mBlMasterDetailBanner = null;
    target.mReVedio = null;
    target.mVideoPlayer = null;
    target.mTvTitle = null;
    target.mHeadImage = null;
    target.mTvName = null;
    target.mTvIntro = null;
    target.llContent = null;
    target.mWebView = null;
    target.mTvAddress = null;
    target.tvTip = null;
    target.mRecyclerViewComment = null;
    target.mInput = null;
    target.mRefLayout = null;

    // Each anonymous listener holds the activity, so detaching it removes the views' path back to
    // the activity.
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
