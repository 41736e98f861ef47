/*
 * Drives a five-tab screen in which a bottom radio group chooses which of five fragments the pager
 * shows, and the title text changes to match. initData collects the tab buttons, scales their
 * icons and builds the fragment list. The pager positions hard-coded in onCheckedChanged assume
 * that list order. initView wires the radio group to this activity, so each tab tap goes through
 * onCheckedChanged, which switches pages without animation. The back control in the title bar
 * finishes the activity.
 */
package com.teldano.app.ui.anntube;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.anntube.check.AnnCheckFragment;
import com.teldano.app.ui.anntube.info.AnnInfoFragment;
import com.teldano.app.ui.anntube.manager.AnnManagerFragment;
import com.teldano.app.ui.anntube.score.AnnScoreFragment;
import com.teldano.app.ui.anntube.signin.AnnSiginFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

public class AnnTubeActivity extends MVPBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.viewPager)
    NoScallViewPager mViewPager;

    @BindView(R.id.rb_management)
    RadioButton mRbManagement;
    @BindView(R.id.rb_sign_up)
    RadioButton mRbSignUp;
    @BindView(R.id.rb_check)
    RadioButton mRbCheck;
    @BindView(R.id.rb_score)
    RadioButton mRbScore;
    @BindView(R.id.rb_info)
    RadioButton mRbInfo;
    @BindView(R.id.main_bottom_tab_rg)
    RadioGroup mMainBottomTabRg;


    /**
     * Order fixes the pager positions: 0 manager, 1 sign-in, 2 check, 3 score, 4 info.
     * onCheckedChanged hard-codes these indices, so reordering this list means changing those
     * cases too.
     */
    private List<MVPBaseFragment> mFragmentList;
    private MyPagerAdapter mMyPagerAdapter;
    private List<RadioButton> mButtonList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ann_tube;
    }

    @Override
    protected void initView() {
        // The starting title matches the management tab, which is pager position 0, the page a
        // ViewPager shows first.
        mTvTitleTitle.setText("人员管理");
        mMainBottomTabRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mButtonList = new ArrayList<>();
        mButtonList.add(mRbManagement);
        mButtonList.add(mRbSignUp);
        mButtonList.add(mRbCheck);
        mButtonList.add(mRbScore);
        mButtonList.add(mRbInfo);

        // Shrink each tab's top icon to three quarters of its size
        for (RadioButton radioButton : mButtonList) {
            // Index 1 of getCompoundDrawables is the top drawable. Each button must have one in
            // the layout, because it is read without a null check. Passing null for the other
            // sides clears any left, right or bottom drawable.
            Drawable[] drawableRight = radioButton.getCompoundDrawables();
            // Multiplying before dividing keeps integer precision: a 50 by 50 icon becomes 150/4 =
            // 37 by 37. setCompoundDrawables uses these bounds as set, which is why they are
            // applied first.
            Rect r = new Rect(0, 0, drawableRight[1].getMinimumWidth() * 3 / 4, drawableRight[1].getMinimumHeight() * 3 / 4);
            drawableRight[1].setBounds(r);
            radioButton.setCompoundDrawables(null, drawableRight[1], null, null);
        }

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new AnnManagerFragment());
        mFragmentList.add(new AnnSiginFragment());
        mFragmentList.add(new AnnCheckFragment());
        mFragmentList.add(new AnnScoreFragment());
        mFragmentList.add(new AnnInfoFragment());
        // The adapter gets the fragment manager and the list, so the pager hosts the five
        // fragments at the positions listed above.
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMyPagerAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets the title, jumps the pager to that tab's position with smooth scrolling
        // off, and checks the button. Unknown ids fall through to the default and are ignored.
        switch (checkedId) {
            case R.id.rb_check:
                mTvTitleTitle.setText("待审核信息");
                mViewPager.setCurrentItem(2, false);
                mRbCheck.setChecked(true);
                break;
            case R.id.rb_info:
                mTvTitleTitle.setText("基本信息");
                mViewPager.setCurrentItem(4, false);
                mRbInfo.setChecked(true);


                break;
            case R.id.rb_management:
                mTvTitleTitle.setText("人员管理");
                mViewPager.setCurrentItem(0, false);
                mRbManagement.setChecked(true);
                break;
            case R.id.rb_score:
                mTvTitleTitle.setText("成绩查询");
                mViewPager.setCurrentItem(3, false);
                mRbScore.setChecked(true);
                break;
            case R.id.rb_sign_up:
                mTvTitleTitle.setText("培训报名");
                mViewPager.setCurrentItem(1, false);
                mRbSignUp.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * The generated binding attaches this to the title bar's back control through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_title_back})
    public void clickView() {
        finish();
    }


}
