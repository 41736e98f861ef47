/*
 * Lets the user buy a VIP membership by Alipay or WeChat Pay, in two flows chosen by the launch
 * "type" extra. With type 1 it loads a plan list, creates an order for the selected plan id, and
 * then asks the server for payment data from an endpoint picked by the chosen method. Any other
 * type checks the user's VIP status, offers the single plan that comes with it, and pays by its
 * tcId. Alipay runs on a background thread and reports back through mHandler, while WeChat
 * outcomes arrive as MessageEvents in wxResult. Presenter callbacks fill the shared isAlipay,
 * jgVipId, tcId and orderId fields before the pay steps read them.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.VipAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.VipInfo;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.education.my.PayResult;
import com.teldano.app.bean.education.my.WxPayBean;
import com.teldano.app.bean.vip.BuyVipBean;
import com.teldano.app.bean.vip.JgVipOrder;
import com.teldano.app.bean.vip.VipListBean;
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

/** 开通会员
 */
public class BuyVipActivity extends MVPBaseActivity<BuyVipContract.BuyVipView, BuyVipPresenter> implements BuyVipContract.BuyVipView {


    @BindView(R.id.ll_title_back)
    RelativeLayout mContainer;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.categories_item_img)
    CircleImageView mCivImg;
    @BindView(R.id.categories_item_name)
    TextView mTvName;
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_vipEnd)
    TextView mTvVipEnd;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.kinds)
    TextView kinds;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.phone)
    TextView phone;




    /**
     * This is the adapter's backing list; showVipList and showCheckVipReseult replace its contents
     * in place, so the adapter keeps the same list reference.
     */
    private List<VipListBean> mList;

    private VipAdapter mVipAdapter;
    private String nickName, vipEnd;
    private String userIcon;
    private int userId;
    private int vipStatus;
    /**
     * True means Alipay, which is the default, and false means WeChat; changedImag mirrors this
     * flag in the two check icons.
     */
    private boolean isAlipay = true;
    /**
     * The plan id from the VIP check. It stays 0 until showCheckVipReseult runs, and while it is 0
     * the pay button starts no payment outside type 1.
     */
    private int tcId = 0;
    /**
     * The what code that routes the Alipay result message to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    private PayReq req;
    /**
     * Loaded only for type 1. initData parses it to an int, and an empty value becomes 0.
     */
    private String jgUserId;
    /**
     * The id of the selected plan, kept as text; showVipList and item clicks set it.
     */
    private String jgVipId;
    /**
     * Set from the order in showJgOrderInfo, and used after an Alipay success in type 1 to query
     * the order result.
     */
    private String orderId;
    private String time;
    /**
     * Defaults to 2; only the value 1 selects the plan-list flow, and every other value selects
     * the VIP-check flow.
     */
    private int type = 2;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map that payV2 returned in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("AA", "handleMessage: " + resultStatus);
                    Log.e("AA", "type: " + type);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        Log.e("AA", "handleMessage: 支付成功");

                        // On success, type 1 asks the server for the order result by orderId, and
                        // the other flow just closes.
                        if (type == 1) {
                            mPresenter.getJgPayResult(orderId);
                        } else {
                            finish();
                        }
                    } else {
                        Toast.makeText(BuyVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Any other status shows a toast and then applies a FilterManager option
                        // set. Its userKey is the user id, and its tag depends on the cached
                        // vipStatus: VIP when it is 1, ID otherwise.
                        FilterManager.FilterOptions filterOptions = new FilterManager.FilterOptions();
                        filterOptions.tags = new TreeSet<>();
                        filterOptions.enabled = true;
                        filterOptions.userKey = "" + userId;
                        if (vipStatus == 1) {
                            filterOptions.tags.add("VIP");
                        } else {
                            filterOptions.tags.add("ID");
                        }
                        FilterManager.getInstance().init(BuyVipActivity.this);
                        FilterManager.getInstance().apply(BuyVipActivity.this, 2, filterOptions);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without a bundle, type stays 2 and the labels keep their layout text. This method writes
        // to kinds and message, so it relies on those views being bound already.
        if (parms != null) {
            type = parms.getInt("type", 2);
            time = parms.getString("time", "");
            if (type == 1) {
                kinds.setText("VIP类型：" + "建筑猫VIP");
                message.setText("可免费观看付费类视频、直播、书籍等资料");
                jgUserId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
            } else {
                kinds.setText("VIP类型：" + "简历VIP");
                message.setText("可查看简历详细完整的资料，如联系方式电话号码等");
            }
        }
    }

    @Override
    protected void initView() {
        // The activity is registered here and unregistered in onDestroy, so wxResult receives
        // events for as long as the activity lives.
        EventBus.getDefault().register(this);

        mTvTitleTitle.setText("开通VIP");
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        vipStatus = SharedPrefsManager.getInstance().getIntIn("teldaNo", "vipStatus", 0);
        nickName = SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", "");
        userIcon = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");

        vipEnd = SharedPrefsManager.getInstance().getStringIn("teldaNo", "vipEnd", "");
        Log.e("头像地址", "initView: " + userIcon);
        Glide.with(this).load(userIcon)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(mCivImg);
        mTvName.setText(nickName);
        String endDate = DateUtils.formatDateString(vipEnd);

        // The expiry row shows only when vipStatus is 1. Type 1 shows the time passed in at
        // launch; other types show the stored date after formatting.
        if (vipStatus == 1) {
            ll_vip.setVisibility(View.VISIBLE);
            if (type == 1) {
                mTvVipEnd.setText(time);
            } else {
                mTvVipEnd.setText("(有效日期截止至" + endDate + ")");
            }
        } else {
            ll_vip.setVisibility(View.GONE);
        }
        // Draws the icons for the initial Alipay choice.
        changedImag();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mVipAdapter = new VipAdapter(R.layout.item_vip, mList);
        // Sets up a two-column vertical grid that is not reversed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        mRecyclerView.setAdapter(mVipAdapter);
        mVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Allows a single selection: only the clicked position is marked, and its price
                // and id go into the price text and jgVipId. Clicking position 1 in a list of 3
                // leaves only item 1 selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(position).setSelect(true);
                        mTvPrice.setText(mList.get(position).getVipPrice() + "");
                        jgVipId = mList.get(position).getVipId() + "";
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                mVipAdapter.notifyDataSetChanged();
            }
        });

        if (type == 1) {
            mPresenter.loadVipList();
            // An empty jgUserId sends 0; any other value must parse as an int.
            mPresenter.getJgVipStatus(!TextUtils.isEmpty(jgUserId) ? Integer.parseInt(jgUserId) : 0);
        } else {
            mPresenter.checkVip(userId);
        }

        showLoadingView();
    }

    @OnClick({R.id.ll_title_back, R.id.ll_wechat, R.id.ll_alipay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_alipay:
                //选择支付宝支付
                if (isAlipay) return;
                isAlipay = true;
                changedImag();
                break;
            case R.id.ll_wechat:
                //选择微信支付
                if (!isAlipay) return;
                isAlipay = false;
                changedImag();
                break;
            case R.id.btn_pay:
                showLoadingView();
                if (type == 1) {
                    // Type 1 creates an order first, and payment continues in showJgOrderInfo with
                    // the current jgVipId.
                    mPresenter.getJgOrderInfo(jgUserId, jgVipId);
                } else {
                    //开通会员
                    if (tcId == 0) return;
                    // Other types pay the plan from the VIP check directly, by Alipay or, if
                    // WeChat is installed, by WeChat.
                    if (isAlipay) {
                        //支付宝支付
                        mPresenter.payZfb(userId, tcId);
                    } else {
                        if (CommonUtils.isWeChatInstalled(this)) {
                            //微信支付
                            mPresenter.payWx(userId, tcId);
                        } else {
                            showToast("该手机未安装微信客户端，请安装后重试");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showVipList(List<VipListBean> list) {
        // The server list replaces the plans and the first one is preselected, with its price and
        // id copied over. An empty list shows a toast and leaves jgVipId as it was.
        mList.clear();
        mList.addAll(list);
        if (list.size() > 0) {
            mList.get(0).setSelect(true);
            mTvPrice.setText(mList.get(0).getVipPrice() + "");
            jgVipId = mList.get(0).getVipId() + "";
        } else {
            showToast("没有查询到可购买的VIP信息");
        }
        mVipAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckVipReseult(VipInfo vipInfo) {
        // Caches the VIP flag and expiry date in shared preferences. It then takes tcId and the
        // price from the returned plan and replaces the list with a single selected entry under a
        // fixed 12-month label.
        int vip = vipInfo.getVip();
        //保存用户状态，可查看详情
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus", vip);
        SharedPrefsManager.getInstance().putStringIn("teldaNo", "vipEnd", vipInfo.getYxqdate() + "");
        VipInfo.VipobjectBean vipobject = vipInfo.getVipobject();
        tcId = vipobject.getTcId();
        // The price is kept as text so it can be shown here and parsed back into a double for the
        // list entry.
        String price = vipobject.getTcPrice() + "";
        mTvPrice.setText("" + price);
        String yxqdate = vipInfo.getYxqdate();
        // The expiry text changes only when a non-empty date comes back.
        if (!TextUtils.isEmpty(yxqdate)) {
            String formattedEnd = DateUtils.formatDateString(yxqdate);
            mTvVipEnd.setText("(有效日期截止至" + formattedEnd + ")");
        }
        FilterManager.getInstance().init(this);
        FilterManager.FilterOptions filterOptions = new FilterManager.FilterOptions();
        filterOptions.tags = new TreeSet<>();
        filterOptions.enabled = true;
        // A vip value of 0 gives the ID tag and any other value gives VIP; both branches use the
        // user id as userKey.
        if (vip == 0) {
            filterOptions.tags.add("ID");
            filterOptions.userKey = "" + userId;
        } else {
            filterOptions.tags.add("VIP");
            filterOptions.userKey = "" + userId;
        }

        FilterManager.getInstance().apply(this, 2, filterOptions);
        //添加默认类型
        VipListBean vipListBean = new VipListBean();

        vipListBean.setSelect(true);
        vipListBean.setVipName("12个月");
        vipListBean.setVipPrice(Double.parseDouble(price));

        mList.clear();
        mList.add(vipListBean);
        mVipAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWxResult(WxVipBean wxVipBean) {
        // Builds a WeChat PayReq from the server's order message and sends it through the API
        // created in initView. This only sends the request; wxResult handles any later
        // MessageEvents.
        WxVipBean.OrdermessageBean ordermessage = wxVipBean.getOrdermessage();

        String prepayid = ordermessage.getPrepayid();
        String noncestr = ordermessage.getNoncestr();
        String timestamp = ordermessage.getTimestamp();
        String sign = ordermessage.getSign();
        String partnerid = ordermessage.getPartnerid();

        req = new PayReq();
        req.appId = WeChatConfig.appId;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        // The fixed package value that the WeChat app payment request carries.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }

    @Override
    public void showAliPay(String res) {
        try {
            // Expects JSON with an "orderinfo" string. A parse error or a missing key is only
            // printed, and no payment starts.
            JSONObject jsonObject = new JSONObject(res);
            String orderInfo = jsonObject.getString("orderinfo");
            aliPay(orderInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJgOrderInfo(JgVipOrder order) {
        // Picks the endpoint by isAlipay and stores the order code in orderId, then asks the
        // presenter for payment data. For WeChat it does this only when WeChat is installed; a
        // null order starts nothing and leaves orderId unchanged.
        String url = "";
        if (isAlipay) {
            //支付宝支付
            url = "http://pay.example/studyApp/ali.pay/vip.insertuserbuylearning.action";
        } else {
            //微信支付
            CommonUtils.isAlipayInstalled(this);
            url = "http://pay.example/studyApp/wx.pay/vip.wxPay_learning.action";
        }
        if (order != null) {
            orderId = order.getOrderCode();
            if (isAlipay) {
                showLoadingView();
                mPresenter.buyJgVip(url, jgUserId, orderId);
            } else {
                if (CommonUtils.isWeChatInstalled(this)) {
                    showLoadingView();
                    mPresenter.buyJgVip(url, jgUserId, orderId);
                } else {
                    showToast("该手机未安装微信客户端，请安装后重试");
                }
            }
        }
    }

    @Override
    public void showBuyJgVipData(String pullXml) {
        // The response format is chosen by the current isAlipay, the same flag that picked the
        // endpoint in showJgOrderInfo. Alipay expects JSON with orderinfo, and WeChat expects JSON
        // that maps to WxPayBean.
        if (isAlipay) {
            try {
                JSONObject jsonObject = new JSONObject(pullXml);
                String orderInfo = jsonObject.getString("orderinfo");
                aliPay(orderInfo);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            WxPayBean wxPayBean = GsonUtils.getGson().fromJson(pullXml, WxPayBean.class);
            // wxPay returns without doing anything if the parsed bean or its order message is
            // null.
            wxPay(wxPayBean);

        }
    }

    @Override
    public void showAliPayResult(String res) {
        //支付宝支付成功
        showToast("购买成功");
        // Posts a type 7 event before closing; wxResult in this activity ignores type 7.
        EventBus.getDefault().post(new MessageEvent(7, ""));
        finish();
    }

    @Override
    public void showJgVipStatus(BuyVipBean buyVipBean) {
        // The phone row shows the cached mobile number. The expiry row appears only when the state
        // is "1", and type 1 prefixes the returned info with "VIP".
        phone.setText(SharedPrefsManager.getInstance().getStringIn("teldaNo", "mobile", ""));
        if ("1".equals(buyVipBean.getState())) {
            ll_vip.setVisibility(View.VISIBLE);
            if (type == 1) {
                mTvVipEnd.setText("VIP" + buyVipBean.getInfo());
            } else {
                mTvVipEnd.setText("");
            }
        } else {
            ll_vip.setVisibility(View.GONE);
        }
    }

    /**
     * 改变支付方式
     */
    public void changedImag() {
        // Exactly one of the two icons shows the selected drawable, matching isAlipay.
        if (isAlipay) {
            mIvAlipay.setImageResource(R.drawable.select);
            mIvWechat.setImageResource(R.drawable.weixuanz);
        } else {
            mIvAlipay.setImageResource(R.drawable.weixuanz);
            mIvWechat.setImageResource(R.drawable.select);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the plans or the VIP status each time the activity resumes, so type 1 calls
        // loadVipList from both initData and here.
        if (type == 1) {
            mPresenter.loadVipList();
        } else {
            mPresenter.checkVip(userId);
        }
    }

    /**
     * 支付宝支付流程
     */
    private void aliPay(final String res) {
        // payV2 blocks, so it runs on a new thread, and its result map goes to mHandler under
        // SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(BuyVipActivity.this);
                Map<String, String> result = alipay.payV2(res, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 调用微信支付方法
     */
    private void wxPay(WxPayBean bean) {

        if (bean == null || bean.getOrdermessage() == null) {
            return;
        }
        WxPayBean.OrdermessageBean ordermessage = bean.getOrdermessage();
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
    protected void onDestroy() {
        // Unregisters only if registered, so the call is skipped when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxResult(MessageEvent event) {
        // Type 5 shows a success toast and closes, type 6 shows a failure toast and stays open,
        // and any other type is ignored.
        switch (event.getType()) {
            case 5:
                showToast("支付成功");
                finish();
                break;
            case 6:
                showToast("支付失败");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }


}
