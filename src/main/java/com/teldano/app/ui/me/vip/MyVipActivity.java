/*
 * Hosts a two-tab VIP screen: a purchase page (a BuyVipFragment given type 1) and a
 * purchase-record page, swiped in a NoScallViewPager and labelled by a TabLayout. initView builds
 * the pages and registers the activity with EventBus. A MessageEvent posted afterwards can switch
 * to the record tab or show a toast, until onDestroy unregisters the activity.
 */
package com.teldano.app.ui.me.vip;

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
import com.teldano.app.ui.me.vip.record.VipRecordFragment;
import com.teldano.app.ui.vip.BuyVipFragment;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVipActivity extends MVPBaseActivity {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;

    private List<String> titles;
    private List<MVPBaseFragment> mFragmentList;
    private MyPagerAdapter mMyPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_layout;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("我的VIP");

        // Titles and fragments are parallel lists: index 0 is the purchase page and index 1 the
        // record page, which the event handler relies on when it selects tab 1.
        titles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        titles.add("我要购买");
        titles.add("购买记录");

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        BuyVipFragment buyVipFragment = new BuyVipFragment();
        buyVipFragment.setArguments(bundle);


        mFragmentList.add(buyVipFragment);
        mFragmentList.add(new VipRecordFragment());

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mMyPagerAdapter);
        // TabLayout takes its labels from the adapter's page titles, so the adapter has to be set
        // before this call.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxResult(MessageEvent event) {
        // Type 8 shows a success toast and moves to the record page, 7 moves there without a
        // toast, and 6 only shows a failure toast; any other type is ignored.
        switch (event.getType()) {
            case 8:
                showToast("支付成功");
                mViewPager.setCurrentItem(1);
                break;
            case 7:
                mViewPager.setCurrentItem(1);
                break;
            case 6:
                showToast("支付失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The check skips unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
