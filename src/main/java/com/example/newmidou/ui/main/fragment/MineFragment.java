package com.example.newmidou.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.live.activity.ShowLiveAnchorActivity;
import com.example.newmidou.ui.main.View.Mineview;
import com.example.newmidou.ui.main.presenter.MinePresenter;
import com.example.newmidou.ui.order.activity.MyWalletActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.setting.activity.MoreHandlerActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;
import com.example.newmidou.ui.user.activity.AuthSkillActivity;
import com.example.newmidou.ui.user.activity.CollectionOrMyNewsActivity;
import com.example.newmidou.ui.user.activity.FanceActivity;
import com.example.newmidou.ui.user.activity.FollowActivity;
import com.example.newmidou.ui.user.activity.MyAdminClassActivity;
import com.example.newmidou.ui.user.activity.MyClassActivity;
import com.example.newmidou.ui.user.activity.MyStudentActivity;
import com.example.newmidou.ui.user.activity.MyTeacherListActivity;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.ui.user.activity.VisitListActivity;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
@CreatePresenter(presenter = MinePresenter.class)
public class MineFragment extends MBaseFragment<MinePresenter> implements Mineview {

    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv_collectNum)
    TextView tvCollectNum;
    @BindView(R.id.tv_nowOrder)
    TextView tvNowOrder;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idNum)
    TextView tvIdNum;
    @BindView(R.id.cl_wallet)
    LinearLayout clWallet;
    @BindView(R.id.cl_order)
    RelativeLayout clOrder;
    @BindView(R.id.cl_userinfo)
    LinearLayout clUserinfo;
    @BindView(R.id.cl_receiver_status)
    LinearLayout clReceiverStatus;
    @BindView(R.id.cl_class)
    LinearLayout clClass;
    @BindView(R.id.cl_my_news)
    LinearLayout clMyNews;
    @BindView(R.id.cl_setting)
    LinearLayout clSetting;
    @BindView(R.id.cl_service)
    LinearLayout clService;
    @BindView(R.id.cl_invite)
    LinearLayout clInvite;
    @BindView(R.id.cl_more)
    LinearLayout clMore;
    @BindView(R.id.tv_nowVisit)
    TextView tvNowVisit;
    @BindView(R.id.tv_visitNum)
    TextView tvVisitNum;
    @BindView(R.id.l_visit)
    LinearLayout lVisit;
    @BindView(R.id.cl_my_master)
    LinearLayout clMyMaster;
    @BindView(R.id.cl_my_student)
    LinearLayout clMyStudent;
    @BindView(R.id.cl_auth_skill)
    LinearLayout clAuthSkill;
    @BindView(R.id.text_vip)
    TextView mTextVip;

    private int isAuth;
    private int authStatus;
    protected static final int REQ_PERMISSION_CODE = 0x1000;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GlideUtil.loadPicture(Hawk.get("avatar"), ivAvatar, R.drawable.default_image);
        tvName.setText((CharSequence) Hawk.get("nick_name"));
        tvIdNum.setText("ID:" + String.valueOf((Object) Hawk.get("userno")));
    }

    @Override
    public void showErrorMessage(String error) {
        mContext.showToast(error);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @Override
    public void showUserInfo(MineUser mineUser) {
        if (mineUser.getMessage().equals("ok")) {
            authStatus = mineUser.getData().getAuthStatus();
            isAuth = mineUser.getData().getIsAudit();

            GlideUtil.loadPicture(mineUser.getData().getAvatar(), ivAvatar, R.drawable.default_image);
            tvName.setText(mineUser.getData().getNickname());
            tvFansNum.setText(mineUser.getData().getFansCount() + "");
            tvFollowNum.setText(mineUser.getData().getFollowCount() + "");
            tvCollectNum.setText(mineUser.getData().getCollectCount() + "");

            //vip等级
            mTextVip.setText("vip" + mineUser.getData().getVipLevel());

        } else {
            mContext.showToast(mineUser.getMessage());
        }
    }

    @Override
    public void showVisit(MineUser mineUser) {
        if (mineUser.getMessage().equals("ok")) {
            tvVisitNum.setText(mineUser.getData().getCount() + "");
        } else {
            mContext.showToast(mineUser.getMessage());
        }
    }

    @OnClick({R.id.cl_wallet, R.id.cl_order, R.id.cl_userinfo, R.id.cl_receiver_status, R.id.cl_class, R.id.cl_my_news, R.id.cl_setting, R.id.cl_service,
            R.id.cl_invite, R.id.cl_more, R.id.l_visit, R.id.ll_follow, R.id.ll_fance, R.id.ll_collect, R.id.cl_my_master, R.id.cl_my_student, R.id.cl_auth_skill, R.id.image_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_wallet:
                MyWalletActivity.open(mContext);
                break;
            case R.id.cl_order:
                Intent intent = new Intent();
                intent.setClass(mContext, OrderCenterChooseActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_userinfo:
                PersonActivity.open(mContext, Hawk.get("userId", 0));
                break;
            case R.id.cl_receiver_status:
                //我的班级
                if (isAuth == 2) {
                    MyClassActivity.open(mContext);
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_class:
                //直播间
                if (isAuth == 2) {
                    if (checkPermission()) {
                        startActivity(new Intent(mContext, ShowLiveAnchorActivity.class));
                    }
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_my_news:
                //主播管理班级
                if (isAuth == 2) {
                    MyAdminClassActivity.open(mContext);
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_setting:
                SettingActivity.open(mContext);
                break;
            case R.id.cl_service:
                //跳转客服聊天界面
                startChatActivity();
                break;
            case R.id.cl_invite:
                InviteActivity.open(mContext);
                break;
            case R.id.cl_more:
                MoreHandlerActivity.open(mContext);
                break;
            case R.id.l_visit:
                VisitListActivity.open(mContext);
                break;
            case R.id.ll_follow:
                FollowActivity.open(mContext);
                break;
            case R.id.ll_fance:
                FanceActivity.open(mContext);
                break;
            case R.id.ll_collect:
                CollectionOrMyNewsActivity.open(mContext,1);
                break;
            case R.id.cl_my_master:
                //我的导师
                MyTeacherListActivity.open(mContext);
                break;
            case R.id.cl_my_student:
                if (isAuth == 2) {
                    MyStudentActivity.open(mContext);
                } else {
                    showErrorMessage("请先通过资质认证审核");
                }
                break;
            case R.id.cl_auth_skill:
                AuthSkillActivity.open(mContext);
                break;
            //签到
            case R.id.image_sign:
                startActivity(new Intent(mContext, SignActivity.class));
                break;
        }

    }
    /**
     * 客户客服
     */
    private void startChatActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", "1544");
        bundle.putString("chatName", "在线客服");
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Hawk.get("is_login", false)) {
            getPresenter().getPersonalCenterInfo();
            getPresenter().getVisitorCount();
        } else {
            tvName.setText("请登录");
            ivAvatar.setImageResource(R.drawable.default_image);
        }
    }

    /**
     * 检测权限
     */
    protected boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequest = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (needRequest.size() != 0) {
                ActivityCompat.requestPermissions(mContext, needRequest.toArray(new String[]{}), REQ_PERMISSION_CODE);
                return false;
            }
        }

        return true;
    }

}
