/*
 * Shows one comment with its replies and lets a logged-in user post a reply to it. The post id
 * comes from the start bundle under "id". initData builds an adapter over mList and asks the
 * presenter for page 1 with up to 1000 entries. The presenter calls back showCommentsData, which
 * fills the header views, records the comment author as reply_user_id and replaces the list
 * contents. Tapping tv_adjust opens a bottom input dialog whose publish button sends the text
 * through the presenter. showAddSuccess or showFailureView then re-enables that button, and a
 * success also closes the dialog and reloads the list.
 */
package com.teldano.app.ui.home.communication.details.comments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.teldano.app.adapter.CommentsListAdapter;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.CommentsListBean;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.DateUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/***
 * 描述：社区详情  评论列表
 */
public class CommentsActivity extends MVPBaseActivity<CommentsContract.CommentsView, CommentsPresenter>
        implements CommentsContract.CommentsView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Dialog from the latest showPop call; showAddSuccess dismisses it only if it is still on
     * screen.
     */
    private AlertDialog alertDialog;
    private CommentsListAdapter mAdapter;
    /**
     * Backing list handed to mAdapter in initData; it is cleared and refilled in place so the
     * adapter keeps seeing the same list object.
     */
    private List<CommentsListBean.PinglunhuineirongBean> mList;

    /**
     * Post id from the start bundle; it stays 0 when no bundle is given.
     */
    private int id = 0;
    /**
     * reply_user_id is set from the loaded comment's author, so it is 0 until showCommentsData has
     * run and a publish before that sends 0.
     */
    private int userId, reply_user_id;
    /**
     * Publish button from the latest tap; it stays disabled while its request runs and the result
     * callbacks re-enable it.
     */
    private View mView;

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if (parms != null) {
            id = parms.getInt("id", 0);
        }
    }

    @Override
    protected void initView() {
        mTvTitleTitle.setText("评论详情");
        // Read when the view is set up and again in showPop, which treats 0 as not logged in.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        mAdapter = new CommentsListAdapter(R.layout.item_home_commication_comment, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        showLoadingView();
        // Page 1 with size 1000 asks for all replies in one request; this screen has no paging.
        mPresenter.loadComments(id, 1, 1000);
    }

    @OnClick({R.id.ll_title_back, R.id.tv_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_adjust:
                showPop();
                break;
        }
    }

    @Override
    public void showCommentsData(CommentsListBean commentsListBean) {
        Glide.with(this).load(commentsListBean.getPinglunrentouxiang())
                .placeholder(R.drawable.loading_img).error(R.drawable.error_img).into(mCivHead);
        mTvName.setText(commentsListBean.getPinglunrenname());
        mTvContent.setText(commentsListBean.getCommen());
        mTvTime.setText(DateUtils.formatYear(commentsListBean.getCreate_date()));
        mTvNum.setText(commentsListBean.getHfnums() + "条回复");
        reply_user_id = commentsListBean.getUser_id();

        // Clearing and refilling mList keeps the reference the adapter was built with; assigning a
        // new list would leave the adapter showing the old entries.
        mList.clear();
        mList.addAll(commentsListBean.getPinglunhuineirong());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddSuccess(String success) {
        showToast(success);
        // mView is set in the publish click before any publish request is sent, so it is non-null
        // whenever a publish succeeds.
        mView.setClickable(true);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Reloads the whole comment so the new reply and the updated reply count both appear.
        mPresenter.loadComments(id, 1, 1000);
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // 加载评论失败时还没有发布按钮
        if (mView != null) {
            mView.setClickable(true);
        }
    }

    /**
     * 弹窗
     */
    private void showPop() {
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo", "id", 0);
        // The stored id is re-read on every tap, so logging in after the screen opened is picked
        // up here.
        if (userId == 0) {
            showToast("登录之后才可以评论");
            openActivity(LoginActivity.class);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.inputDialog);
        //获取到弹框界面布局
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_commication_detail, null);
        builder.setView(view);
        //创建AlertDialog
        alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        // The dialog spans the full display width and two thirds of its height, pinned to the
        // bottom; with integer division a 1920-pixel-high display gives 1920 / 3 * 2 = 1280.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height = (d.getHeight() / 3) * 2;
        alertDialog.getWindow().setAttributes(p);

        window.setGravity(Gravity.BOTTOM);
        alertDialog.show();

        final EditText editText = (EditText) view.findViewById(R.id.et_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        TextView tvPublic = (TextView) view.findViewById(R.id.tv_public);
        tvPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first stops a double tap from sending the same reply twice; every exit
                // re-enables it, here on empty text and otherwise from showAddSuccess or
                // showFailureView.
                v.setClickable(false);
                mView = v;
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    v.setClickable(true);
                    showToast("感想内容不可为空");
                    return;
                }
                mPresenter.publishComment(id, userId, content, reply_user_id);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

}
