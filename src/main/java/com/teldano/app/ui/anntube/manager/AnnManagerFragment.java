/*
 * Shows a two-tab screen in a pager whose tabs are linked to a TabLayout: one tab holds the
 * personnel list fragment and the other the personnel add fragment. initView fills the tab titles,
 * and initData creates the child fragments and the adapter. The titles must therefore exist before
 * initData builds the adapter.
 */
package com.teldano.app.ui.anntube.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.anntube.manager.add.PersonnelAddFragment;
import com.teldano.app.ui.anntube.manager.list.PersonnelListFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员管理
 */
public class AnnManagerFragment extends MVPBaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;
    /**
     * Tab titles, added in the same order as the fragments in mFragmentList so each title sits at
     * the index of its page.
     */
    private List<String> titles;
    private List<MVPBaseFragment> mFragmentList;
    private MyPagerAdapter mMyPagerAdapter;


    @Override
    protected void initView() {
        titles = new ArrayList<>();
        titles.add("人员列表");
        titles.add("添加人员");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new PersonnelListFragment());
        mFragmentList.add(new PersonnelAddFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),mFragmentList, titles);
        mViewPager.setAdapter(mMyPagerAdapter);
        // Linking after setAdapter lets the tab layout create its tabs from the adapter's pages
        // and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ann_manager;
    }

    @Override
    public void loadData() {

    }
}
