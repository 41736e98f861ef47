/*
 * Hosts two message tabs, each a MessageChildFragment that differs only in its type argument, 1 or
 * 2. initView fills the titles before initData builds the pages, so the adapter receives both
 * lists in the same order. setupWithViewPager then builds the tabs from that adapter.
 */
package com.teldano.app.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.message.child.MessageChildFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends MVPBaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;

    private List<String> titles;
    private List<MVPBaseFragment> mFragmentList;
    private MyPagerAdapter mPagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        titles = new ArrayList<>();
        titles.add("今日推荐");
        titles.add("系统消息");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mFragmentList = new ArrayList<>();
        MessageChildFragment recommendFragment = new MessageChildFragment();
        // The child reads type in onAttach, so its arguments must be set before it is attached.
        Bundle arguments = new Bundle();
        arguments.putInt("type", 1);
        recommendFragment.setArguments(arguments);

        MessageChildFragment systemFragment = new MessageChildFragment();
        // A new Bundle is needed here; putting 2 into the first one would give both pages type 2.
        arguments = new Bundle();
        arguments.putInt("type", 2);
        systemFragment.setArguments(arguments);

        mFragmentList.add(recommendFragment);
        mFragmentList.add(systemFragment);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragmentList, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Nothing is loaded here; each child page loads its own data.
     */
    @Override
    public void loadData() {

    }
}
