/*
 * Base screen for one order's state. Subclasses supply the title, which actions to show for each
 * status, and what a tap does. init wires the two action views to onAction and requests the
 * detail; showOrderDetail fills the shared views and calls showActions last. Any action's answer
 * comes back in showDeleteOrder, which posts a refresh event and closes on success.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.example.newmidou.utils.GetTimeAgo;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * An order and its state (refunds, the seller's side), with up to two actions that the screen
 * offers for that state. The order id comes in the bundle under "id".
 */
public abstract class OrderStateActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {
    /**
     * Indexed by the order's status code; index 0 is blank, so for example status 4 reads 退款中.
     */
    private static final String[] STATUS = {"", "待支付", "已支付", "已完成", "退款中", "已拒绝退款", "已退款", "仲裁中", "申诉中"};
    protected long id;
    protected TextView mTvLeft;
    protected TextView mTvRight;

    /**
     * Subclasses build their launch bundle here, so they use the same key that onGetBundle reads.
     */
    protected static Bundle bundle(long id) {
        Bundle b = new Bundle();
        b.putLong("id", id);
        return b;
    }

    /** The screen's title. */
    protected abstract String title();

    /** Shows the actions that fit the order's status (both start hidden). */
    protected abstract void showActions(int status);

    /** The visible action tapped: the left (true) or the right one. */
    protected abstract void onAction(boolean left);

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getLong("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_state;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // title() runs during init, so it cannot depend on loaded data.
        setTitle(title());
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
        // Wired before any data arrives; the buttons only react once showActions has made them
        // visible.
        mTvLeft.setOnClickListener(v -> onAction(true));
        mTvRight.setOnClickListener(v -> onAction(false));
        // Nothing beyond the title shows until this answer arrives with an ok message.
        getPresenter().getMyOrderDetail(id);
    }

    /**
     * Subclasses call this from showActions to label and reveal a button.
     */
    protected void action(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        if (!orderDetail.getMessage().equals("ok")) {
            showToast(orderDetail.getMessage());
            return;
        }
        OrderDetail.DataDTO.OrderDetailDTO order = orderDetail.getData().getOrderDetail();
        // The top image wins over the detail pictures; only the first ";" entry is loaded.
        String pics = order.getTopImage() != null ? order.getTopImage() : order.getDetailPics();
        GlideUtil.loadRoundPicture(pics.split(";")[0], findViewById(R.id.image), R.drawable.default_image);
        ((TextView) findViewById(R.id.title)).setText(order.getTitle());
        ((TextView) findViewById(R.id.content)).setText(order.getDetailDescription());
        ((TextView) findViewById(R.id.tv_status)).setText(order.getStatus() < STATUS.length ? STATUS[order.getStatus()] : "");
        ((TextView) findViewById(R.id.amount)).setText(order.getChargeStatus() == 1 ? "免费" : "￥" + order.getTotalFee());
        ((TextView) findViewById(R.id.tv_ordersn)).setText(order.getOrderSn());
        ((TextView) findViewById(R.id.tv_time)).setText(GetTimeAgo.timeStamp2Date(order.getCreateTime(), ""));
        // Called after the views are filled, so subclasses can rely on the loaded status.
        showActions(order.getStatus());
    }

    @Override
    public void showDeleteOrder(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            // Same refresh event as the other order screens, posted before the page closes.
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            // The server message is shown and the page stays open.
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Network errors show as a toast.
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
