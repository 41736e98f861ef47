/*
 * Acts as the publish menu: tapping any of three layouts opens a different creation screen. Every
 * tap first checks for a signed-in user id in shared preferences and opens the login screen
 * instead when none is stored. FaBuFragment_ViewBinding wires the taps to onViewClicked.
 */
package com.teldano.app.ui.fabu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.ui.fabu.job.ResumeActivity;
import com.teldano.app.ui.fabu.talent.PublishTalentActivity;
import com.teldano.app.ui.home.communication.add.AddInteractiveActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.SharedPrefsManager;

public class FaBuFragment extends MVPBaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fa_bu;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.lay_fabu_rencai, R.id.lay_fabu_gongzuo,R.id.interchange_activity})
    public void onViewClicked(View view) {

        // An id of 0, which is also the default when the key is missing, is treated as signed out.
        int id = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        if (id==0){
            openActivity(LoginActivity.class);
            return;
        }

        // Reached only with a stored id; a view id outside these three cases opens nothing.
        switch (view.getId()) {
            case R.id.lay_fabu_rencai:
                openActivity(PublishTalentActivity.class);
                break;
            case R.id.lay_fabu_gongzuo:
                openActivity(ResumeActivity.class);
                break;
            case R.id.interchange_activity:
                openActivity(AddInteractiveActivity.class);
                break;
        }
    }
}
