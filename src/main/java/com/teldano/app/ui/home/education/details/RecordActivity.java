/*
 * Shows a fixed empty play-record screen: initView sets the empty message, initData sets the title
 * and the back area closes the activity; no presenter or data source is used.
 */
package com.teldano.app.ui.home.education.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;

public class RecordActivity extends MVPBaseActivity {
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;

    @Override
    protected void initView() {
        mTvEmpty.setText("暂无播放记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record2;

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mTvTitleTitle.setText("播放记录");
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }
}
