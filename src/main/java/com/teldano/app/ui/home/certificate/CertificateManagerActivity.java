/*
 * Shows a two-tab certificate screen. initView sets the title and creates the tab title list, then
 * initData builds two ManagerFragment instances that differ only in their "type" argument (1 and
 * 2). initData gives both lists to MyPagerAdapter and links the TabLayout to the NoScallViewPager.
 * initData adds to the lists that initView creates, so initView must run first. The back row in
 * the title bar finishes the activity.
 */
package com.teldano.app.ui.home.certificate;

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
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

public class CertificateManagerActivity extends MVPBaseActivity {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;

    /**
     * Pager pages, filled in initData; index i is the fragment shown under titls.get(i).
     */
    private List<MVPBaseFragment> mFragments;
    private List<String> titls;
    private MyPagerAdapter mMyPagerAdapter;


    @Override
    protected void initView() {
        mTvTitleTitle.setText("证书管理");
        mFragments = new ArrayList<>();
        titls = new ArrayList<>();
        titls.add("个人证书");
        // Titles are added in the same order as the fragments in initData, so each tab label lines
        // up with its page.
        titls.add("企业证书");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        //个人证书
        ManagerFragment mPersonalFragment = new ManagerFragment();
        Bundle bundle1 = new Bundle();
        // ManagerFragment reads this key in onAttach; 1 selects the first tab's hint, add screen
        // and detail screen.
        bundle1.putInt("type",1);
        mPersonalFragment.setArguments(bundle1);

        //企业证书
        ManagerFragment mCompanyFragment = new ManagerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",2);
        mCompanyFragment.setArguments(bundle2);

        mFragments.add(mPersonalFragment);
        mFragments.add(mCompanyFragment);

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments,titls);
        mViewPager.setAdapter(mMyPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set, as it is on the line above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.ll_title_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_manager;
    }

}
