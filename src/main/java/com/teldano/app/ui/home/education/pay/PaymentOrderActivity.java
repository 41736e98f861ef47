/*
 * Shows a course order and lets the user pay for it with WeChat or Alipay after accepting the
 * purchase agreement. If the launch bundle carries no order code, the screen first asks the
 * presenter to create an order; otherwise it can be paid at once. Pressing buy asks the presenter
 * for parameters for the chosen method. Alipay runs its PayTask on a worker thread and returns the
 * result through mHandler, while the WeChat request goes to the SDK and its outcome comes back as
 * an EventBus MessageEvent. Either success leads to requestAliPayOrder, whose reply shows a toast,
 * posts an event and closes the screen.
 */
package com.teldano.app.ui.home.education.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.my.AddOrderBean;
import com.teldano.app.bean.education.my.PayResult;
import com.teldano.app.bean.education.my.WxPayBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.web.WebViewActivity;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.WeChatConfig;
import com.teldano.app.utils.event.MessageEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单
 */
public class PaymentOrderActivity extends MVPBaseActivity<PaymentContract.PaymentView, PaymentPresenter>
        implements PaymentContract.PaymentView {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.orderImage)
    ImageView mOrderImage;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.class_hour)
    TextView mClassHour;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.orderNum)
    TextView mOrderNum;
    @BindView(R.id.payDate)
    TextView mPayDate;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.buy)
    TextView mBuy;
    @BindView(R.id.img_vx)
    ImageView mImgVx;
    @BindView(R.id.img_alipay)
    ImageView mImgAlipay;
    @BindView(R.id.llayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.agreed)
    ImageView mAgreed;

    /**
     * Changed only by the two method rows; WeChat is the default.
     */
    private int payKinds = 1;//1:微信 2：支付宝
    private int canPay = 0;//0:不可支付 1:可支付
    private double price;
    private String imagePath;
    private String courseName;
    /**
     * Empty means no order exists yet. initData and onReload use this to decide whether to create
     * one, and both pay requests send this value.
     */
    private String orderCode = "";
    private IWXAPI api;
    private PayReq req;
    private String userId;
    /**
     * Toggled by the agreement row; buy proceeds only while it is true.
     */
    private boolean isAgree = false;
    private int id;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            // Missing keys fall back to 0 or empty strings, so an absent orderCode makes initData
            // create a new order for id.
            price = parms.getDouble("price", 0);
            imagePath = parms.getString("imagePath", "");
            courseName = parms.getString("courseName", "");
            orderCode = parms.getString("orderCode", "");
            // Sent to requestAddOrder as the book id.
            id = parms.getInt("id");
            mOrderNum.setText("订单编号：" + orderCode);
        }
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so updateProgress receives payment result
        // events while the screen exists.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText("支付订单");
        registereLoadSir(mLinearLayout);
        mLoadService.showCallback(LoadingCallback.class);
        // The same drawable is used while loading and on error.
        Glide.with(this).load(imagePath).placeholder(R.drawable.long_load_image).error(R.drawable.long_load_image).into(mOrderImage);
        mPrice.setText("¥" + price);
        mTvPrice.setText("¥" + price);
        mClassName.setText(courseName);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Created before any pay step, so wxPay has an API to send through.
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
        if (TextUtils.isEmpty(orderCode)) {
            getData();
        } else {
            // With an existing order there is nothing to load, so the placeholder is removed at
            // once.
            canPay = 1;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        // A retry creates the order again only if none exists yet.
        if (TextUtils.isEmpty(orderCode)) {
            getData();
        }
    }

    private void getData() {
        mPresenter.requestAddOrder(id, userId);
    }

    @OnClick({R.id.ll_title_back, R.id.rl_vx, R.id.rl_alipay, R.id.lLayout, R.id.buy, R.id.tvXieYi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.rl_vx:
                mImgVx.setImageResource(R.drawable.selectyuan);
                mImgAlipay.setImageResource(R.drawable.unselectyuan);
                payKinds = 1;
                break;
            case R.id.rl_alipay:
                mImgVx.setImageResource(R.drawable.unselectyuan);
                mImgAlipay.setImageResource(R.drawable.selectyuan);
                payKinds = 2;
                break;
            // Each tap flips the agreement flag, and the icon and buy button background follow the
            // new state.
            case R.id.lLayout:
                isAgree = !isAgree;
                if (isAgree) {
                    mAgreed.setImageResource(R.drawable.lancheck);
                    mBuy.setBackground(getResources().getDrawable(R.drawable.round_wode_regist_login_button3));
                } else {
                    mAgreed.setImageResource(R.drawable.checkselect);
                    mBuy.setBackground(getResources().getDrawable(R.drawable.round_gray_button));
                }
                break;
            case R.id.buy:// 购买
                if(isAgree){
                    payOrder();
                }else{
                    showToast("请先阅读并同意协议");
                }
                break;
            case R.id.tvXieYi:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户使用与购买协议");
                bundle.putString("url", "https://web.example/sdgmxy.html");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * 支付
     */
    private void payOrder() {
        // A payKinds value of 1 selects WeChat; any other value takes the Alipay path.
        if (payKinds == 1) {// 微信支付
            mPresenter.requestWxPay(orderCode, userId);
        } else {// 支付宝
            mPresenter.requestAliPay(orderCode, userId);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // msg.obj is the map returned by payV2, which aliPay posts with what set to
                    // 100.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only status "9000" leads to the server confirmation; every other status
                    // shows the failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        mPresenter.requestAliPayOrder(orderCode);
                    } else {
                        showToast("支付失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void aliPay(final String payUrl) {
        // payV2 blocks until the user leaves the payment flow, so it runs off the main thread and
        // reports back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                // The second argument lets the SDK show its own loading view.
                Map<String, String> result = alipay.payV2(payUrl, true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */

    private void wxPay(WxPayBean info) {
        //拉起微信支付界面
        if (info != null && info.getOrdermessage() != null) {
            // Nothing is sent when the bean or its order message is null.
            WxPayBean.OrdermessageBean m = info.getOrdermessage();
            req = new PayReq();
            req.appId = WeChatConfig.appId;
            req.partnerId = m.getPartnerid();
            req.prepayId = m.getPrepayid();
            // The package value is fixed, and the other fields, including the sign, are copied as
            // given from the server's response.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = m.getNoncestr();
            req.timeStamp = m.getTimestamp();
            req.sign = m.getSign();
            // sendReq only opens WeChat; the outcome arrives later as a MessageEvent in
            // updateProgress.
            api.sendReq(req);
        }
    }

    /**
     * Runs on the main thread. Type 5 takes the same confirmation call as a successful Alipay
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 5://支付成功
                mPresenter.requestAliPayOrder(orderCode);
                break;
            case 6://支付失败
                showToast("支付失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The guard keeps unregister from running when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showAddOrderResult(AddOrderBean bean) {
        // A null bean leaves orderCode as it was, empty in this path.
        if (bean != null) {
            canPay = 1;
            mOrderNum.setText("订单编号：" + bean.getOrderCode());
            mPayDate.setText(bean.getPayDate());
            // The server's price and order code replace the values from the bundle, and orderCode
            // is what the pay requests send next.
            price = bean.getOrderPrice();
            orderCode = bean.getOrderCode();
        }
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        wxPay(bean);
    }

    @Override
    public void showAliPay(String message) {
        // The reply must be JSON whose orderinfo field is passed unchanged to PayTask. A parse
        // failure is only logged, so no payment starts.
        try {
            JSONObject jsonObject = new JSONObject(message);
            aliPay(jsonObject.getString("orderinfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAliPayCallBack(String message) {
        showToast("支付成功");
        // Event type 7 is posted to other subscribers before this screen closes.
        EventBus.getDefault().post(new MessageEvent(7, ""));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_order;
    }
}
