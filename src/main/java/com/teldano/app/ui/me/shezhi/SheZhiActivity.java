package com.teldano.app.ui.me.shezhi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 设置：显示当前版本；已登录时可退出登录
 */
public class SheZhiActivity extends MVPBaseActivity {

    private TextView mTvVersion;
    private TextView mTvLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_she_zhi;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_title)).setText("设置");
        mTvVersion = findViewById(R.id.tv_version);
        mTvLogout = findViewById(R.id.tv_logout);
        findViewById(R.id.ll_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Settings open without a login too (WodeFragment lets this entry through with id 0);
        // then there is nothing to log out of.
        int id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        mTvLogout.setVisibility(id != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 退出登录：与WodeFragment处理「用户不存在」相同，清空用户数据，保留times=1、id=0
     */
    private void logout() {
        SharedPrefsManager.getInstance().clearAll();
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "times", 1);
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "id", 0);
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "vipStatus", 2);
        showToast("已退出登录");
        finish();
    }
}
