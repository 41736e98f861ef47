/*
 * Hosts the my-orders screen: a title bar, a TabLayout and a NoScallViewPager showing two
 * OrderFragment pages, pending payment and completed. initView sets the title and tab labels
 * first, so titles exists before initData passes it to MyPagerAdapter along with the two
 * fragments. Each fragment gets a type argument of 1 or 2, which decides which orders it requests.
 * The activity listens to page changes to track the selected type, and the back area in the title
 * bar closes it.
 */
package com.teldano.app.ui.home.education.my.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.home.education.my.order.fragment.OrderFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：
 * 根据type  区分数据展现
 * 待支付	取消订单、去支付（点击详情跳转购买课程的详情）
 * 交易成功
 */
public class MyOrderActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;
    private MyPagerAdapter mAdapter2;
    private List<MVPBaseFragment> mFragments;
    private List<String> titles;


    /**
     * Tab type of the selected page: 1 for the first tab and 2 for the second, matching the type
     * argument given to that page's fragment.
     */
    private int type = 1;

    @Override
    protected void initView() {
        mTvTitleTitle.setText("我的订单");
        titles = new ArrayList<>();
        titles.add("待支付");
        titles.add("交易成功");
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        OrderFragment orderFragment2 = new OrderFragment();
        bundle2.putInt("type", 2);
        orderFragment2.setArguments(bundle2);

        mFragments = new ArrayList<>();
        mFragments.add(orderFragment);
        mFragments.add(orderFragment2);

        mAdapter2 = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter2);
        // The tabs are linked after the adapter is set, so TabLayout builds one tab per page,
        // labelled from titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }


    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                type = 1;
                mViewPager.setCurrentItem(0, false);
                break;
            case 1:
                type = 2;
                mViewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
