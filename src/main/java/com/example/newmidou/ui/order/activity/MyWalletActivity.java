/*
 * Starts two independent requests in init: the balance and the hint. Each answer fills its own
 * views when it arrives, in either order. The total is computed locally from the two balance parts
 * rather than read from the response. A failed balance shows the server message as a toast, while
 * a failed hint changes nothing.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.ui.order.presenter.MyWalletPresenter;
import com.example.newmidou.ui.order.view.MyWalletView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.math.BigDecimal;

/**
 * 我的钱包: the balance (recharged plus withdrawable) and the wallet hint.
 */
@CreatePresenter(presenter = {MyWalletPresenter.class})
public class MyWalletActivity extends MBaseActivity<MyWalletPresenter> implements MyWalletView {
    private TextView mTvBalance;
    private TextView mTvRecharge;
    private TextView mTvWithdraw;
    private TextView mTvHint;

    public static void open(MBaseActivity activity) {
        // Needs no extras, so a null bundle is passed.
        activity.startActivity(null, MyWalletActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的钱包");
        mTvBalance = findViewById(R.id.tv_balance);
        mTvRecharge = findViewById(R.id.tv_recharge_balance);
        mTvWithdraw = findViewById(R.id.tv_withdraw_balance);
        mTvHint = findViewById(R.id.tv_hint);
        // Both requests run in parallel; neither view update waits for the other.
        getPresenter().getBalance();
        getPresenter().getHint(1);
    }

    @Override
    public void showBanlance(BalanceDto dto) {
        if (dto.getMessage().equals("ok")) {
            // A missing part counts as zero, so one null field still gives a total; for example,
            // recharge 12.50 and withdraw null show 12.50, 充值余额：12.50元 and 可提现余额：0元.
            BigDecimal recharge = ObjectUtils.getOrDefault(dto.getData().getRechargeBalance(), BigDecimal.ZERO);
            BigDecimal withdraw = ObjectUtils.getOrDefault(dto.getData().getWithdrawBalance(), BigDecimal.ZERO);
            // toPlainString keeps large or small amounts out of exponent notation; for example,
            // 1E+3 prints as 1000.
            mTvBalance.setText(recharge.add(withdraw).toPlainString());
            mTvRecharge.setText("充值余额：" + recharge.toPlainString() + "元");
            mTvWithdraw.setText("可提现余额：" + withdraw.toPlainString() + "元");
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showHint(Hint hint) {
        // Any other message leaves the hint text as the layout set it, with no toast.
        if (hint.getMessage().equals("ok")) {
            mTvHint.setText(hint.getData().getWorth());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Network errors from either request arrive here as a toast.
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
