/*
 * Wires the views of the dynamic detail screen into DymincDetailActivity's fields and sends clicks
 * on five of them to its single OnClick method. The two-argument constructor looks each view up
 * under the given root and casts it, and the one-argument form uses the window's decor view as
 * that root. unbind undoes this once, nulling the fields and detaching the listeners it kept.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.widget.CoustomRefreshView;

public class DymincDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private DymincDetailActivity target;

  /**
   * These view references exist so that unbind can remove the click listeners. The back,
   * right-icon and comment-count views have no field on the activity, so these references are the
   * only ones that reach them.
   */
  private View btnFollowView;

  private View tvDiggNumView;

  private View ivBackView;

  private View ivRightView;

  private View llCommentNumView;

  public DymincDetailActivity_ViewBinding(DymincDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DymincDetailActivity_ViewBinding(final DymincDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the quoted text
    // names the field in that error. The type argument makes a view of the wrong class fail here
    // as well.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", 
        CircleImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", 
        TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", 
        TextView.class);
    // The follow button needs both a field and a click handler. The view is looked up once, then
    // cast, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'OnClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    btnFollowView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run on the main thread, so a fast double tap reaches OnClick once. The
    // tapped view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", 
        TextView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", 
        NineGridTestLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", 
        RotateVideoView.class);
    target.mTvCommentNumDetail = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'mTvCommentNumDetail'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_diggNum, "field 'mTvDiggNumDetail' and method 'OnClick'");
    target.mTvDiggNumDetail = Utils.castView(view, R.id.tv_diggNum, "field 'mTvDiggNumDetail'", TextView.class);
    tvDiggNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", 
        RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", 
        CoustomRefreshView.class);
    // The back icon, the right icon and the comment-count row have no field on the activity. They
    // are bound only for their click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'OnClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commentNum, "method 'OnClick'");
    llCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DymincDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mIvName = null;
    target.mIvInfo = null;
    target.mBtnFollow = null;
    target.mTvContent = null;
    target.mGvImage = null;
    target.mVideoPlayer = null;
    target.mTvCommentNumDetail = null;
    target.mTvDiggNumDetail = null;
    target.mListview = null;
    target.mRefLayout = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // classes above.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    tvDiggNumView.setOnClickListener(null);
    tvDiggNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llCommentNumView.setOnClickListener(null);
    llCommentNumView = null;
  }
}
