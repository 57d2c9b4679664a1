/*
 * Connects InformationReleaseActivity's fields and click handling to the views of its layout, and
 * undoes that on unbind. Eleven views are looked up under a root view and stored in the activity's
 * fields. Four views get debounced listeners that all call the activity's onclick with the clicked
 * view. Those four views are also held here so that unbind can detach the listeners, and a second
 * unbind throws.
 */
package com.example.newmidou.ui.News.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.widget.NGridView;

import jp.wasabeef.richeditor.RichEditor;

public class InformationReleaseActivity_ViewBinding implements Unbinder {
  private InformationReleaseActivity target;

  /**
   * Holds the tv_submit view for unbind. The next three fields hold the fl_type, fl_city and
   * iv_chooseImage views the same way.
   */
  private View view7f0905e6;

  private View view7f0901f9;

  private View view7f0901ed;

  private View view7f0902c0;

  public InformationReleaseActivity_ViewBinding(InformationReleaseActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InformationReleaseActivity_ViewBinding(final InformationReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNGridView = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'mNGridView'", NGridView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", RotateVideoView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    // tv_submit is both a field and a click source. The view is found once, cast to TextView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f0905e6 = view;
    // Debouncing drops a click that comes while a previous one is still being handled, so a quick
    // double tap on submit does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // fl_type, fl_city and iv_chooseImage have no field and are looked up only to attach
    // listeners. A missing id still throws here.
    view = Utils.findRequiredView(source, R.id.fl_type, "method 'onclick'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "method 'onclick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chooseImage, "method 'onclick'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationReleaseActivity target = this.target;
    // Because target is cleared first, any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNGridView = null;
    target.mTvType = null;
    target.mTvCity = null;
    target.mEtAddress = null;
    target.mEtPhone = null;
    target.mEtTitle = null;
    target.videoPlayer = null;
    target.ivDelete = null;
    target.rlVideo = null;
    target.editor = null;
    target.mTvSubmit = null;

    // Removing the listeners drops their hold on the activity from views that may outlive it.
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
