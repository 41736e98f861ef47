/*
 * Hosts a three-tab pager of the user's own posts, under a title bar whose back area closes the
 * screen and whose pencil icon opens ResumeActivity. initData builds the fragment list and the
 * tab-title list in the same order and hands both to MyPagerAdapter. It then links the TabLayout
 * to the pager and registers the activity as page listener. onPageSelected shows or hides the
 * pencil icon for the chosen tab, so it depends on the tab order set in initData.
 */
package com.teldano.app.ui.me.fabu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.fabu.job.ResumeActivity;
import com.teldano.app.ui.me.fabu.interactive.CommunicationFragment;
import com.teldano.app.ui.me.fabu.job.JobFragment;
import com.teldano.app.ui.me.fabu.rencai.RenCaiFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends MVPBaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Fragments and titles are matched by index, so an entry added to one list needs its partner
     * at the same position in the other.
     */
    private List<MVPBaseFragment> mFragmentList;
    private List<String> titles;
    private MyPagerAdapter mMyPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("我的发布");
        // Only the drawable is set here; the icon's visibility is changed later, in
        // onPageSelected.
        mRightImg.setImageResource(R.drawable.qianbi);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mFragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("找人才");
        titles.add("找工作");
        titles.add("互动交流");
        mFragmentList.add(new RenCaiFragment());
        mFragmentList.add(new JobFragment());
        mFragmentList.add(new CommunicationFragment());
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragmentList,titles);
        mViewPager.setAdapter(mMyPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.ll_title_back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_img:
                // ResumeActivity is opened without extras.
                openActivity(ResumeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The indices follow the list order in initData: 0 is RenCaiFragment, 1 is JobFragment and
        // 2 is CommunicationFragment; tabs 0 and 2 hide the icon.
        switch (i){
            case 0:
                mRightImg.setVisibility(View.GONE);
                break;
            case 1:
                //找工作
                if (JobFragment.isVisible){
                    mRightImg.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mRightImg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
