/*
 * Hosts a two-tab pager for buying meal packages and viewing purchase records, and moves to the
 * records tab when a payment result arrives. initView builds parallel title and fragment lists,
 * gives the purchase fragment a kinds argument of 1, and hands both lists to MyPagerAdapter.
 * TabLayout then mirrors the adapter's pages. The activity registers with EventBus in initView and
 * unregisters in onDestroy, and it receives MessageEvent on the main thread.
 */
package com.teldano.app.ui.me.meal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.me.meal.record.MealRecordFragment;
import com.teldano.app.ui.vip.meal.fragment.BuyMealFragment;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的套餐
 */
public class MyMealActivity extends MVPBaseActivity {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;
    private MyPagerAdapter mMyPagerAdapter;
    private List<String> titles;
    private List<MVPBaseFragment> mFragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meal;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The isRegistered check in onDestroy keeps unregister from running for an instance that
        // never got this far.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText("简历套餐");
        titles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // Titles and fragments are matched by index, so index 1 is the purchase record page that
        // the payment handler below selects.
        titles.add("我要购买");
        titles.add("购买记录");

        BuyMealFragment buyMealFragment = new BuyMealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kinds", 1);
        buyMealFragment.setArguments(bundle);
        mFragmentList.add(buyMealFragment);
        mFragmentList.add(new MealRecordFragment());
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mMyPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxResult(MessageEvent event) {
        // Type 5 shows a success toast and jumps to the records tab, type 6 only shows a failure
        // toast, and type 21 jumps without a toast. Any other type is ignored.
        switch (event.getType()) {
            case 6:
                showToast("支付失败");
                break;
            case 5:
                showToast("支付成功");
                mViewPager.setCurrentItem(1);
                break;
            case 21:
                mViewPager.setCurrentItem(1);
                break;
        }

    }

}
