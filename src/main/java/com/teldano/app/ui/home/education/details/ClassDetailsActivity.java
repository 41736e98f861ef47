/*
 * Shows one course's detail page: a header with title, lecturer, learner count, courseware type, a
 * cover image and a blurred copy of it, above three tabbed fragments that each receive the course
 * id. Setup reads the stored user id and asks the presenter for the course, whose reply fills the
 * header and favourite icon through showBookData. EventBus messages, subscribed in initData and
 * dropped in onDestroy, update the price bar and courseware type or trigger a reload. The
 * favourite icon picks the presenter's collect or cancel call from collectState, which showResut
 * and showBookData keep in step with server replies.
 */
package com.teldano.app.ui.home.education.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.education.BookOne;
import com.teldano.app.ui.home.education.details.comments.CommentsClassFragment;
import com.teldano.app.ui.home.education.details.directory.DirectoryFragment;
import com.teldano.app.ui.home.education.details.introduce.IntroduceClassFragment;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.BlurTransformation;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDetailsActivity extends MVPBaseActivity<ClassDetailsContract.ClassDetailsView, ClassDetailsPresenter> implements ViewPager.OnPageChangeListener, ClassDetailsContract.ClassDetailsView {

    @BindView(R.id.image_shouCang)
    ImageView mImageShouCang;
    @BindView(R.id.typeImage)
    ImageView mTypeImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_study)
    TextView mTvStudy;
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.buy)
    TextView mBuy;
    @BindView(R.id.rlLayout)
    LinearLayout mRlLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.belowViewPager)
    NoScallViewPager mNoScallViewPager;
    @BindView(R.id.videoType)
    TextView mVideoType;

    private MyPagerAdapter mPagerAdapter;

    /**
     * Purchase type from the launching bundle key "gm", later replaced by event type 10;
     * showBuyBtn treats 0 as not bought and 1 or 2 as bought. It stays -1 only when no bundle is
     * given, since a bundle without the key yields 0 from getInt.
     */
    private int purchaseState = -1;

    /**
     * Overwritten by the old number of a type 10 event; any value other than 0 makes showBuyBtn
     * show the free text.
     */
    private int isFree = 0;//1表示免费，0表示不免费
    private List<String> titles;
    private List<MVPBaseFragment> mFragmentList;
    /**
     * Course id from the launching bundle; it goes into every tab fragment's arguments and every
     * presenter request.
     */
    private int id;

    private int position = 0;

    private String userId;
    /**
     * Courseware type set by event type 15; showBookData labels "2" as audio and anything else,
     * including this default "1", as video.
     */
    private String fileType = "1";
    private String imagePath;
    /**
     * Set true once showBuyBtn has run and never reset; until then onPageSelected leaves the price
     * bar alone except on the comments tab.
     */
    private boolean isGetData = false;
    private int collectState = 0;//(0代表未收藏，1代表已收藏)

    @Override
    protected void initParms(Bundle bundle) {
        super.initParms(bundle);
        // Without a bundle, id stays 0 and purchaseState stays -1.
        if (null != bundle) {
            id = bundle.getInt("id");//传入的id
            purchaseState = bundle.getInt("gm");//购买的类型
        }
    }

    @Override
    protected void initView() {
       // Makes the status bar translucent so the header can extend beneath it.
       getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Falls back to an empty string when no user id is stored; that value is still sent with
        // every presenter request.
        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        titles = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // The titles read catalogue, details and comments; their order must match the fragments
        // added below, since onPageSelected treats index 2 as the comments tab.
        titles.add("目录");
        titles.add("详情");
        titles.add("评论");
        // One bundle holding only the course id is shared by all three fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        DirectoryFragment directoryFragment = new DirectoryFragment();
        directoryFragment.setArguments(bundle);
        mFragmentList.add(directoryFragment);

        IntroduceClassFragment introduceFragment = new IntroduceClassFragment();
        introduceFragment.setArguments(bundle);
        mFragmentList.add(introduceFragment);
        CommentsClassFragment commentsFragment = new CommentsClassFragment();
        commentsFragment.setArguments(bundle);
        mFragmentList.add(commentsFragment);
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, titles);
        mNoScallViewPager.setAdapter(mPagerAdapter);
        // Tabs follow the pager's pages, so a tab index equals its fragment index.
        mTabLayout.setupWithViewPager(mNoScallViewPager);
        mNoScallViewPager.addOnPageChangeListener(this);
        // Loading starts once the pager is wired and id is known; the reply arrives in
        // showBookData.
        mPresenter.loadBookData(id,userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Subscribes so updateEventBus receives posted MessageEvents; onDestroy removes the
        // subscription.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles the back area and the buy button; the favourite image's taps go to the no-argument
     * overload further down.
     */
    @OnClick({R.id.backLin, R.id.buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLin:
                finish();
                break;
            case R.id.buy:
                // When CommonUtils.isFastDoubleClick reports true the tap is dropped, so a quick
                // double tap does not open the purchase screen twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(BuyVipActivity.class, bundle);
                }
                break;
        }
    }


    /**
     * 改变购买状态
     *
     * @param money
     */
    private void showBuyBtn(String money) {
        // Marking data as received lets onPageSelected start managing the price bar on non-comment
        // tabs.
        isGetData = true;
        // Both branches hide the price bar, so it ends up hidden whatever purchaseState is.
        if (purchaseState == 0) {
            mRlLayout.setVisibility(View.GONE);
        } else {
            mRlLayout.setVisibility(View.GONE);
        }
        // Example: isFree 0, purchaseState 0 and money "99" give "¥99" with a visible open-VIP
        // button; purchaseState 1 or 2 appends the bought text and hides the button; any other
        // purchaseState, including -1, leaves price and button unchanged.
        if (isFree == 0) {
            switch (purchaseState) {
                case 0:
                    mPrice.setText("¥" + money);
                    mBuy.setText("开通VIP");
                    mBuy.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mPrice.setText("¥" + money + "    已购买");
                    mBuy.setVisibility(View.GONE);
                    mBuy.setText("开始学习");
                    break;
                case 2:
                    mPrice.setText("¥" + money + "    已购买");
                    mBuy.setVisibility(View.GONE);
                    mBuy.setText("开始学习");
                    break;
            }
        } else {
            // A free course shows the free text and hides the button regardless of purchaseState.
            mPrice.setText("免费");
            mBuy.setText("开始学习");
            mBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Remembers the selected index; index 2 is the comments tab given the fragment order in
        // initView.
        this.position = position;
        if (position == 2) {//评论的时候，隐藏购买栏
            mRlLayout.setVisibility(View.GONE);
        } else {
            // Before data arrives the bar keeps its current visibility; afterwards both branches
            // hide it on these tabs as well.
            if (isGetData == true) {
                if (purchaseState == 0) {
                    mRlLayout.setVisibility(View.GONE);
                } else {
                    mRlLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventBus(MessageEvent event) {
        switch (event.getType()) {
            // Type 10 carries the purchase state in nextNum, the free flag in oldNum and the price
            // text in message.
            case 10:
                //更新购买按钮
                purchaseState = event.getNextNum();
                isFree = event.getOldNum();
                showBuyBtn(event.getMessage());
                break;
            // Type 15 carries the new courseware type; the reload redraws the type label with it,
            // since showBookData reads fileType.
            case 15:
                fileType = event.getMessage();
                mPresenter.loadBookData(id,userId);
                break;
            // Type 16 only reloads, refreshing header and favourite state; other types are
            // ignored.
            case 16:
                mPresenter.loadBookData(id,userId);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showResut(String result) {
        // Only the exact add-success text marks the course as favourite; the cancel reply "取消收藏成功"
        // does not match, so it falls to the else branch and clears the state.
        if ("收藏成功".equals(result)) {
            collectState = 1;
            mImageShouCang.setImageResource(R.drawable.collection);
        } else {
            collectState = 0;
            mImageShouCang.setImageResource(R.drawable.whitexingxing);
        }
    }

    @Override
    public void showBookData(BookOne bookOne) {
        if (null != bookOne) {
            mTitle.setText(bookOne.getCourseName());
            // The image field is appended to a fixed base address; the same path feeds both the
            // cover and the blurred backdrop.
            imagePath = "http://pc-api.example/study/" + bookOne.getImage();
            SpannableString spannableString = new SpannableString("讲师：" + bookOne.getAuthor());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.divider));
            // Indices 0 to 3 cover the three characters of "讲师：", so only the label takes the
            // divider colour, not the author name.
            spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvTeacher.setText(spannableString);
            SpannableString sString = new SpannableString("学习人数：" + bookOne.getStudyCount());
            // The same span object is reused; indices 0 to 5 cover the five-character label
            // "学习人数：".
            sString.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvStudy.setText(sString);
            Glide.with(this).load(imagePath).error(R.drawable.error_img).into(mTypeImage);
            // The backdrop loads the same image through BlurTransformation; a failed load shows
            // error_img.
            Glide.with(this).load(imagePath).error(R.drawable.error_img).apply(RequestOptions.bitmapTransform(new BlurTransformation(this))).into(backgroundImage);
            String string = "2".equals(fileType) ? "课件类型：音频" : "课件类型：视频";
            SpannableString sString2 = new SpannableString(string);
            // Again 0 to 5, matching the five-character "课件类型：" prefix of either label.
            sString2.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mVideoType.setText(sString2);
            // The server's sc value replaces the local favourite state, so the next icon tap
            // chooses collect or cancel correctly.
            collectState = bookOne.getSc();
            if (collectState == 1) {
                mImageShouCang.setImageResource(R.drawable.collection);
            } else {
                mImageShouCang.setImageResource(R.drawable.whitexingxing);
            }
        }
    }

    @OnClick(R.id.image_shouCang)
    public void onViewClicked() {
        // Any collectState other than 0 sends a cancel; the icon only changes when the server
        // reply reaches showResut.
        if (collectState == 0) {
            //表示未收藏，那就收藏
            mPresenter.collect(id,userId);
        } else {
            //已收藏，那就取消
            mPresenter.cancelCollect(id,userId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, so the subscriber is removed before the activity is
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
