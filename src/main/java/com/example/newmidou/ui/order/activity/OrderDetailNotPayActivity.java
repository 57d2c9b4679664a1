/*
 * Loads one unpaid order by the id in the bundle and fills the page from the response. The
 * response is also kept for the buttons, whose taps are ignored until it has arrived. Cancel goes
 * through OrderDetailPresenter. Its answer comes back in showDeleteOrder, which posts a refresh
 * event and closes the page. Pay opens BuyNowActivity with the course fields and the first picture
 * taken from the loaded order.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.main.activity.BuyNowActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情 of an unpaid order: cancel it, or go and pay it on the order screen.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class OrderDetailNotPayActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.call_shop)
    RelativeLayout mCallShop;
    @BindView(R.id.call_guan)
    RelativeLayout mCallGuan;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    // The order id from the bundle; used both for loading and for cancelling.
    private long id;
    // The first picture of the order, saved in showOrderDetail so the pay button can pass the same
    // image on.
    private String image;
    // Null until a successful detail arrives; onClick depends on this to ignore early taps.
    private OrderDetail.DataDTO mDataDTO;

    public static void open(MBaseActivity mContext, long id) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        mContext.startActivity(b, OrderDetailNotPayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getLong gives 0 when the key is missing, and that 0 would then be requested.
        id = bundle.getLong("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail_not_pay;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单详情");
        // The page stays empty until showOrderDetail runs with an ok message.
        getPresenter().getMyOrderDetail(id);
    }

    @OnClick({R.id.image, R.id.call_shop, R.id.call_guan, R.id.tv_cancle, R.id.tv_gopay})
    public void onClick(View view) {
        // Taps before the detail loads, or after a failed load, do nothing.
        if (mDataDTO == null) {
            return;
        }
        OrderDetail.DataDTO.OrderDetailDTO order = mDataDTO.getOrderDetail();
        switch (view.getId()) {
            case R.id.image:
                HomeDetailActivity.open(mContext, order.getAuthId(), order.getBeUserId());
                break;
            case R.id.call_shop:
                // The empty string prefix turns the numeric user id into the string the chat
                // screen key takes.
                startChatActivity("" + order.getBeUserId(), order.getNickName());
                break;
            case R.id.call_guan:
                // A fixed chat id and display name, used the same way as the seller chat.
                startChatActivity("1544", "在线客服");
                break;
            case R.id.tv_cancle:
                // On success, showDeleteOrder closes this page.
                getPresenter().getDeleteOrder(id);
                break;
            case R.id.tv_gopay:
                // The price goes as plain text so BuyNowActivity gets it without exponent
                // notation.
                BuyNowActivity.open(mContext, order.getAuthId(), image, order.getTitle(), order.getDetailDescription(),
                        order.getChargeStatus(), order.getTotalFee().toPlainString(), order.getBeUserId());
                break;
        }
    }

    // Opens a chat screen through TUICore by its registered name; the values travel in a bundle
    // under string keys.
    private void startChatActivity(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", name);
        bundle.putBoolean("isTopChat", false);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // A non-ok answer leaves mDataDTO null, so every button stays inert.
        if (!orderDetail.getMessage().equals("ok")) {
            showToast(orderDetail.getMessage());
            return;
        }
        mDataDTO = orderDetail.getData();
        OrderDetail.DataDTO.OrderDetailDTO order = mDataDTO.getOrderDetail();
        // The top image wins over the detail pictures, and only the first entry of a ";" list is
        // used; for example, "a.jpg;b.jpg" gives "a.jpg".
        image = (order.getTopImage() != null ? order.getTopImage() : order.getDetailPics()).split(";")[0];
        GlideUtil.loadRoundPicture(image, mImage, R.drawable.default_image);
        mTitle.setText(order.getTitle());
        mContent.setText(order.getDetailDescription());
        // The recommend block shows only when isCommented is 1.
        mLnRecommed.setVisibility(order.getIsCommented() == 1 ? View.VISIBLE : View.GONE);
        // Service type 1 shows only the top line, 2 shows only the bottom one, and any other value
        // shows both with the label 线上服务    线下服务.
        mTvTop.setVisibility(order.getServiceType() == 2 ? View.GONE : View.VISIBLE);
        mTvBottom.setVisibility(order.getServiceType() == 1 ? View.GONE : View.VISIBLE);
        mTvFuwu.setText(order.getServiceType() == 1 ? "线上服务" : order.getServiceType() == 2 ? "线下服务" : "线上服务    线下服务");
        // Charge status 1 means free and replaces both price texts; any other value shows the
        // total fee.
        if (order.getChargeStatus() == 1) {
            mAmount.setText("免费");
            mTvPrice.setText("免费");
        } else {
            mAmount.setText("￥" + order.getTotalFee());
            mTvPrice.setText(order.getTotalFee() + "元");
        }
        mTvOrdersn.setText(order.getOrderSn());
        mTvSkill.setText(order.getClassifyName());
        mTvTime.setText(GetTimeAgo.timeStamp2Date(order.getCreateTime(), ""));
    }

    @Override
    public void showDeleteOrder(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            // Posted before finish so listeners can refresh while this page closes.
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            // The server message is shown and the page stays open for another try.
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Network errors from either the load or the cancel show as a toast.
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
