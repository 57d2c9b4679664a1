/*
 * Shows one master's skill and lets the user buy it. onGetBundle reads authId and userId, init
 * asks MasterPresenter.getHomeDetail for authId, and showHomeDetail fills the views and keeps the
 * data in mDetail. The buy button reads mDetail, so it does nothing until a successful answer
 * arrives; after that it passes the image, title, description, charge status and price on to
 * BuyNowActivity.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.main.View.MasterView;
import com.example.newmidou.ui.main.adapter.HomeMasterAdapter;
import com.example.newmidou.ui.main.presenter.MasterPresenter;
import com.example.newmidou.widget.RoundCornerImageView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;

/**
 * One master's skill (authId) as getHomeDetail answers it; "立即下单" goes on to BuyNowActivity.
 */
@CreatePresenter(presenter = MasterPresenter.class)
public class HomeDetailActivity extends MBaseActivity<MasterPresenter> implements MasterView {
    @BindView(R.id.image)
    RoundCornerImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.content)
    TextView mContent;

    private int authId;
    private int userId;
    private HomeDetail.DataDTO mDetail;

    public static void open(MBaseActivity activity, int authId, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("authId", authId);
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, HomeDetailActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys read as 0, since Bundle.getInt defaults to 0.
        authId = bundle.getInt("authId");
        userId = bundle.getInt("userId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("师傅详情");
        // authId alone identifies the detail to fetch; userId is only passed on when buying.
        getPresenter().getHomeDetail(authId);
    }

    @OnClick(R.id.btn_buy)
    public void onClick(View view) {
        // Ignores taps made before the detail has loaded, or after a failed load, while mDetail is
        // still null.
        if (mDetail != null) {
            BuyNowActivity.open(mContext, authId, mDetail.getTopImage(), mDetail.getTitle(),
                    mDetail.getDetailDescription(), mDetail.getChargeStatus(), mDetail.getTimesPrice(), userId);
        }
    }

    @Override
    public void showHomeDetail(HomeDetail homeDetail) {
        if (homeDetail.getMessage().equals("ok")) {
            mDetail = homeDetail.getData();
            // HomeMasterAdapter's helpers turn the top-image value, and the charge status with its
            // price, into display values, so this screen matches the master list.
            GlideUtil.loadPicture(HomeMasterAdapter.firstImage(mDetail.getTopImage()), mImage);
            mTitle.setText(mDetail.getTitle());
            // Nickname and category are joined by a middle dot, so nickname A with category B
            // shows as "A · B".
            mName.setText(mDetail.getNickname() + " · " + mDetail.getClassifyName());
            mPrice.setText(HomeMasterAdapter.price(mDetail.getChargeStatus(), mDetail.getTimesPrice()));
            // A study count of 12 shows as "12人学习".
            mNumber.setText(mDetail.getStudyNum() + "人学习");
            mContent.setText(mDetail.getDetailDescription());
        } else {
            // Any message other than "ok" is shown as a toast and leaves mDetail unchanged.
            showToast(homeDetail.getMessage());
        }
    }

    @Override
    public void showMasterList(SkillBean skillBean) {

    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
