/*
 * Takes the course summary from the extras instead of loading the order, so it shows the values
 * the caller passed. On submit it sends the order id, reason and remark, with an empty image list,
 * through OrderDetailPresenter. The answer arrives in showDeleteOrder, which posts the same
 * refresh event as the other order screens and closes on success.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.glide.GlideUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * 申请退款 for a paid order: the course as the order shows it, a reason and a remark.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class OrderRefundActivity extends MBaseActivity<OrderDetailPresenter> implements OrderDetaillView {
    // Read from the extras in init; submit casts it to long for the presenter.
    private int orderId;

    // Only the id, image, title, description and fee are put in the bundle.
    public static void open(MBaseActivity mContext, int orderId, String image, String title, String detailDescription,
                            int isCommented, int serviceType, BigDecimal totalFee) {
        Bundle b = new Bundle();
        b.putInt("orderId", orderId);
        b.putString("image", image);
        b.putString("title", title);
        b.putString("content", detailDescription);
        // Stored as text; init shows it after a ￥ sign.
        b.putString("totalFee", "" + totalFee);
        mContext.startActivity(b, OrderRefundActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请退款");
        // The extras are read in init rather than in onGetBundle, so this screen must be started
        // through open with a bundle.
        Bundle b = getIntent().getExtras();
        orderId = b.getInt("orderId");
        GlideUtil.loadRoundPicture(b.getString("image"), findViewById(R.id.image), R.drawable.default_image);
        ((TextView) findViewById(R.id.title)).setText(b.getString("title"));
        ((TextView) findViewById(R.id.content)).setText(b.getString("content"));
        ((TextView) findViewById(R.id.amount)).setText("￥" + b.getString("totalFee"));
        EditText reason = findViewById(R.id.et_reason);
        EditText remark = findViewById(R.id.et_remark);
        // Both fields are read at tap time and sent untrimmed, even when empty; the server message
        // comes back in showDeleteOrder.
        findViewById(R.id.btn_commit).setOnClickListener(v -> getPresenter().getApplyRefund((long) orderId,
                reason.getText().toString(), remark.getText().toString(), ""));
    }

    // Never reached from here, since this screen does not request the detail.
    @Override
    public void showOrderDetail(OrderDetail orderDetail) {

    }

    @Override
    public void showDeleteOrder(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("操作成功");
            EventBus.getDefault().post(new MessageEvent(50045, "刷新界面"));
            finish();
        } else {
            // On failure the form stays filled so the user can change it and try again.
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Network errors from the submit show as a toast.
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
