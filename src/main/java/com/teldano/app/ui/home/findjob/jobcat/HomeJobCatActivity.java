/*
 * Shows a two-column job category picker. The left column holds categories loaded with the fixed
 * id "15", and the right column holds the children of whichever left entry is selected. Loading
 * the left column selects its first entry and requests that entry's children, so the right column
 * fills without a tap. Both loads go through HomeJobCatPresenter.loadJobCats, whose type argument
 * (0 or 1) decides which show method gets the reply. Tapping a right entry sends its id and
 * type_name back with result code 100 and closes the screen.
 */
package com.teldano.app.ui.home.findjob.jobcat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.HomeJobCatAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.HomeJobCatBean;

import java.util.ArrayList;
import java.util.List;

public class HomeJobCatActivity extends MVPBaseActivity<HomeJobCatContract.HomeJobCatView, HomeJobCatPresenter> implements BaseQuickAdapter.OnItemClickListener, HomeJobCatContract.HomeJobCatView {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;


    private HomeJobCatAdapter mLeftAdapter;
    /**
     * Each adapter is built over its list object, so the lists are filled and cleared in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<HomeJobCatBean.ZwlxBean> mLeftData;
    private HomeJobCatAdapter mRightAdapter;
    private List<HomeJobCatBean.ZwlxBean> mRightData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_job_cat;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("职位类别");
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mLeftData = new ArrayList<>();
        mLeftAdapter = new HomeJobCatAdapter(R.layout.item_home_job_cat_left_cat, mLeftData);
        mRvLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(this);

        mRightData = new ArrayList<>();
        // Both columns use the same adapter class and the same item layout.
        mRightAdapter = new HomeJobCatAdapter(R.layout.item_home_job_cat_left_cat, mRightData);
        mRvRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped child is marked selected and redrawn before the result is sent and
                // the screen finishes.
                mRightData.get(i).setSelect(true);
                mRightAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                int id = mRightData.get(i).getId();
                String type_name = mRightData.get(i).getType_name();
                intent.putExtra("id",id);
                intent.putExtra("type_name",type_name);
                // The caller reads the int extra "id" and the string extra "type_name".
                // FindTalentActivity handles this reply under its request code 100.
                setResult(100,intent);
                finish();
            }
        });
        // Type 0 routes the reply to showLeftData, which then starts the first right-column load.
        mPresenter.loadJobCats("15", 0);
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLeftData(List<HomeJobCatBean.ZwlxBean> data) {
        // The reply is appended, not swapped in, so the left column grows on each type-0 reply.
        // Only initData issues one.
        mLeftData.addAll(data);
        if (mLeftData != null) {
            if (mLeftData.size() > 0) {
                // When the reply is non-empty, entry 0 is selected and its children are requested
                // with type 1. An empty reply leaves both columns empty and sends no second
                // request.
                mLeftData.get(0).setSelect(true);
                mPresenter.loadJobCats(mLeftData.get(0).getId() + "", 1);
            }
        }
        mLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRightData(List<HomeJobCatBean.ZwlxBean> data) {
        // The right column is replaced each time a left entry is chosen, so children from the
        // previous selection do not remain.
        mRightData.clear();
        mRightData.addAll(data);
        mRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exactly one left entry ends up selected. For example, tapping position 2 in a list of 4
        // clears entries 0, 1 and 3 and sets entry 2.
        for (int j = 0; j < mLeftData.size(); j++) {
            if (j == position) {
                mLeftData.get(position).setSelect(true);
            } else {
                mLeftData.get(j).setSelect(false);
            }
        }
        mLeftAdapter.notifyDataSetChanged();
        // Children are requested by the tapped entry's id, turned into a string. The reply
        // replaces the right column through showRightData.
        mPresenter.loadJobCats(mLeftData.get(position).getId() + "", 1);
    }
}
