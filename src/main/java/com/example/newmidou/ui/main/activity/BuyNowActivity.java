/*
 * Shows the order screen for one item and drives its purchase. The item details arrive in the
 * Bundle built by open. init fills the views and asks the presenter for the wallet balance, and
 * onClick records the chosen order type and payment method. The buy button places the order at
 * once for free items, WeChat and Alipay, but for the wallet it first fetches the pay-password
 * state so showPassWord can collect a password. showPayOrder then opens PaySuccessActivity for
 * free and wallet orders, or hands the returned data to PayUtils for WeChat or Alipay. WeChat
 * results come back as a broadcast to the receiver that init registers and onDestroy unregisters.
 */
package com.example.newmidou.ui.main.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.main.View.BuyNowView;
import com.example.newmidou.ui.main.presenter.BuyNowPresenter;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;
import com.example.newmidou.widget.InputPayWordDialog;
import com.example.newmidou.widget.RoundCornerImageView;
import com.google.gson.Gson;
import com.lxj.pay.PayCallBack;
import com.lxj.pay.PayCallBackEvent;
import com.lxj.pay.PayType;
import com.lxj.pay.PayUtils;
import com.lxj.pay.PayWeixinDto;
import com.lxj.pay.WeiXinPayCallBack;
import com.lxj.pay.WeiXinPayReceiver;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.HintDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The activity serves as the presenter's view, the payment callback and the WeChat receiver's
 * callback, so the presenter, PayUtils and the receiver all report back to this one instance.
 */
@CreatePresenter(presenter = {BuyNowPresenter.class})
public class BuyNowActivity extends MBaseActivity<BuyNowPresenter> implements BuyNowView, PayCallBack, WeiXinPayCallBack {

    private int authId;
    private String topImg;
    private String title;
    private String content;
    private String amount;
    // A value of 1 means the item is free; any other value is treated as paid.
    private int chargStatus;
    private int userid;

    @BindView(R.id.image)
    RoundCornerImageView mImage;  //图片
    @BindView(R.id.title)
    TextView mTitle;  //标题
    @BindView(R.id.content)
    TextView mContent;  //内容
    @BindView(R.id.amount)
    TextView mAmount;  //价格
    @BindView(R.id.img_xianshang)
    ImageView mImgXianshang;
    @BindView(R.id.img_xianxia)
    ImageView mImgXianxia;  //线下约
    @BindView(R.id.price)
    TextView mPrice;  //平台优惠价格
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;  //你的余额
    @BindView(R.id.img_wall)
    ImageView mImgWall;  //米豆钱包
    @BindView(R.id.zhibubao)
    TextView mZhibubao;
    @BindView(R.id.img_zhifu)
    ImageView mImgZhifu;  //支付宝
    @BindView(R.id.img_weixin)
    ImageView mImgWeixin;  //微信
    @BindView(R.id.tv_money)
    TextView mTvMoney;  //实付款
    @BindView(R.id.btn_commit)
    Button mBtnCommit;  //立即购买
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;  //支付方式

    // onClick sets this, and it is read both when the order is placed and when the order response
    // is handled. Changing it between those two points changes which branch of showPayOrder runs.
    private int payType = 1;  //支付类型 1米豆钱包 2微信 3支付宝
    private PayUtils payUtils;
    private WeiXinPayReceiver receiver;
    private IWXAPI api;

    private BalanceDto.DataDTO balance;
    private InputPayWordDialog mDialog;
    private int orderType = 1;  //订单类型 1线上 2线下

