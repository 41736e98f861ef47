/*
 * Shows a user's meal purchase records in a pull-to-refresh list, using LoadSir callbacks for the
 * loading and empty states. The user id is read once from shared preferences in initView.
 * onResume, pull-to-refresh and the reload action each ask RecordPresenter for records, and the
 * presenter passes the raw JSON string back to showRecorcList. That method splits the response
 * into an is array and a not array, flags their entries true and false, and lists every is entry
 * ahead of every not entry. Failures close whichever refresh or load-more animation is still
 * running.
 */
package com.teldano.app.ui.me.meal.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.teldano.app.R;
import com.teldano.app.adapter.MealRecordAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.MealRecordBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买记录Fragment
 */
public class MealRecordFragment extends MVPBaseFragment<RecordContract.RecordView, RecordPresenter> implements RecordContract.RecordView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private int userId;
    private MealRecordAdapter mAdapter;
    private List<MealRecordBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meal_record;
    }


    @Override
    protected void initView() {
        // Falls back to 0 when no id is stored, and that 0 is then sent with each request
        // unchanged.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        // Only pull-to-refresh is offered, and each load replaces the whole list.
        mSmartLayout.setEnableLoadMore(false);
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadRecords(userId);
            }
        });

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter keeps this same list instance, so later loads change mList in place and
        // notify the adapter instead of replacing the list.
        mAdapter = new MealRecordAdapter(R.layout.item_meal_record_layout, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        registereLoadSir(mRecyclerView);
        // The loading state shows before any response arrives and stays until a result or reload
        // changes it.
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the records are fetched again each time the fragment comes back
        // into view.
        mPresenter.loadRecords(userId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadRecords(userId);

    }

    @Override
    public void showRecorcList(String s) {
        mSmartLayout.finishRefresh();
        try {
            JSONObject object = new JSONObject(s);
            // Both keys are required. A missing is or not array throws JSONException, which is
            // only printed, and because mList is cleared after both parses, the previous list
            // stays on screen.
            MealRecordBean[] is = GsonUtils.getGson().fromJson(object.getJSONArray("is").toString(), MealRecordBean[].class);
            MealRecordBean[] not = GsonUtils.getGson().fromJson(object.getJSONArray("not").toString(), MealRecordBean[].class);
            mList.clear();
            for (int i = 0; i < is.length; i++) {
                is[i].setSelect(true);
            }
            for (int i = 0; i < not.length; i++) {
                not[i].setSelect(false);
            }
            // For example, two is entries and one not entry give a three-item list whose first two
            // items are selected.
            mList.addAll(Arrays.asList(is));
            mList.addAll(Arrays.asList(not));
            // Only an empty result changes the LoadSir state here; a non-empty result just
            // refreshes the adapter.
            if (mList.size() == 0) {
                mLoadService.showCallback(EmptyCallback.class);
            }
            mAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Load-more is disabled in initView, so the Loading branch is reached only if that setting
        // changes.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }


    }
}
