/*
 * Wires InviteActivity to its layout: the constructor looks up the five view fields and the four
 * clickable views in source and sends every click to onViewClicked. It keeps those four views so
 * unbind can detach their listeners and clear the fields.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View inviteBackView;

  private View tvCopyView;

  private View imgShareView;

  private View imgTixianView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here at bind time, with the field name in the
    // message.
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.enCodeImage2 = Utils.findRequiredViewAsType(source, R.id.code_image2, "field 'enCodeImage2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_back, "method 'onViewClicked'");
    inviteBackView = view;
    // DebouncingOnClickListener passes clicks to doClick but drops rapid repeats, so a double tap
    // on withdraw or share does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tixian, "method 'onViewClicked'");
    imgTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCode = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.enCodeImage2 = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer reach the activity through these callbacks.
    inviteBackView.setOnClickListener(null);
    inviteBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgTixianView.setOnClickListener(null);
    imgTixianView = null;
  }
}
