/*
 * Hosts the app's four main tabs in a pager tied to a TabLayout, and shows pushed messages as
 * toasts while it is alive. initView builds the pages and registers a local receiver, onDestroy
 * unregisters it, and onResume and onPause keep the static isForeground flag in step with whether
 * this screen is in front.
 */
package com.teldano.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;

import com.teldano.app.R;
import com.teldano.app.adapter.MyPagerAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.fabu.FaBuFragment;
import com.teldano.app.ui.home.HomeFragment;
import com.teldano.app.ui.me.WodeFragment;
import com.teldano.app.ui.message.MessageFragment;
import com.teldano.app.utils.view.NoScallViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面：首页、发布、消息、我的 四个标签页
 */
public class MainActivity extends MVPBaseActivity {

    //极光推送的自定义消息只在本界面处于前台时转发过来
    public static boolean isForeground = false;
    /**
     * Matching is on this exact text, so a sender must use the same action and put the text to
     * show in the "message" extra.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    private NoScallViewPager mViewPager;
    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach it, and they arrive on the main thread, where showToast can run.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showToast(intent.getStringExtra("message"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.main_viewpager);
        TabLayout tabLayout = findViewById(R.id.main_tab);
        List<MVPBaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FaBuFragment());
        fragments.add(new MessageFragment());
        fragments.add(new WodeFragment());
        // A limit equal to the page count (4) keeps every tab's fragment once it is created, so
        // switching tabs never rebuilds one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("首页", "发布", "消息", "我的")));
        tabLayout.setupWithViewPager(mViewPager);
        // Paired with the unregister in onDestroy; without that, the receiver would keep this
        // activity reachable after it closes.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
