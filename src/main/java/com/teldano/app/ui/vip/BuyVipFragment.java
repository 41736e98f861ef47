/*
 * Screen that sells a VIP membership in one of two modes, picked by the "type" argument: 1 lists
 * plans and buys through an order-then-pay sequence, and any other value (default 2) shows one
 * plan from checkVip and pays by its plan id. The user picks Alipay or WeChat with two rows, and
 * the pay button asks the presenter for order data. The presenter's show* callbacks pass that data
 * to the Alipay SDK on a background thread or to the WeChat API. Alipay results return through
 * mHandler and WeChat outcomes arrive as EventBus MessageEvents. The checkVip result and a failed
 * Alipay payment both reset FilterManager and reapply it with a "VIP" or "ID" tag for the user.
 */
package com.teldano.app.ui.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.VipAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.VipInfo;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.education.my.PayResult;
import com.teldano.app.bean.education.my.WxPayBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.bean.vip.JgVipOrder;
import com.teldano.app.bean.vip.VipListBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.FilterManager;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.WeChatConfig;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.CircleImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyVipFragment extends MVPBaseFragment<BuyVipContract.BuyVipView, BuyVipPresenter> implements BuyVipContract.BuyVipView{


    @BindView(R.id.civ_img)
    CircleImageView mCivImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_end)
    TextView mTvVipEnd;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Profile values read from shared preferences in initView; after a failed Alipay payment,
     * vipStatus picks the filter tag.
     */
    private String vipEnd;
    private int vipStatus;
    private String nickName;
    private String userIcon;
    /**
     * Plan id taken from the checkVip result; while it is still 0, the type-2 pay button does
     * nothing.
     */
    private int tcId = 0;
    private VipAdapter mVipAdapter;
    /**
     * Backing list shared with mVipAdapter; it is changed in place and the adapter is then
     * notified, so it must not be replaced after initData.
     */
    private List<VipListBean> mList;
    private IWXAPI api;

    /**
     * Chosen payment channel, true for Alipay; it is read when the pay button is pressed and again
     * when the order callbacks run.
     */
    private boolean isAlipay = true;
    /**
     * In this class only aliPay sends this message code, with the payV2 result map as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int userId;
    /**
     * Last WeChat pay request, built anew for each payment.
     */
    private PayReq req;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("AA", "handleMessage: "+resultStatus );
                    Log.e("AA", "type: "+type );
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        Log.e("AA", "handleMessage: 支付成功" );
                        // In type 1 a success still calls getJgPayResult with the orderId saved in
                        // showJgOrderInfo; in any other type the host activity is closed.
                        if (type==1){
                            mPresenter.getJgPayResult(orderId);
                        }else {
                            getActivity().finish();
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        
                        showToast("支付失败");
                        // On failure the filter is reset and rebuilt for this user, tagged VIP
                        // when the cached vipStatus is 1 and ID otherwise.
                        FilterManager.FilterOptions options = new FilterManager.FilterOptions();
                        options.tags = new TreeSet<>();
                        options.enabled = true;
                        options.userId = userId+"";
                        if (vipStatus == 1) {
                            options.tags.add("VIP");
                        } else {
                            options.tags.add("ID");
                        }
                        FilterManager.getInstance().reset(getContext());
                        FilterManager.getInstance().apply(getContext(), 2, options);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Screen mode taken from the arguments; 1 selects the plan-list flow and anything else the
     * single-plan checkVip flow.
     */
    private int type = 2;
    private String time;
    /**
     * User id string for the type-1 flow; initData and onReload parse it for getJgVipStatus and
     * use 0 when it is empty.
     */
    private String jgUserId;
    /**
     * Id of the chosen plan as a string, set from the first plan in showVipList and again on each
     * item click.
     */
    private String jgVipId;
    /**
     * Order code saved in showJgOrderInfo and later passed to getJgPayResult after an Alipay
     * success.
     */
    private String orderId;

    @BindView(R.id.kinds)
    TextView kinds;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip2;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without arguments, type stays 2 and the views keep their layout text; this sets text on
        // bound views, so binding must happen before this call.
        if (parms != null) {
            type = parms.getInt("type", 2);
            time = parms.getString("time", "");
            if (type==1) {
                kinds.setText("VIP类型：示例平台VIP");
                message.setText("可免费观看付费类视频、直播、书籍等资料");
                jgUserId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
            }else {
                kinds.setText("VIP类型：简历VIP");
                message.setText("可查看简历详细完整的资料，如联系方式电话号码等");
            }
        }
    }

    @Override
    protected void initView() {
        // Registers so wxResult receives WeChat payment outcomes; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // 让微信与你的app绑定
        api = WXAPIFactory.createWXAPI(getContext(), WeChatConfig.appId);
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        vipStatus = SharedPrefsManager.getInstance().getIntIn("teldaNo", "vipStatus", 0);
        nickName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", "");
        userIcon = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");
        vipEnd = SharedPrefsManager.getInstance().getStringIn("teldaNo", "vipEnd", "");
        Log.e("头像地址", "initView: " + userIcon);
        Glide.with(this).load(userIcon).placeholder(R.drawable.loading_img).error(R.drawable.error_img).into(mCivImg);
        mTvName.setText(nickName);

        // Draws the starting Alipay selection, since isAlipay starts as true.
        changedImag();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mVipAdapter = new VipAdapter(R.layout.item_vip, mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mVipAdapter);
        mVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one plan selected: the tapped item is marked and its price and id
                // are copied to mTvPrice and jgVipId, and every other item is cleared. For
                // example, tapping position 1 of three plans leaves only item 1 selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(position).setSelect(true);
                        mTvPrice.setText(mList.get(position).getVipPrice() + "");
                        jgVipId = mList.get(position).getVipId()+"";
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }

                mVipAdapter.notifyDataSetChanged();
            }
        });
        // Type 1 loads both the plan list and the membership state; otherwise checkVip supplies
        // the single plan and its expiry.
        if (type==1){
            mPresenter.loadVipList();
            mPresenter.getJgVipStatus(TextUtils.isEmpty(jgUserId)?0:Integer.parseInt(jgUserId));
        }else {
            mPresenter.checkVip(userId);
        }

        // Shows the loading placeholder over mContainer until a result replaces it; onReload sends
        // the same requests again.
        registereLoadSir(mContainer);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        if (type==1){
            mPresenter.loadVipList();
            mPresenter.getJgVipStatus(TextUtils.isEmpty(jgUserId)?0:Integer.parseInt(jgUserId));
        }else {
            mPresenter.checkVip(userId);
        }
    }


    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.btn_pay})
    public void onViewClicked(View view) {
        // Choosing the channel that is already selected returns early, so the icons are only
        // redrawn on a real change.
        switch (view.getId()) {
            case R.id.ll_alipay:
                if (isAlipay) {
                    return;
                }
                isAlipay = true;
                changedImag();
                break;
            case R.id.ll_wechat:
                if (!isAlipay) {
                    return;
                }
                isAlipay = false;
                changedImag();
                break;
            case R.id.btn_pay:
                // Type 1 starts the sequence getJgOrderInfo, showJgOrderInfo, buyJgVip,
                // showBuyJgVipData, with the channel checked later. Type 2 needs a tcId from
                // checkVip and checks that WeChat is installed before asking for payment data.
                if (type==1){
                    showLoadingView();
                    mPresenter.getJgOrderInfo(jgUserId,jgVipId);
                }else {
                    if (tcId != 0) {
                        if(isAlipay){
                            showLoadingView();
                            mPresenter.payZfb(userId, tcId);
                        }else {
                            if (CommonUtils.isWeChatInstalled(getContext())) {
                                showLoadingView();
                                mPresenter.payWx(userId, tcId);
                            }else {
                                showToast("该手机未安装微信客户端，请安装后重试");
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void showVipList(List<VipListBean> list) {
        // Replaces the plans in place and preselects the first, so jgVipId and the price are set
        // before any tap; an empty list leaves jgVipId unchanged.
        mList.clear();
        mList.addAll(list);
        if (list.size() > 0) {
            mList.get(0).setSelect(true);
            mTvPrice.setText(mList.get(0).getVipPrice() + "");
            jgVipId = mList.get(0).getVipId()+"";
        }else {
            showToast("没有查询到可购买的VIP信息");
        }
        mVipAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckVipReseult(VipInfo vipInfo) {
        // Caches the VIP flag and expiry date in shared preferences before updating the screen.
        int vip = vipInfo.getVip();
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus", vip);
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "vipEnd", vipInfo.getYxqdate() + "");
        VipInfo.VipobjectBean vipobject = vipInfo.getVipobject();
        // This tcId is the plan id that btn_pay later sends with payZfb or payWx.
        tcId = vipobject.getTcId();
        String vipPrice = vipobject.getTcPrice() + "";
        mTvPrice.setText(vipPrice + "");
        String yxqdate = vipInfo.getYxqdate();
        if (!TextUtils.isEmpty(yxqdate)) {
            String s = DateUtils.formatDateString(yxqdate);
            mTvVipEnd.setText("(有效日期截止至" + s + ")");
        }

        // The filter is tagged ID when vip is 0 and VIP for any other value, both times for the
        // current userId.
        FilterManager.getInstance().reset(getContext());
        FilterManager.FilterOptions options = new FilterManager.FilterOptions();
        options.tags = new TreeSet<>();
        options.enabled = true;
        if (vip == 0) {
            options.tags.add("ID");
            options.userId = userId+"";
        } else {
            options.tags.add("VIP");
            options.userId = userId+"";
        }

        FilterManager.getInstance().apply(getContext(), 2, options);

        // The type-2 list shows one plan built from the returned price: if tcPrice prints as 198,
        // the plan gets 198.0.
        VipListBean vipListBean = new VipListBean();
        vipListBean.setSelect(true);
        vipListBean.setVipName("12个月");
        vipListBean.setVipPrice(Double.parseDouble(vipPrice));
        mList.clear();
        mList.add(vipListBean);
        mVipAdapter.notifyDataSetChanged();

    }

    @Override
    public void showWxResult(WxVipBean wxVipBean) {
        // Builds a WeChat PayReq from the server's order message and hands it to the WeChat app;
        // the outcome comes back later through wxResult.
        WxVipBean.OrdermessageBean ordermessage = wxVipBean.getOrdermessage();
        String prepayId = ordermessage.getPrepayid();
        String noncestr = ordermessage.getNoncestr();
        String timestamp = ordermessage.getTimestamp();
        String sign = ordermessage.getSign();
        String partnerId = ordermessage.getPartnerid();

        req = new PayReq();
        //微信分配的公众账号ID
        req.appId = WeChatConfig.appId;
        //商户号
        req.partnerId = partnerId;
        //预支付订单
        req.prepayId = prepayId;
        //随机字符串
        req.nonceStr = noncestr;
        //时间戳
        req.timeStamp = timestamp;
        //暂填写固定值Sign=WXPay
        req.packageValue = "Sign=WXPay";
        //签名
        req.sign = sign;

        api.sendReq(req);
    }

    @Override
    public void showAliPay(String result) {
        try {
            // The reply is JSON whose orderinfo string goes unchanged to aliPay; malformed JSON
            // only prints a stack trace, so no payment starts.
            JSONObject jsonObject = new JSONObject(result);
            String orderinfo = jsonObject.getString("orderinfo");
            aliPay(orderinfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJgOrderInfo(JgVipOrder joinLearningCostList) {
        String url;
        // The endpoint follows the channel that is selected when the order result arrives.
        if (isAlipay){
            url = "https://pay.example/studyApp/ali.pay/vip.insertuserbuylearning.action";
        }else {
            CommonUtils.isAlipayInstalled(getContext());
            url ="https://pay.example/studyApp/wx.pay/vip.wxPay_learning.action";
        }

            // A null order does nothing. Otherwise the order code is saved for getJgPayResult and
            // buyJgVip is called, unless WeChat is chosen and not installed.
            if (null!=joinLearningCostList){
                orderId = joinLearningCostList.getOrderCode();
                if (isAlipay || CommonUtils.isWeChatInstalled(getContext())) {
                    showLoadingView();
                    mPresenter.buyJgVip(url,jgUserId,orderId);

                }else {
                    showToast("该手机未安装微信客户端，请安装后重试");
                }
            }
    }

    @Override
    public void showBuyJgVipData(String resultString) {
        // The reply is parsed by the current channel: orderinfo for Alipay, or a WxPayBean through
        // Gson for WeChat.
        if (isAlipay){
            try {
                JSONObject jsonObject = new JSONObject(resultString);
                String orderinfo = jsonObject.getString("orderinfo");
                aliPay(orderinfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            WxPayBean wxPayBean = GsonUtils.getGson().fromJson(resultString, WxPayBean.class);
            wxPay(wxPayBean);
        }

    }

    @Override
    public void showAliPayResult(String result) {
        showToast("购买成功");
        // Announces the purchase to other EventBus subscribers as MessageEvent type 7.
        EventBus.getDefault().post(new MessageEvent(7, ""));
    }

    @Override
    public void showJgVipStatus(BuyVipBean data) {
        phone.setText(SharedPrefsManager.getInstance().getStringIn("teldaNo", "mobile", ""));
        String state = data.getState();
        // Only state "1" shows the VIP block; in type 1 the expiry line shows "VIP" followed by
        // the server's info text.
        if ("1".equals(state)){
            ll_vip.setVisibility(View.VISIBLE);
            if (type==1){
                mTvVipEnd.setText("VIP"+data.getInfo());
            }else {
                mTvVipEnd.setText("");
            }

        }else {
            ll_vip.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the selected and unselected drawables between the two channel icons, following
     * isAlipay.
     */
    public void changedImag() {
        if (isAlipay) {
            mIvAlipay.setImageResource(R.drawable.select);
            mIvWechat.setImageResource(R.drawable.weixuanz);
        } else {
            mIvAlipay.setImageResource(R.drawable.weixuanz);
            mIvWechat.setImageResource(R.drawable.select);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a payment app reloads the plans or the VIP
        // check.
        if (type==1){
            mPresenter.loadVipList();
        }else {
            mPresenter.checkVip(userId);
        }
    }

    private void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
        // result map is posted to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxPay(WxPayBean wxVipBean) {
        // Returns without sending anything when the parsed reply has no order message.
        if (wxVipBean==null ||wxVipBean.getOrdermessage()==null){
            return;
        }
        WxPayBean.OrdermessageBean ordermessage = wxVipBean.getOrdermessage();

        req = new PayReq();
        req.appId = WeChatConfig.appId;
        req.partnerId = ordermessage.getPartnerid();
        req.prepayId = ordermessage.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = ordermessage.getNoncestr();
        req.timeStamp = ordermessage.getTimestamp();
        req.sign = ordermessage.getSign();

        api.sendReq(req);

    }


    @Override
    public void onDestroy() {
        // initView is the only place that registers, so registration is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    //微信支付返回的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxResult(MessageEvent messageEvent) {
        // Type 5 is forwarded to other subscribers as type 8, type 6 shows the failure toast, and
        // other types are ignored.
        switch (messageEvent.getType()) {
            case 5:
                EventBus.getDefault().post(new MessageEvent(8, ""));
                break;

            case 6:
                showToast("支付失败");
                break;
            default:
                break;
        }

    }
}
