/*
 * Hosts the favorites screen, made of a title, a tab layout and a pager holding a single
 * VideoCourseFragment that loads its own data. initData builds the fragment list and pager adapter
 * and registers this activity as the page listener. onPageSelected jumps to the selected page
 * without animation for positions 0 and 1. The back header item finishes the activity.
 */
package com.teldano.app.ui.home.education.my.collection;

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
import com.teldano.app.ui.home.education.my.collection.fragment.VideoCourseFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyShouCangActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shou_cang;
    }

    @Override
    protected void initView() {
        // Sets the screen title; titles starts out as an empty list.
        mTvTitleTitle.setText("我的收藏");
        titles = new ArrayList<>();
    }

    private List<String> titles;
    /**
     * The order of this list is the pager's page order, and position 0 is the video course
     * fragment.
     */
    private List<MVPBaseFragment> mFragments;
    private MyPagerAdapter mAdapter2;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(new VideoCourseFragment());
        mAdapter2 = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter2);
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 switch with smoothScroll false, and any other position is ignored.
        switch (position) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
