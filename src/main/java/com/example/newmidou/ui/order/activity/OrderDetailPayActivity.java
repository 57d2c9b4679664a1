/*
 * Shows the detail of a paid order. open() puts an order id in a Bundle, onGetBundle reads it
 * back, and init asks the presenter for that order. The presenter answers through showOrderDetail,
 * which fills the bound views and keeps the order data and first picture URL in fields. Clicks
 * then use that stored data to open the provider page, the refund screen or a chat, while
 * showDeleteOrder posts a refresh event and closes the screen on success.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class OrderDetailPayActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {

    // The id goes into the Bundle under "id", the key onGetBundle reads back. putLong unboxes the
    // Long, so a null id throws here before the activity starts.
    public static void open(MBaseActivity mContext, Long id) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        mContext.startActivity(b, OrderDetailPayActivity.class);

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so opening this screen without open()
        // requests order 0.
        id = bundle.getLong("id");
    }

    private Long id;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单详情");
        // The result comes back through showOrderDetail; until then mDataDTO is null.
        getPresenter().getMyOrderDetail(id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail_pay;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }


    // The three-argument error callback shows nothing to the user, unlike the one-argument form
    // above.
    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }


    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ln_recommed)
    LinearLayout mLnRecommed;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.tv_tuikuan)
    TextView mTvTuikuan;
    @BindView(R.id.tv_ordersn)
    TextView mTvOrdersn;
    @BindView(R.id.tv_skill)
    TextView mTvSkill;
    @BindView(R.id.tv_fuwu)
    TextView mTvFuwu;
    @BindView(R.id.tv_time)
    TextView mTvTime;


    // Every branch but tv_guan reads mDataDTO, so it works only after a showOrderDetail call
    // that returned "ok". Before that, these clicks do nothing.
    @OnClick({R.id.image, R.id.tv_tuikuan, R.id.tv_shop, R.id.tv_guan})
    public void onClick(View view) {
        if (mDataDTO == null && view.getId() != R.id.tv_guan) {
            return;
        }
        switch (view.getId()) {
            case R.id.image:
                // The Long ids are narrowed with intValue, so values beyond int range would wrap.
                HomeDetailActivity.open(mContext, mDataDTO.getOrderDetail().getAuthId().intValue(), mDataDTO.getOrderDetail().getBeUserId().intValue());
                break;
            case R.id.tv_tuikuan:
                // image is the first picture URL saved by showOrderDetail, so the refund screen
                // gets the same picture shown here.
                OrderRefundActivity.open(mContext, mDataDTO.getOrderDetail().getId().intValue(), image, mDataDTO.getOrderDetail().getTitle(), mDataDTO.getOrderDetail().getDetailDescription(), mDataDTO.getOrderDetail().getIsCommented(), mDataDTO.getOrderDetail().getServiceType(), mDataDTO.getOrderDetail().getTotalFee());
                break;

            case R.id.tv_shop:
                // String concatenation turns the Long user id into the chat id text.
                startChatActivity("" + mDataDTO.getOrderDetail().getBeUserId(), mDataDTO.getOrderDetail().getNickName());
                break;
            case R.id.tv_guan:
                // The support chat uses a fixed chat id and display name instead of order data.
                startChatActivity("1544", "在线客服");
                break;
        }
    }

    // Opens a one-to-one chat by passing the chat type, id, name and isTopChat set to false to the
    // activity TUICore has registered as "TUIC2CChatActivity".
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
        // Only a message of "ok" counts as success; any other response goes to the else branch and
        // is shown as a toast.
        if (orderDetail.getMessage().equals("ok")) {
            mDataDTO = orderDetail.getData();
            // The top image is preferred and the detail pictures are the fallback. Both hold URLs
            // joined by ";" and only the first is used, so "a.jpg;b.jpg" loads and stores "a.jpg".
            if (orderDetail.getData().getOrderDetail().getTopImage() != null) {
                List<String> logo = Arrays.asList(orderDetail.getData().getOrderDetail().getTopImage().split(";"));
                GlideUtil.loadRoundPicture(logo.get(0), mImage, R.drawable.default_image);
                image = logo.get(0);
            } else {
                List<String> logo = Arrays.asList(orderDetail.getData().getOrderDetail().getDetailPics().split(";"));
                GlideUtil.loadRoundPicture(logo.get(0), mImage, R.drawable.default_image);
                image = logo.get(0);
            }
            // Only statuses 2, 3 and 8 set the status text; any other status leaves tv_status as
            // the layout defines it.
            if (orderDetail.getData().getOrderDetail().getStatus() == 2) {
                mTvStatus.setText("已支付");
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 3) {
                mTvStatus.setText("已完成");
                // Hidden here as well; the fee check further down hides it again for status 3.
                mTvTuikuan.setVisibility(View.GONE);
            } else if (orderDetail.getData().getOrderDetail().getStatus() == 8) {
                mTvStatus.setText("申诉中");
            }
            mTitle.setText(orderDetail.getData().getOrderDetail().getTitle());
            mContent.setText(orderDetail.getData().getOrderDetail().getDetailDescription());
            // The comment row shows only when isCommented is exactly 1.
            if (orderDetail.getData().getOrderDetail().getIsCommented() == 1) {
                mLnRecommed.setVisibility(View.VISIBLE);
            } else {
                mLnRecommed.setVisibility(View.GONE);
            }
            // Service type 1 shows only the top line and 2 only the bottom line. Any other value
            // shows both lines and both labels.
            if (orderDetail.getData().getOrderDetail().getServiceType() == 1) {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.GONE);
                mTvFuwu.setText("线上服务");

            } else if (orderDetail.getData().getOrderDetail().getServiceType() == 2) {
                mTvTop.setVisibility(View.GONE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线下服务");
            } else {
                mTvTop.setVisibility(View.VISIBLE);
                mTvBottom.setVisibility(View.VISIBLE);
                mTvFuwu.setText("线上服务    线下服务");
            }
            // A zero fee is found by its string form, so it matches only when it prints as "0",
            // "0.0" or "0.00". For example, a fee of 0.0 prints "0.0" and hides the button. A
            // completed order (status 3) keeps the button hidden whatever its fee.
            String pric = orderDetail.getData().getOrderDetail().getTotalFee() + "";
            if (pric.equals("0") || pric.equals("0.0") || pric.equals("0.00") || orderDetail.getData().getOrderDetail().getStatus() == 3) {
                mTvTuikuan.setVisibility(View.GONE);
            } else {
                mTvTuikuan.setVisibility(View.VISIBLE);
            }
            // chargeStatus 1 shows the free label in both price views whatever the fee. Otherwise
            // the raw fee is shown, so a fee of 25.5 gives "￥25.5" and "25.5元".
            if (orderDetail.getData().getOrderDetail().getChargeStatus() == 1) {
                mAmount.setText("免费");
                mTvPrice.setText("免费");
            } else {
                mAmount.setText("￥" + orderDetail.getData().getOrderDetail().getTotalFee());
                mTvPrice.setText(orderDetail.getData().getOrderDetail().getTotalFee() + "元");
            }
            mTvOrdersn.setText(orderDetail.getData().getOrderDetail().getOrderSn());
            mTvSkill.setText(orderDetail.getData().getOrderDetail().getClassifyName());
            // createTime is turned into a long and formatted by GetTimeAgo.timeStamp2Date.
            mTvTime.setText(GetTimeAgo.timeStamp2Date(orderDetail.getData().getOrderDetail().getCreateTime().longValue(),""));

        } else {
            // On failure no view changes and mDataDTO keeps its earlier value.
            showToast(orderDetail.getMessage());
        }
    }

    // The first picture URL chosen in showOrderDetail, later handed to the refund screen.
    private String image;
    // Set only by a successful showOrderDetail; onClick checks it before reading order fields.
    private OrderDetail.DataDTO mDataDTO;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeleteOrder(Basemodel basemodel) {
        // On success it posts a MessageEvent on the default EventBus so subscribers can refresh,
        // then closes. On failure the screen stays open and shows the message.
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, since the lookup searches the window's views and each
        // bound id must already be in the layout.
        ButterKnife.bind(this);


    }
}
