/*
 * Hosts the forum list screen. It sets the title and places one InteractiveFragment into
 * R.id.fragment_layout. It also handles the two header taps: back closes the screen, and the right
 * image opens either login or the posting screen, depending on the stored user id.
 */
package com.teldano.app.ui.home.communication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.ui.home.communication.add.AddInteractiveActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.SharedPrefsManager;

/**
 * 描   述：互动交流
 */
public class InteractiveActivity extends MVPBaseActivity {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    private int id;

    @Override
    protected void initView() {
        mTvTitleTitle.setText("互动交流");
        // A stored id of 0, which is the default when none is saved, is treated as not logged in.
        id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        InteractiveFragment interactiveFragment = new InteractiveFragment();
        // The transaction is committed without addToBackStack, so pressing Back leaves the
        // activity rather than removing the fragment.
        ft.add(R.id.fragment_layout, interactiveFragment);
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interactive;
    }

    @OnClick({R.id.ll_title_back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.right_img:
                // Not logged in: go to login first
                id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
                if (id == 0) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(AddInteractiveActivity.class);
                }
                break;
        }
    }
}
