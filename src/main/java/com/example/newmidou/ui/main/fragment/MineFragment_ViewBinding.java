/*
 * Binds MineFragment's views: 28 view fields, 14 of them also clickable, plus four clickable views
 * with no field, making 18 click targets in all. Each click target gets a
 * DebouncingOnClickListener that forwards the tapped view to the fragment's one onViewClicked
 * method. Those views are also kept in private fields here, so that unbind can later remove the
 * listeners and null every fragment field. The constructor throws on any missing id or wrong view
 * type, and unbind works only once.
 */
package com.example.newmidou.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value means the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * One private field per click target, holding the view so unbind can remove its listener, even
   * for views the fragment has no field for.
   */
  private View viewClWallet;

  private View viewClOrder;

  private View viewClUserinfo;

  private View viewClReceiverStatus;

  private View viewClClass;

  private View viewClMyNews;

  private View viewClSetting;

  private View viewClService;

  private View viewClInvite;

  private View viewClMore;

  private View viewLVisit;

  private View viewLlFollow;

  private View viewLlFance;

  private View viewLlCollect;

  private View viewClMyMaster;

  private View viewClMyStudent;

  private View viewClAuthSkill;

  private View viewImageSign;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn: it is looked up once, cast into the fragment's field,
    // stored below, then given its listener.
    View view;
    // The four count views and tv1 to tv4 are only displayed, so they are looked up directly with
    // no listener attached.
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collectNum, "field 'tvCollectNum'", TextView.class);
    target.tvNowOrder = Utils.findRequiredViewAsType(source, R.id.tv_nowOrder, "field 'tvNowOrder'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tvIdNum'", TextView.class);
    // Looked up once as a plain View and then cast, so the same object can both fill the fragment
    // field and carry the listener.
    view = Utils.findRequiredView(source, R.id.cl_wallet, "field 'clWallet' and method 'onViewClicked'");
    target.clWallet = Utils.castView(view, R.id.cl_wallet, "field 'clWallet'", LinearLayout.class);
    viewClWallet = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // two taps in quick succession, even on different items here, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, since that is how the one shared onViewClicked can tell
        // the 18 sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_order, "field 'clOrder' and method 'onViewClicked'");
    // cl_order is the one click target cast to RelativeLayout; the others are LinearLayouts, and
    // the layout must use those same types or the cast throws.
    target.clOrder = Utils.castView(view, R.id.cl_order, "field 'clOrder'", RelativeLayout.class);
    viewClOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_userinfo, "field 'clUserinfo' and method 'onViewClicked'");
    target.clUserinfo = Utils.castView(view, R.id.cl_userinfo, "field 'clUserinfo'", LinearLayout.class);
    viewClUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_receiver_status, "field 'clReceiverStatus' and method 'onViewClicked'");
    target.clReceiverStatus = Utils.castView(view, R.id.cl_receiver_status, "field 'clReceiverStatus'", LinearLayout.class);
    viewClReceiverStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_class, "field 'clClass' and method 'onViewClicked'");
    target.clClass = Utils.castView(view, R.id.cl_class, "field 'clClass'", LinearLayout.class);
    viewClClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_news, "field 'clMyNews' and method 'onViewClicked'");
    target.clMyNews = Utils.castView(view, R.id.cl_my_news, "field 'clMyNews'", LinearLayout.class);
    viewClMyNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_setting, "field 'clSetting' and method 'onViewClicked'");
    target.clSetting = Utils.castView(view, R.id.cl_setting, "field 'clSetting'", LinearLayout.class);
    viewClSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_service, "field 'clService' and method 'onViewClicked'");
    target.clService = Utils.castView(view, R.id.cl_service, "field 'clService'", LinearLayout.class);
    viewClService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invite, "field 'clInvite' and method 'onViewClicked'");
    target.clInvite = Utils.castView(view, R.id.cl_invite, "field 'clInvite'", LinearLayout.class);
    viewClInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_more, "field 'clMore' and method 'onViewClicked'");
    target.clMore = Utils.castView(view, R.id.cl_more, "field 'clMore'", LinearLayout.class);
    viewClMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more display-only text views, bound between the click targets in the same way as the
    // ones above.
    target.tvNowVisit = Utils.findRequiredViewAsType(source, R.id.tv_nowVisit, "field 'tvNowVisit'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visitNum, "field 'tvVisitNum'", TextView.class);
    // The visit area is both a field (lVisit) and a click target, bound the same way as the cl_
    // rows.
    view = Utils.findRequiredView(source, R.id.l_visit, "field 'lVisit' and method 'onViewClicked'");
    target.lVisit = Utils.castView(view, R.id.l_visit, "field 'lVisit'", LinearLayout.class);
    viewLVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_master, "field 'clMyMaster' and method 'onViewClicked'");
    target.clMyMaster = Utils.castView(view, R.id.cl_my_master, "field 'clMyMaster'", LinearLayout.class);
    viewClMyMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_student, "field 'clMyStudent' and method 'onViewClicked'");
    target.clMyStudent = Utils.castView(view, R.id.cl_my_student, "field 'clMyStudent'", LinearLayout.class);
    viewClMyStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auth_skill, "field 'clAuthSkill' and method 'onViewClicked'");
    target.clAuthSkill = Utils.castView(view, R.id.cl_auth_skill, "field 'clAuthSkill'", LinearLayout.class);
    viewClAuthSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only field; no listener is attached to the VIP text.
    target.mTextVip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'mTextVip'", TextView.class);
    // Follow, fans, collect and the sign image are click targets only; the fragment has no field
    // for them, and this class keeps the only reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fance, "method 'onViewClicked'");
    viewLlFance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; the image_sign tap goes to the same onViewClicked as every other.
    view = Utils.findRequiredView(source, R.id.image_sign, "method 'onViewClicked'");
    viewImageSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    MineFragment target = this.target;
    // A repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fragment fields are nulled, so the fragment no longer holds views from the released
    // layout.
    target.tvFansNum = null;
    target.tvFollowNum = null;
    target.tvCollectNum = null;
    target.tvNowOrder = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.clWallet = null;
    target.clOrder = null;
    target.clUserinfo = null;
    target.clReceiverStatus = null;
    target.clClass = null;
    target.clMyNews = null;
    target.clSetting = null;
    target.clService = null;
    target.clInvite = null;
    target.clMore = null;
    target.tvNowVisit = null;
    target.tvVisitNum = null;
    target.lVisit = null;
    target.clMyMaster = null;
    target.clMyStudent = null;
    target.clAuthSkill = null;
    target.mTextVip = null;

    // Each listener is removed before its view reference is dropped, so none of the 18 views can
    // call into the fragment after unbind. None of these fields is null here, because the
    // constructor either set all 18 or threw.
    viewClWallet.setOnClickListener(null);
    viewClWallet = null;
    viewClOrder.setOnClickListener(null);
    viewClOrder = null;
    viewClUserinfo.setOnClickListener(null);
    viewClUserinfo = null;
    viewClReceiverStatus.setOnClickListener(null);
    viewClReceiverStatus = null;
    viewClClass.setOnClickListener(null);
    viewClClass = null;
    viewClMyNews.setOnClickListener(null);
    viewClMyNews = null;
    viewClSetting.setOnClickListener(null);
    viewClSetting = null;
    viewClService.setOnClickListener(null);
    viewClService = null;
    viewClInvite.setOnClickListener(null);
    viewClInvite = null;
    viewClMore.setOnClickListener(null);
    viewClMore = null;
    viewLVisit.setOnClickListener(null);
    viewLVisit = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFance.setOnClickListener(null);
    viewLlFance = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewClMyMaster.setOnClickListener(null);
    viewClMyMaster = null;
    viewClMyStudent.setOnClickListener(null);
    viewClMyStudent = null;
    viewClAuthSkill.setOnClickListener(null);
    viewClAuthSkill = null;
    viewImageSign.setOnClickListener(null);
    viewImageSign = null;
  }
}
