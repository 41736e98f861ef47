/*
 * Hosts a BuyMealFragment under a titled bar and closes itself on EventBus messages. initData puts
 * the fragment into the container, initView registers for events, and onDestroy unregisters.
 */
package com.teldano.app.ui.vip.meal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.ui.vip.meal.fragment.BuyMealFragment;
import com.teldano.app.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyMealActivity extends MVPBaseActivity {


    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_meal;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment BuyVipFragment = new BuyMealFragment();
        // replace removes whatever fragment the container already holds; commit schedules the
        // change rather than applying it at once.
        fragmentTransaction.replace(R.id.container, BuyVipFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initView() {
        // Must pair with the guarded unregister in onDestroy, or the bus keeps referencing the
        // destroyed activity.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText("购买套餐");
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
     * Delivered on the main thread, so finish and showToast run on the UI thread. Type 5 just
     * closes, type 6 shows a toast before closing, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(MessageEvent messageEvent) { //处理eventbus
        switch (messageEvent.getType()) {
            case 5:
                finish();
                break;
            case 6:
                showToast("支付失败");
                finish();
                break;
        }
    }
}
