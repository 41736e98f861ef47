/*
 * Shows a two-column grid of practice categories for one kind and opens the exercise screen for
 * the tapped category. initParms stores kindsId, and initView puts a loading state over the
 * RecyclerView. initData creates mList, gives that same list to the adapter and then requests data
 * from the presenter. The presenter answers through showRandomData, which appends to mList and
 * refreshes the adapter.
 */
package com.teldano.app.ui.home.education.question.random;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.question.RandomTestAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.question.RandomTestBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.question.daily.doexercise.DailyTestActivity;

import java.util.ArrayList;
import java.util.List;

public class RandomTestActivity extends MVPBaseActivity<RandomTestContract.View2,RandomTestPresenter> implements BaseQuickAdapter.OnItemClickListener ,RandomTestContract.View2 {

    /**
     * Shared with mAdapter, so changes here appear in the grid after notifyDataSetChanged.
     */
    private List<RandomTestBean> mList;
    private RandomTestAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    /**
     * Stays 0 when no bundle or no kindsId entry is passed in, and 0 is then sent to the server.
     */
    private int kindsId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_test;
    }


    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            kindsId = parms.getInt("kindsId", 0);
        }

    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("随机练习");
        // The load service wraps the RecyclerView, so loading and empty states replace the grid
        // area.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new RandomTestAdapter(R.layout.item_random_layout, mList);
        // Two columns laid out top to bottom, so six categories fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Must follow adapter creation; clicks then reach onItemClick below.
        mAdapter.setOnItemClickListener(this);

        getData();
    }

    private void getData() {
        mPresenter.loadRandomTests(kindsId);
    }



    @Override
    public void onReload(View view) {
        // Shows the loading state again before requesting the list anew.
        mLoadService.showCallback(LoadingCallback.class);
        getData();
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_title_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The category id is sent under both classifyId and kindsId, with kinds fixed at 2, so
        // DailyTestActivity receives the same id twice.
        bundle.putInt("classifyId", mList.get(position).getClassifyId());
        bundle.putInt("kinds",2);
        bundle.putString("title", mList.get(position).getClassifyName());
        bundle.putInt("kindsId", mList.get(position).getClassifyId());
        openActivity(DailyTestActivity.class, bundle);
    }

    @Override
    public void showRandomData(List<RandomTestBean> randomTestBeans) {
        // A null reply adds nothing, so it is handled like an empty one.
        if (randomTestBeans!=null)
        mList.addAll(randomTestBeans);
        // The empty state appears only when the list holds nothing after the append, for example
        // on a first load that returns zero items.
        if (mList.size()==0) mLoadService.showCallback(EmptyCallback.class);
        mAdapter.notifyDataSetChanged();
    }
}
