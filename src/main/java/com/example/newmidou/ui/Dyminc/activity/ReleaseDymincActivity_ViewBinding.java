/*
 * Connects ReleaseDymincActivity's fields to its views. The constructor finds each required view
 * under source and assigns it to the activity. For back, tv_right and iv_delete it also keeps the
 * view and sends taps through a debouncing listener to target.onClick, which tells them apart by
 * view id. unbind reverses all of this and may run only once.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.example.newmidou.widget.RotateVideoView;
import com.norsarix.library.widget.BGButton;
import com.norsarix.library.widget.NGridView;

/**
 * Binds ReleaseDymincActivity's views and sends the back, publish and delete taps to onClick.
 */
public class ReleaseDymincActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private ReleaseDymincActivity target;

  /**
   * The three tappable views are kept here so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvRightView;

  private View ivDeleteView;

  public ReleaseDymincActivity_ViewBinding(ReleaseDymincActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDymincActivity_ViewBinding(final ReleaseDymincActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", NGridView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", RotateVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is cast to BGButton; a layout that uses another type there fails at this line.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", BGButton.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.releaseSameCityCheckBox = Utils.findRequiredViewAsType(source, R.id.release_same_city_check_box, "field 'releaseSameCityCheckBox'", CheckBox.class);
    target.flCityRelease = Utils.findRequiredViewAsType(source, R.id.fl_city_release, "field 'flCityRelease'", FrameLayout.class);
    // iv_delete is bound last; its tap goes to the same onClick as back and tv_right.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDymincActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImage = null;
    target.videoPlayer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlVideo = null;
    target.mEtTitle = null;
    target.etContent = null;
    target.releaseSameCityCheckBox = null;
    target.flCityRelease = null;
    target.ivDelete = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
