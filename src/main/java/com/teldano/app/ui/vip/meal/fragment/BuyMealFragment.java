/*
 * Shows a three-column grid of purchasable packages with a footer for choosing Alipay or WeChat,
 * and starts the chosen payment. The presenter fills mList through showMealListData. Tapping an
 * item records its tcId, the footer rows set type, and the pay button asks the presenter for an
 * order of that type. The presenter answers through showAliPayResult, which runs the Alipay SDK on
 * a worker thread and passes its result to mHandler, or through showWxPayResult, which sends a
 * request through the WeChat API created in initView. The kinds argument read in onAttach decides
 * whether the header row is visible and what a successful Alipay payment does.
 */
package com.teldano.app.ui.vip.meal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.MealAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.MealBean;
import com.teldano.app.bean.WxVipBean;
import com.teldano.app.bean.education.my.PayResult;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.ui.vip.meal.BuyMealContract;
import com.teldano.app.ui.vip.meal.BuyMealPresenter;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买的套餐列表
 */

public class BuyMealFragment extends MVPBaseFragment<BuyMealContract.BuyMealView, BuyMealPresenter>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BuyMealContract.BuyMealView {

    /**
     * Message code that marks an Alipay result posted from the pay thread; handleMessage ignores
     * every other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.civ_img)
    CircleImageView mCivImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.totalLin)
    LinearLayout mLinearLayout;
    @BindView(R.id.allContent)
    LinearLayout allContent;
    /**
     * Backing list shared with mAdapter. Items are changed in place for selection and appended on
     * each load, so the adapter must be notified after every change.
     */
    private List<MealBean> mList;
    private MealAdapter mAdapter;
    private int type = 1;
    /**
     * Id of the selected package. 0 means nothing is chosen yet, and in that state the pay button
     * shows a toast instead of ordering.
     */
    private int tcId = 0;
    /**
     * Read in initView, with 0 as the fallback when no id is stored; the value is sent with every
     * order request.
     */
    private int userId;
    /**
     * Created in initView, so showWxPayResult depends on initView having run first.
     */
    private IWXAPI api;
    private PayReq req;
    private View mFootView;
    private FootViewHolder mFootViewHolder;
    /**
     * Taken from the fragment arguments, 0 when absent. 1 hides the header row. After a successful
     * Alipay payment, 0 closes the activity, and any other value posts an event instead.
     */
    private int kinds = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_meal;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment lifecycle runs onAttach before any view is created, so kinds is set before
        // initData builds the footer.
        Bundle bundle = getArguments();
        if (bundle != null) {
            kinds = bundle.getInt("kinds", 0);
        }
    }

    @Override
    protected void initView() {
        mTvName.setText(SharedPrefsManager.getInstance().getStringIn("teldaNo", "nickname", ""));
        String userIcon = SharedPrefsManager.getInstance().getStringIn("teldaNo", "userIcon", "");
        // If the avatar URL fails to load, the default photo is shown instead.
        Glide.with(this).load(userIcon).error(R.drawable.defaultphoto).into(mCivImg);
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id",0);
        api = WXAPIFactory.createWXAPI(getContext(), WeChatConfig.appId);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new MealAdapter(R.layout.item_meal_layout, mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The footer is inflated without a parent and bound through FootViewHolder, then added to
        // the adapter so it appears after the grid items.
        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.foot_view_layout, null);
        mFootViewHolder = new FootViewHolder(mFootView);
        mAdapter.addFooterView(mFootView);
        mFootViewHolder.mBtnPay.setOnClickListener(this);
        mFootViewHolder.mLlAlipay.setOnClickListener(this);
        mFootViewHolder.mLlWechat.setOnClickListener(this);
        mFootViewHolder.vip.setOnClickListener(this);
        // Only the header row's visibility depends on kinds; the vip link is hidden in both
        // branches.
        if (kinds == 1) {
            mLinearLayout.setVisibility(View.GONE);
            mFootViewHolder.vip.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mFootViewHolder.vip.setVisibility(View.GONE);
        }

        mAdapter.setOnItemClickListener(this);
        // The loading state is shown after the content area is registered and the list request is
        // sent; showMealListData or onReload change it afterwards.
        registereLoadSir(allContent);
        mPresenter.getMealListData();
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip:// 做一个跳转
                openActivity(BuyVipActivity.class);
                break;
            case R.id.ll_wechat:// 点击微信
                // Choosing WeChat sets type to 2 and swaps the check icons; the Alipay case below
                // does the reverse and sets type back to 1.
                type = 2;
                mFootViewHolder.mIvAlipay.setImageResource(R.drawable.weixuanz);
                mFootViewHolder.mIvWechat.setImageResource(R.drawable.select);
                break;
            case R.id.ll_alipay:
                type = 1;
                mFootViewHolder.mIvAlipay.setImageResource(R.drawable.select);
                mFootViewHolder.mIvWechat.setImageResource(R.drawable.weixuanz);
                break;
            case R.id.btn_pay:
                // A package must first be picked in onItemClick. The order then goes to the
                // presenter with the stored userId and tcId, split by the current type.
                if (tcId != 0) {
                    // 去支付，支付方式type=1 支付宝支付，=2 微信支付
                    if (type == 1) {
                        mPresenter.getAliPayOrder(userId, tcId);
                    } else {
                        mPresenter.getWxPayOrder(userId, tcId);
                    }
                } else {
                    showToast("请选择套餐类型");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps a single selection. For example, with three items and position 1 tapped, item 1 is
        // marked and its tcId stored, items 0 and 2 are cleared, and then the whole grid is
        // redrawn.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                tcId = mList.get(position).getTcId();
                mList.get(position).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showMealListData(List<MealBean> datas) {
        // Results are appended, not replaced, so a reload after an earlier success adds the items
        // again. The empty view replaces the success state only when the combined list is still
        // empty.
        mLoadService.showSuccess();
        mList.addAll(datas);
        if (mList.size() == 0) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWxPayResult(WxVipBean bean) { //  调用微信支付的jar包
        // Copies the server-signed order fields into a PayReq for the WeChat SDK. The payment
        // result is not handled in this method.
        WxVipBean.OrdermessageBean data = bean.getOrdermessage();
        String prepayId = data.getPrepayid();
        String nonceStr = data.getNoncestr();
        String timestamp = data.getTimestamp();
        String sign = data.getSign();
        String partnerId = data.getPartnerid();
        req = new PayReq();
        req.appId = WeChatConfig.appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }

    @Override
    public void showAliPayResult(String datas) {// 调用支付宝支付
        try {
            // If the text is not valid JSON or lacks orderinfo, the exception is printed and no
            // payment starts.
            JSONObject jsonObject = new JSONObject(datas);
            final String orderInfo = jsonObject.getString("orderinfo");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    //调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // payV2 blocks until the user finishes the Alipay flow, which is why it runs
                    // on the worker thread. Its result map is then forwarded to mHandler so the UI
                    // reacts on the handler's thread.
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument constructor when the fragment is constructed, so it uses the
     * looper of that thread, normally the main one. This lets handleMessage show toasts and finish
     * the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the SDK result map; only the status is used to decide between success
                    // and failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("购买成功");
                        // A kinds value of 0 closes the host activity. Any other value keeps this
                        // screen open and posts event 21 on EventBus for listeners elsewhere.
                        if (kinds == 0) {
                            getActivity().finish();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(21, ""));
                        }
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onReload(View v) {
        // Retry from the load-status view: shows loading again and requests the list anew without
        // clearing mList.
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.getMealListData();
    }

    /**
     * Holds the footer's payment controls. ButterKnife.bind fills its fields from the inflated
     * footer view in the constructor.
     */
    class FootViewHolder {

        @BindView(R.id.iv_alipay)
        ImageView mIvAlipay;
        @BindView(R.id.ll_alipay)
        LinearLayout mLlAlipay;
        @BindView(R.id.iv_wechat)
        ImageView mIvWechat;
        @BindView(R.id.ll_wechat)
        LinearLayout mLlWechat;
        @BindView(R.id.btn_pay)
        Button mBtnPay;
        @BindView(R.id.vip)
        TextView vip;

        public FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
