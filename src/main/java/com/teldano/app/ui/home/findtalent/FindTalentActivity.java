/*
 * Lists talent resumes in pages of 10, filtered by position type, work type and workplace, with
 * pull-to-refresh and load-more. Filters come from the category picker, the address picker or a
 * popup and are stored in three string fields, and each change reloads from page 1. Every request
 * goes through FindTalentPresenter.loadFindTalents with the current filters and pageNum. Replies
 * land in showFindTalentData, which uses pageNum to decide whether to replace or append. A LoadSir
 * service over the list shows the loading, empty or content state, and showFailureView closes any
 * running refresh or load-more animation.
 */
package com.teldano.app.ui.home.findtalent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.FindTalentAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.FindTalentBean;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.city.AddressPickActivity;
import com.teldano.app.ui.home.findjob.jobcat.HomeJobCatActivity;
import com.teldano.app.ui.home.findtalent.details.TalentDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class FindTalentActivity extends MVPBaseActivity<FindTalentContract.FindTalentView, FindTalentPresenter> implements BaseQuickAdapter.OnItemClickListener, FindTalentContract.FindTalentView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.tv_place)
    TextView mTvPlace;
    @BindView(R.id.tv_work_lei)
    TextView mTvWorkLei;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.ll_hot)
    LinearLayout mLlhot;

    private List<FindTalentBean.ContentBean> mList;
    private FindTalentAdapter mAdapter;
    /**
     * The filters start null and are sent as they are until chosen. When set from a result, a
     * missing string extra becomes the text "null" and a missing int extra becomes "0", because
     * both go through + "".
     */
    private String position_type_id = null;
    private String work_type = null;
    private String workplace_number = null;
    /**
     * pageNum is 1-based. loadData resets it to 1, and onLoadMore increments it before requesting,
     * so the reply handler can tell a first page from a later one.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_talent;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("找人才");
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new FindTalentAdapter(R.layout.item_home_emplyoee_recruiment,mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);

        // mLoadService is used right after this call and by later state changes, so the list must
        // be registered before any callback is shown.
        registereLoadSir(mRecyclerView);
        mLoadService.showCallback(LoadingCallback.class);

        mAdapter.setOnItemClickListener(this);

        loadData();
    }

    @OnClick({R.id.ll_title_back, R.id.ll_job_catgory, R.id.ll_work_place, R.id.ll_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_job_catgory:
                // Request codes 100 and 10 match the cases in onActivityResult. The category
                // picker answers with the extras "id" and "type_name", and the address picker with
                // "data" and "cityName".
                startActivityForResult(new Intent(this, HomeJobCatActivity.class), 100);
                break;
            case R.id.ll_work_place:
                startActivityForResult(new Intent(this, AddressPickActivity.class), 10);
                break;
            case R.id.ll_hot:
                showPop();
                break;
        }
    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadFindTalents(position_type_id, work_type, workplace_number, pageNum, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after the first page pageNum is 1, and pulling up sets it to 2 and requests
        // page 2 of size 10 with the same filters.
        pageNum++;
        mPresenter.loadFindTalents(position_type_id, work_type, workplace_number, pageNum, pageSize);
    }

    @Override
    public void showFindTalentData(List<FindTalentBean.ContentBean> data) {
        // pageNum 1 comes from loadData, meaning a refresh, a filter change or the first load. The
        // old rows are cleared and the no-more-data flag set by an earlier empty page is reset.
        if (pageNum == 1) {
            mList.clear();
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
        } else {
            if (data != null) {
                // An empty later page locks load-more with the no-more-data state until the next
                // page-1 reply clears it.
                if (data.size() == 0) {
                    mSmartLayout.finishLoadMoreWithNoMoreData();
                    showToast("暂无更多数据");
                }
            }
            mSmartLayout.finishLoadMore();
        }
        mList.addAll(data);

        // The empty view can appear only when page 1 returns nothing, because later pages are
        // appended to rows that are already shown.
        if (mList != null) {
            if (mList.size() == 0) {
                mLoadService.showCallback(EmptyCallback.class);
            } else {
                mLoadService.showSuccess();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the filters and the list unchanged. resultCode is not checked, so
        // any returned Intent applies its extras.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    String id = data.getStringExtra("data");
                    String cityName = data.getStringExtra("cityName");
                    mTvPlace.setText(cityName);
                    workplace_number = id + "";
                    break;
                case 100:
                    int id1 = data.getIntExtra("id", 0);
                    String type_name = data.getStringExtra("type_name");
                    mTvJobName.setText(type_name);
                    position_type_id = id1 + "";
                    break;
            }
            // The list reloads from page 1 for any request code once an Intent came back, which
            // includes codes other than 10 and 100.
            loadData();
        }
    }

    private void loadData() {
        pageNum = 1;
        mPresenter.loadFindTalents(position_type_id, work_type, workplace_number, pageNum, pageSize);
    }

    private void showPop() {
        // The popup is given the row's measured width so that it drops down exactly under mLlhot.
        // This relies on the row having been laid out before the tap.
        int width = mLlhot.getMeasuredWidth();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_personal_recruitement, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(width);
        // Outside-touchable together with a background drawable lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        popupWindow.showAsDropDown(mLlhot);

        TextView tvShi = view.findViewById(R.id.tv_shi);
        tvShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option stores its own code in work_type (1 to 4), shows its label in
                // mTvWorkLei, reloads from page 1 and closes the popup.
                work_type = "1";
                mTvWorkLei.setText("实习");
                loadData();
                popupWindow.dismiss();
            }
        });
        TextView tvHalf = view.findViewById(R.id.tv_half);
        tvHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                work_type = "2";
                mTvWorkLei.setText("兼职");
                loadData();
                popupWindow.dismiss();
            }
        });
        TextView tvAll = view.findViewById(R.id.tv_quan);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                work_type = "3";
                mTvWorkLei.setText("全职");
                loadData();
                popupWindow.dismiss();
            }
        });
        TextView tvAll1 = view.findViewById(R.id.tv_all);
        tvAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                work_type = "4";
                mTvWorkLei.setText("不限");
                loadData();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The resume id is passed to TalentDetailsActivity under the key "id". position indexes
        // mList, which is the adapter's own list.
        bundle.putInt("id", mList.get(position).getId());
        openActivity(TalentDetailsActivity.class, bundle);
    }

    @Override
    public void showFailureView(int errorCode, String errorMsg) {
        super.showFailureView(errorCode, errorMsg);
        // The state is read once before either finish call, so only the animation that was
        // actually running is closed after a failed request.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        }
        if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }
}
