/*
 * Shows one forum post in a header above its paged comments, and lets a logged-in user post a
 * comment from a bottom dialog. Loading goes through loadData, which asks the presenter for page
 * pageNum. The presenter answers with showDetailsData or the failure path, and either one must end
 * the SmartRefreshLayout's pending refresh or load-more. pageNum is shared state: onResume,
 * onRefresh and publishSuccess reset it to 1 so the next result replaces the list, while
 * onLoadMore raises it so the result is appended. Tapping a comment opens CommentsActivity with
 * that comment's id.
 */
package com.teldano.app.ui.home.communication.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.InteractiveDetailsAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.InteractiveDetailsBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.communication.details.comments.CommentsActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：互动交流详情
 */
public class InteractiveDetailsActivity extends MVPBaseActivity<InteractiveDetailsContract.View2,InteractiveDetailsPresenter>
        implements BaseQuickAdapter.OnItemClickListener,InteractiveDetailsContract.View2, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_adjust)
    TextView mTvAdjust;
    private InteractiveDetailsAdapter mAdapter;
    //头布局
    private View headView;
    private Holder mHolder;
    /**
     * Page sent with each request; the value 1 makes showDetailsData redraw the header and empty
     * the list before adding.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    //评论资讯id
    private int id;
    /**
     * Comments on screen; emptied on page 1 and appended to on later pages, after which the
     * adapter is notified.
     */
    private List<InteractiveDetailsBean.CommentsBean> mList;
    /**
     * Latest response; the publish dialog takes the post id from it.
     */
    private InteractiveDetailsBean mBean;
    //用户id
    private int userId;
    /**
     * Current comment dialog, kept so publishSuccess can dismiss it after a post.
     */
    private AlertDialog alertDialog;
    //按钮
    private View mView;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // A missing bundle or key leaves id at 0, and that 0 is still sent with every request.
        if (parms!=null){
            id = parms.getInt("id", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interactive_details;
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("正文");
        mSmartLayout.setOnRefreshListener((OnRefreshListener) this);
        mSmartLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Read here and again in onResume. 0 means not logged in, and showPop then refuses to open
        // the comment dialog.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        registereLoadSir(mRecyclerView);
        // Keeps the loading view over the list until a response arrives.
        mLoadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new InteractiveDetailsAdapter(R.layout.item_home_commication_comment, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with no parent because the adapter attaches it as a header; the Holder binds
        // its TextViews once here and showHeadData reuses them.
        headView = LayoutInflater.from(this).inflate(R.layout.item_home_commication_head, null);
        mHolder = new Holder(headView);
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means every return to the screen, including coming back from
        // LoginActivity, reloads from page 1 with the current user id.
        pageNum = 1;
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        loadData();
    }

    private void loadData() {
        mPresenter.loadDetails(id,userId,pageNum,pageSize);
    }

    @Override
    public void onReload(View view) {
        mLoadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void showDetailsData(InteractiveDetailsBean mBean) {
        this.mBean = mBean;
        mTvAdjust.setVisibility(View.VISIBLE);
        //第一页
        if (pageNum == 1){
            showHeadData(mBean);
            mList.clear();
            mSmartLayout.setNoMoreData(false);
            mSmartLayout.finishRefresh();
        }else {
            //判断数据长度
            if (mBean.getComments() != null) {
                if (mBean.getComments().size() == 0) {
                    showToast("暂无更多数据");
                    mSmartLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
            }
            mSmartLayout.finishLoadMore();
        }
        if (mBean.getComments() != null) {
            mList.addAll(mBean.getComments());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void publishSuccess() {
        //按钮复原
        if (mView!=null) {
            mView.setClickable(true);
        }
        showToast("发布成功");
        if (alertDialog!=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        // The list is rebuilt from page 1 so the new comment shows up in it.
        pageNum = 1;
        loadData();
    }

    @Override
    public void showFailureView(int errorCode, String mag) {
        super.showFailureView(errorCode, mag);
        if (mView!=null){
            mView.setClickable(true);
        }
        // The publish button stays hidden after a failure until the next successful
        // showDetailsData makes it visible again.
        mTvAdjust.setVisibility(View.GONE);
        // Only the action in progress is finished, so a failed load-more does not end a refresh,
        // and the reverse.
        RefreshState state = mSmartLayout.getState();
        if (state == RefreshState.Refreshing) {
            mSmartLayout.finishRefresh();
        } else if (state == RefreshState.Loading) {
            mSmartLayout.finishLoadMore();
        }
    }

    /**
     * 显示头布局数据
     */
    private void showHeadData(InteractiveDetailsBean mBean) {
        mHolder.mTvTitle.setText(mBean.getTitle());
        mHolder.mTvTime.setText(DateUtils.formatTimestamp(mBean.getCreate_date()));
        mHolder.mTvDesc.setText(mBean.getContent());
    }

    @OnClick({R.id.ll_title_back, R.id.tv_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_adjust:
                //发布按钮
                showPop();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so showDetailsData sees pageNum above 1 and
        // appends.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    /**
     * Holds the header's title, time and body views, filled by showHeadData on each page-1
     * response.
     */
    class Holder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        public Holder(View view) {
            ButterKnife.bind(this,view);
        }
    }


    /**
     * 弹出发布评论对话框
     */
    private void showPop() {
        //判断是否登录
        if (userId == 0){
            showToast("登录之后才可以评论");
            openActivity(LoginActivity.class);
            return;
        }
        // A new dialog is built on each tap and replaces the earlier alertDialog reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.inputDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_commication_detail, null);
        builder.setView(view);
        alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        //去除Dialog默认Padding
        View decorView = window.getDecorView();
        // Lets the full-screen width set below reach the screen edges. The decor is made before the
        // size is set, as making it resets a floating dialog's size to wrap its content.
        decorView.setPadding(0, 0, 0, 0);

        // 设置宽度和高度
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();//宽度充满屏幕
        // The division happens first. A 1920-pixel-high screen gives 1920/3 = 640, times 2 = 1280;
        // a 1000-pixel screen gives 333 times 2 = 666.
        p.height = d.getHeight()/3 *2;
        alertDialog.getWindow().setAttributes(p); // 设置生效

        //dialog底部对齐
        window.setGravity(Gravity.BOTTOM);
        alertDialog.show();
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvPub = (TextView) view.findViewById(R.id.tv_public);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mView remembers the button so that publishSuccess or showFailureView can make it
                // clickable again once the request ends.
                v.setClickable(false);//防止反复点击
                mView = v;
                int newsId = mBean.getId();
                String content = etContent.getText().toString();
                // Empty text makes the button clickable again at once and sends nothing.
                // Whitespace-only text is not empty, so it is sent.
                if (TextUtils.isEmpty(content)){
                    v.setClickable(true);
                    showToast("感想内容不可为空");
                    return;
                }
                //执行发布
                publishData(userId,newsId,content);
            }
        });
    }

    /**
     * 发布
     */
    private void publishData(int user_id,int news_id,String content) {
        // The arguments are passed in the presenter's order, with the post id before the user id.
        mPresenter.publishComment(news_id,user_id,content);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id comes from the comment at this position in mList.
        bundle.putInt("id",mList.get(position).getId());
        openActivity(CommentsActivity.class,bundle);
    }
}