    // Packs the item details under the keys that onGetBundle reads back, so the key strings in the
    // two methods must match.
    public static void open(MBaseActivity activity,int authId, String topImg, String title, String content, int chargStatus, String amount,int userid){
        Bundle bundle = new Bundle();
        bundle.putInt("chargStatus",chargStatus);
        bundle.putInt("authId",authId);
        bundle.putString("topImg",topImg);
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("amount",amount);
        bundle.putInt("userid",userid);
        activity.startActivity(bundle,BuyNowActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        authId = bundle.getInt("authId");
        topImg = bundle.getString("topImg");
        title = bundle.getString("title");
        content =bundle.getString("content");
        amount = bundle.getString("amount");
        chargStatus =bundle.getInt("chargStatus");
        userid = bundle.getInt("userid");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_buy_now;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("立即下单");
        // Only the first image is shown: topImg holds images separated by ';', so "a.jpg;b.jpg"
        // loads "a.jpg", and a value with no ';' is used whole.
        GlideUtil.loadPicture(Arrays.asList(topImg.split(";")).get(0),mImage);
        mTitle.setText(title);
        mContent.setText(content);
        // Free items hide the payment-method section, so payType stays at its default of 1 when
        // the order is placed.
        if (chargStatus == 1){  //免费
            mAmount.setText("免费");
            mPrice.setText("免费");
            mTvMoney.setText("免费");
            mLayoutPay.setVisibility(View.GONE);

        }else {
            // amount is shown as it was received, with no number formatting; for example "99.00"
            // becomes "￥99.00".
            mAmount.setText("￥"+amount);
            mPrice.setText("￥"+amount);
            mTvMoney.setText("￥"+amount);
            mLayoutPay.setVisibility(View.VISIBLE);

        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(this, this);
        receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("WEI_XI_PAY_CALLBACK");
        // From Android 13 the receiver is registered as not exported, so only broadcasts from
        // inside this app reach it; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, myIntentFilter);
        }
        // The balance arrives asynchronously in showBanlance.
        getPresenter().getBalance();

    }

    // Each selector click sets one field and swaps the icons of its group, so the tapped option
    // shows as checked and the others in that group as unchecked.
    @OnClick({R.id.img_xianshang,R.id.img_xianxia, R.id.img_wall, R.id.img_zhifu, R.id.img_weixin, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_xianshang:  //线上约
                orderType = 1;
                mImgXianshang.setImageResource(R.mipmap.pay_check);
                mImgXianxia.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_xianxia:  //线下约
                orderType = 2;
                mImgXianshang.setImageResource(R.mipmap.pay_uncheck);
                mImgXianxia.setImageResource(R.mipmap.pay_check);
                break;
            case R.id.img_wall:  //钱包
                payType = 1;
                mImgWall.setImageResource(R.mipmap.pay_check);
                mImgZhifu.setImageResource(R.mipmap.pay_uncheck);
                mImgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_zhifu:  //支付宝
                payType = 3;
                mImgWall.setImageResource(R.mipmap.pay_uncheck);
                mImgZhifu.setImageResource(R.mipmap.pay_check);
                mImgWeixin.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.img_weixin:  //微信
                payType = 2;
                mImgWall.setImageResource(R.mipmap.pay_uncheck);
                mImgZhifu.setImageResource(R.mipmap.pay_uncheck);
                mImgWeixin.setImageResource(R.mipmap.pay_check);
                break;
            case R.id.btn_commit:  //立即购买
                // Free orders skip every payment check and send an empty password along with
                // whatever payType is currently selected.
                if (chargStatus == 1){  //免费
                    getPresenter().getpayOrder(authId,"",payType,orderType);
                }else {
                    if (payType == 1){  //米豆钱包
                        // Wallet payment needs the pay password, so no order is placed here;
                        // showPassWord places it once the user enters one.
                        getPresenter().getPayPassword();
                    }else {
                        // The WeChat check runs before the order is created, so no order is
                        // requested when WeChat cannot take the payment.
                        if (payType == 2 && !isWXAppInstalledAndSupported()) {
                            showToast("您未安装微信或版本过低");
                            return;
                        }
                        getPresenter().getpayOrder(authId,"",payType,orderType);
                    }
                }
                break;
        }
    }

    @Override
    public void showBanlance(BalanceDto bean) {
        // Each response handler treats the message "ok" as success; any other message is shown to
        // the user as a toast.
        if (bean.getMessage().equals("ok")){
            balance = bean.getData();
            // Either part of the balance may be null, and a null part counts as zero. For example,
            // recharge 12.50 with withdraw null gives 12.50, and 12.50 plus 3 gives 15.50.
            // toPlainString keeps the text free of exponent notation.
            BigDecimal ba = getBigDecimalSum(ObjectUtils.getOrDefault(bean.getData().getRechargeBalance(), new BigDecimal("0")),
                    ObjectUtils.getOrDefault(bean.getData().getWithdrawBalance(), new BigDecimal("0")));
            mTvRecharge.setText("余额（可用余额"+ba.toPlainString()+"元）");
        }else{
            showToast(bean.getMessage());
        }
    }

    @Override
    public void showPassWord(PayPassword passWord) {
        if (passWord.getMessage().equals("ok")){
            // A status of 2 sends the user to set a password and 1 opens the input dialog; any
            // other value does nothing.
            if (passWord.getData().getPayPassword() == 2){  //未设置
                HintDialog dialog = new HintDialog(this, "提示", "请先设置支付密码", new String[]{"取消", "确定"});
                dialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Confirming only opens the setup screen; the order is not retried, so the
                        // user must tap the buy button again afterwards.
                        VerifyPayActivity.open(mContext);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.show();
            }else if (passWord.getData().getPayPassword() == 1){  //已设置
                // The dialog's callback uses payType and orderType as they stand when the password
                // is entered.
                mDialog = new InputPayWordDialog(mContext);
                mDialog.setCallback(new InputPayWordDialog.Callback() {
                    @Override
                    public void callback(String input) {
                        //调支付接口
                        getPresenter().getpayOrder(authId, input, payType, orderType);

                    }
                });
                mDialog.show();
            }
        }else{
            showToast(passWord.getMessage());
        }
    }

    @Override
    public void showPayOrder(PayOrder order) {
        if (order.getMessage().equals("ok")) {
            // The free check comes first, so a free order never reaches the payment SDKs, whatever
            // payType is.
            if (chargStatus == 1){  //免费
                PaySuccessActivity.open(mContext,authId,userid);
                return;
            }
            if (payType == 2) {  //微信
                Gson gson = new Gson();
                PayWeixinDto payWeixinDto = new PayWeixinDto();
                // For WeChat the order data is parsed as JSON into the parameters PayUtils needs;
                // for Alipay the same data string is passed on unchanged.
                payWeixinDto = gson.fromJson(order.getData(), PayWeixinDto.class);
                payUtils.payByWXPay(payWeixinDto);
            } else if (payType == 3) {  //支付宝
                payUtils.payByAliPay(order.getData());
            } else if (payType == 1) {
                PaySuccessActivity.open(mContext,authId,userid);
            }
        } else {
            showToast(order.getMessage());
        }
    }

    /**
     * 判断微信是否可用
     */
    private boolean isWXAppInstalledAndSupported() {
        // A separate API instance is created and registered for each check. WeChat is offered only
        // if the app is installed and also supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    // Errors reported through this overload are dropped; the one-argument overload shows a toast
    // instead.
    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound only after super.onCreate returns, and the binding searches the
        // window's decor view, so the layout must already be in place by then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPaySuccess(PayType payType) {
        showToast("支付成功");
        PaySuccessActivity.open(mContext,authId,userid);
    }

    @Override
    public void onPayFail(PayType payType) {
        showToast("支付失败");
    }

    @Override
    public void onPayCancel(PayType payType) {
        showToast("取消支付");
    }

    @Override
    public void onWXPay(String response) {
        // The receiver passes the raw WeChat response here; it is wrapped as a WXPAY event and
        // acted on, with this activity as the callback.
        new PayCallBackEvent(PayType.WXPAY, response).payAction(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is null if init never ran, and this check keeps unregisterReceiver from being
        // called for a receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 相加
     */
    public static BigDecimal getBigDecimalSum(BigDecimal destination, BigDecimal... source) {
        for (BigDecimal big : source) {
            destination = destination.add(big);
        }
        return destination;
    }
}
