/*
 * Binds the news detail screen's views to the activity's fields by looking each one up under a
 * source view, and sends clicks on seven of those views to the activity's single OnClick method
 * through debouncing listeners. The one-argument constructor uses the activity window's decor view
 * as the source, so the layout must already be in place before binding. Each clickable view is
 * also kept in a private field of this object, so that unbind can detach its listener later.
 * unbind clears the activity's fields and these listeners, and works once only: a second call
 * throws IllegalStateException.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.BannerLayout;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class DynamicNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are active; unbind sets it to null first and uses that to detect
   * a repeated call.
   */
  private DynamicNewsDetailActivity target;

  /**
   * Each click-bound view is kept here, apart from the activity's fields, so unbind can still
   * reach it to remove its listener after the activity's references are cleared.
   */
  private View mBackView;

  private View mImageHeadView;

  private View mBtnFollowView;

  private View mShareView;

  private View mTvDiggNumDetailView;

  private View mTvCommentView;

  private View mLlCommentNumView;

  public DynamicNewsDetailActivity_ViewBinding(DynamicNewsDetailActivity target) {
    // Searches the whole window rather than one subtree, so every id below must exist somewhere in
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicNewsDetailActivity_ViewBinding(final DynamicNewsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the source; the description string names the field and
    // method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'OnClick'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap reaches OnClick once;
    // all listeners share the one OnClick, which tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mImageHead' and method 'OnClick'");
    target.mImageHead = Utils.castView(view, R.id.iv_avatar, "field 'mImageHead'", CircleImageView.class);
    mImageHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that only need a field, with no click handler, use a combined lookup and cast and keep
    // no extra reference here.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'OnClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    mBtnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'OnClick'");
    target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvCommentNumDetail = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNumDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diggNum, "field 'mTvDiggNumDetail' and method 'OnClick'");
    target.mTvDiggNumDetail = Utils.castView(view, R.id.tv_diggNum, "field 'mTvDiggNumDetail'", TextView.class);
    mTvDiggNumDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", CoustomRefreshView.class);
    target.mBlMasterDetailBanner = Utils.findRequiredViewAsType(source, R.id.bl_master_detail_banner, "field 'mBlMasterDetailBanner'", BannerLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mTvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'mTvNoComment'", TextView.class);
    // tv_comment and ll_commentNum get a click handler but no activity field, so the local field
    // below is the only reference kept for them.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'OnClick'");
    mTvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commentNum, "method 'OnClick'");
    mLlCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicNewsDetailActivity target = this.target;
    // Guards against unbinding twice, which would otherwise hit null view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mImageHead = null;
    target.mName = null;
    target.mBtnFollow = null;
    target.mShare = null;
    target.mTvCommentNumDetail = null;
    target.mTvDiggNumDetail = null;
    target.mListview = null;
    target.mRefLayout = null;
    target.mBlMasterDetailBanner = null;
    target.mTitle = null;
    target.mContent = null;
    target.mTvNoComment = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // hold the activity, no longer stay attached to the views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mImageHeadView.setOnClickListener(null);
    mImageHeadView = null;
    mBtnFollowView.setOnClickListener(null);
    mBtnFollowView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mTvDiggNumDetailView.setOnClickListener(null);
    mTvDiggNumDetailView = null;
    mTvCommentView.setOnClickListener(null);
    mTvCommentView = null;
    mLlCommentNumView.setOnClickListener(null);
    mLlCommentNumView = null;
  }
}
