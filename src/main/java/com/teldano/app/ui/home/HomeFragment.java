/*
 * Builds the home screen: a two-column grid of recommended courses under a header with a banner
 * carousel, four feature tabs, a category grid, an image button and a change-batch text. initView
 * fills the fixed lists and wires refresh, initData builds adapters and header, and loadData asks
 * the presenter for banners and a recommendation page. The presenter answers through View2
 * callbacks, where pageNum, pageCount and the refresh state decide whether results replace or
 * extend the list. Course entries need a local login and then a second login whose PCUserId is
 * saved in preferences.
 */
package com.teldano.app.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldano.app.R;
import com.teldano.app.adapter.education.HomeTuiJianAdapter;
import com.teldano.app.adapter.home.HomeBianMinAdapter;
import com.teldano.app.adapter.home.HomeTabAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.HomeBannerBean;
import com.teldano.app.bean.HomeJGBean;
import com.teldano.app.bean.HomeTabBean;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.HomeTuiJianBean;
import com.teldano.app.bean.education.JGLoginBean;
import com.teldano.app.bean.login.AuthorizationBean;
import com.teldano.app.ui.home.certificate.CertificateManagerActivity;
import com.teldano.app.ui.home.communication.InteractiveActivity;
import com.teldano.app.ui.home.education.EducationActivity;
import com.teldano.app.ui.home.education.details.ClassDetailsActivity;
import com.teldano.app.ui.home.education.details.RecordActivity;
import com.teldano.app.ui.home.education.details.play.PlayViewActivity;
import com.teldano.app.ui.home.findjob.FindJobActivity;
import com.teldano.app.ui.home.findtalent.FindTalentActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.ui.web.WebViewActivity;
import com.teldano.app.utils.AppPreferences;
import com.teldano.app.utils.AppVersionUtils;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.FilterManager;
import com.teldano.app.utils.GlideImageLoader;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.NotificationHelper;
import com.teldano.app.utils.ScalePagerTransformer;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.share.PlatformAuthorizer;
import com.teldano.app.utils.share.ShareLoginListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MVPBaseFragment<HomeContract.View2, HomePresenter>
        implements HomeContract.View2, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener, View.OnClickListener {
    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSrl;
    /**
     * Same list instance handed to HomeTuiJianAdapter, so the grid is updated by clearing or
     * filling this list and then calling notifyDataSetChanged.
     */
    private List<HomeTuiJianBean.ContentBean> mHomeTuiJianBeans;
    private HomeTuiJianAdapter mHomeAdapter;
    private List<HomeTabBean> mHomeTabBeans;
    private HomeTabAdapter mHomeTabAdapter;
    /**
     * Fixed certification categories; the type of the tapped item is sent as kindsId to
     * EducationActivity.
     */
    private List<HomeJGBean> mHomeJianGong;
    private HomeBianMinAdapter mHomeBianMinAdapter;
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Holds the last banner result so a banner click position can be mapped back to its bean.
     */
    private List<HomeBannerBean> mHomeBannerBeans;
    private int kindsId;
    private String jGTitle;
    /**
     * True from the moment a second-system login request is sent until it succeeds;
     * showFailureView uses it to tell whether a code 201 belongs to that login.
     */
    private boolean isJanGongLogin = false;
    /**
     * Counts banner results; only the first starts the banner, later ones replace its images.
     */
    private int count = 0;
    private int pageSize = 10;
    /**
     * Page last requested, starting at 1; pageCount holds the total page count from the last
     * response.
     */
    private int pageNum = 1;
    private int pageCount = 1;
    private int userId = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroyView, so eventBud only receives events while
        // this view exists.
        EventBus.getDefault().register(this);
        mTvTitleTitle.setText("建筑猫");
        mLlTitleBack.setVisibility(View.GONE);
        mTitleLl.setElevation(0);
        // 0 is the default when no local user id is stored, and the code treats 0 as not logged
        // in.
        userId= SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
        mHomeJianGong = new ArrayList<>();
        mHomeBannerBeans = new ArrayList<>();
        //加入标签
        mHomeJianGong.add(new HomeJGBean("一级建造师", R.drawable.jianzaoshi1, 4));
        mHomeJianGong.add(new HomeJGBean("二级建造师", R.drawable.jianzaoshi2, 5));
        mHomeJianGong.add(new HomeJGBean("一级造价师", R.drawable.zaojiaoshi1, 8));
        mHomeJianGong.add(new HomeJGBean("二级造价师", R.drawable.zaojiashi2,9));
        mHomeJianGong.add(new HomeJGBean("BIM工程师", R.drawable.bim, 6));
        mHomeJianGong.add(new HomeJGBean("监理工程师", R.drawable.jianli, 70));
        mHomeJianGong.add(new HomeJGBean("消防工程师", R.drawable.xiaofangyuan, 60));
        mHomeJianGong.add(new HomeJGBean("三类人员",R.drawable.sanlei,100));
        mHomeTabBeans = new ArrayList<>();
        mHomeTuiJianBeans = new ArrayList<>();
        mHomeTabBeans.add(new HomeTabBean("找工作", "高薪名企，极速入职", R.drawable.zhaogongzuo));
        mHomeTabBeans.add(new HomeTabBean("找人才", "海量人才，高素质人才", R.drawable.zhaorencai));
        mHomeTabBeans.add(new HomeTabBean("证书管理", "高效，便捷管理", R.drawable.zs02));
        mHomeTabBeans.add(new HomeTabBean("互动交流", "有效沟通，行业咨询", R.drawable.jiaoliu));
        // The casts pick the listener interfaces this fragment implements itself.
        mSrl.setOnRefreshListener((OnRefreshListener) this);
        mSrl.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        FilterManager.getInstance().init(getContext());
        FilterManager.FilterOptions filterOptions = new FilterManager.FilterOptions();
        filterOptions.tags = new TreeSet<>();
        filterOptions.type = 1;
        filterOptions.flag=false;
        filterOptions.tags.add("CSALL");
        FilterManager.getInstance().applyFilter(getContext(), FilterManager.filterKey, filterOptions);
        showLoadingView();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Runs once per view creation; the answer arrives in showCheckUpdate.
        mPresenter.checkUpdate("0");
        mHomeAdapter = new HomeTuiJianAdapter(R.layout.item_education_home, mHomeTuiJianBeans);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Inflated without a parent because the adapter owns the header row; the holder binds its
        // five views here, before they are configured below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_head, null, false);
        mHeaderViewHolder = new HeaderViewHolder(headerView);
        mHomeAdapter.addHeaderView(headerView);
        //禁止掉item动画
        mHomeAdapter.closeLoadAnimation();
        //顶部轮播图
        mHeaderViewHolder.mBan.setImageLoader(new GlideImageLoader());
        // The transformer is created by reflection; if that fails the exception is only printed
        // and setPageTransformer is not called.
        try {
            mHeaderViewHolder.mBan.setPageTransformer(false, ScalePagerTransformer.class.newInstance());
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //设置Adapter
        mRecyclerView.setAdapter(mHomeAdapter);
        //标签RV
        mHomeTabAdapter = new HomeTabAdapter(R.layout.item_home_bianmin, mHomeTabBeans);
        mHeaderViewHolder.mHomeTabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mHeaderViewHolder.mHomeTabRecyclerView.setAdapter(mHomeTabAdapter);

        // The animated header image is not written to Glide's disk cache.
        Glide.with(getContext()).load(R.drawable.shouyegif)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(mHeaderViewHolder.mHomeIvImge);

        // Both header controls share the fragment's onClick, which switches on the view id.
        mHeaderViewHolder.mHomeIvImge.setOnClickListener(this);
        mHeaderViewHolder.mTextViewChange.setOnClickListener(this);
        mHomeBianMinAdapter = new HomeBianMinAdapter(R.layout.item_home_bianmin2, mHomeJianGong);
        mHeaderViewHolder.mHomeBianminRecyclerView.setAdapter(mHomeBianMinAdapter);
        mHeaderViewHolder.mHomeBianminRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        itemListener();
    }

    /**
     * Course entries share one gate: with no stored id and no phone binding the user goes to
     * LoginActivity; with an account but no PCUserId the second login is started and the tap
     * itself is dropped; only once PCUserId is stored does the target screen open.
     */
    private void itemListener() {
        //推荐课程
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0)==0&&!SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isBindingPhone",false)) {
                    openActivity(LoginActivity.class);
                }else {
                    if (TextUtils.isEmpty(SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId",""))) {
                        loginJianGong();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mHomeTuiJianBeans.get(position).getCourseId());
                        openActivity(ClassDetailsActivity.class,bundle);
                    }
                }
            }
        });
        mHomeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of mHomeTabBeans from initView; only certificate
                // management needs a login, and it checks the local id alone, not the phone
                // binding.
                int userId = SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
                switch (position) {
                    case 0:
                        //找工作
                        openActivity(FindJobActivity.class);
                        break;
                    case 1:
                        //找人才
                        openActivity(FindTalentActivity.class);
                        break;
                    case 2:
                        //证书管理
                        if (userId==0) {
                            openActivity(LoginActivity.class);
                        }else {
                            openActivity(CertificateManagerActivity.class);
                        }
                        break;
                    case 3:
                        //互动交流
                        openActivity(InteractiveActivity.class);
                        break;
                }

            }
        });

        mHomeBianMinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int userId = SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
                // Saved before the login check; for example, tapping the first category gives
                // kindsId 4 and its name as the title.
                kindsId = mHomeJianGong.get(position).getType();
                jGTitle = mHomeJianGong.get(position).getName();
                if (userId == 0&&!SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isBindingPhone",false)) {
                    openActivity(LoginActivity.class);
                }else {
                    if (TextUtils.isEmpty(SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId",""))) {
                        loginJianGong();
                    } else {
                        Bundle bundle=new Bundle();
                        bundle.putInt("kindsId",kindsId);
                        bundle.putString("jGTitle",jGTitle);
                        openActivity(EducationActivity.class, bundle);
                    }
                }
            }
        });
        mHeaderViewHolder.mBan.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type 1 opens course linkId behind the login gate, 5 opens the url in a web view,
                // 0 does nothing, and any other type shows a not-yet-available toast.
                HomeBannerBean bean = mHomeBannerBeans.get(position);
                Bundle bundle=new Bundle();
                if (bean.getType()==1) {
                    if (SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0)==0&&!SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isBindingPhone",false)) {
                        openActivity(LoginActivity.class);
                    }else {
                        if (TextUtils.isEmpty(SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId",""))) {
                            loginJianGong();
                        } else {
                            bundle.putInt("id",bean.getLinkId());
                            openActivity(ClassDetailsActivity.class,bundle);
                        }
                    }

                }else if (bean.getType()==5) {
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("title",bean.getUrl());
                    openActivity(WebViewActivity.class,bundle);
                }else if (bean.getType()==0){

                }else {
                    showToast("暂未开通，敬请期待");
                }


            }
        });
    }

    /**
     * Reads the profile saved by the local login and sends it to the second system. A missing
     * phone or avatar stops with a toast, while a missing unionid or nickname stops silently. The
     * result arrives in jianGongLoginSuccess or showFailureView.
     */
    private void loginJianGong() {
        String phoneNumber = SharedPrefsManager.getInstance().getStringIn("teldaNo","mobile","");
        String unionId=SharedPrefsManager.getInstance().getStringIn("teldaNo","unionid","");
        String userName=SharedPrefsManager.getInstance().getStringIn("teldaNo","nickname","");
        String userPic=SharedPrefsManager.getInstance().getStringIn("teldaNo","userIcon","");

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("绑定手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(unionId)||TextUtils.isEmpty(userName)){
            return;
        }
        if (TextUtils.isEmpty(userPic)||TextUtils.isEmpty(userPic)){
            showToast("头像不能为空");
            return;
        }
        mPresenter.jianGongLogin(unionId,userName,phoneNumber,userPic);
        // Set after the request is issued, so a later failure callback can be matched to this
        // login.
        isJanGongLogin=true;
    }


    @Override
    public void loadData() {
        // Read again here so that a login made after initView is sent with the request.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
        mPresenter.loadBanner();
        mPresenter.loadGuessLike(userId,pageNum,pageSize);
    }


    @Override
    public void showBannerAndBianmin(List<HomeBannerBean> homeBannerBeans) {
        // Cleared and refilled so click positions keep matching the images built from this same
        // result.
        mHomeBannerBeans.clear();
        mHomeBannerBeans.addAll(homeBannerBeans);
        count++;
        List<String> imageUrl=new ArrayList<>();
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            // Each image name is appended to a fixed media base address.
            imageUrl.add("http://media.example/study/"+homeBannerBeans.get(i).getImage());
        }
        // Example: the first result ever gives count 1 and starts the banner; a pull-to-refresh
        // later gives count 2 and only swaps the images.
        if (count == 1) {
            mHeaderViewHolder.mBan.setImages(imageUrl).start();
        }else {
            mHeaderViewHolder.mBan.update(imageUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBud(MessageEvent messageEvent) {
        // Type 212 resumes the last played item behind the login gate; if no current book id is
        // stored, the record list opens instead of the player.
        if (messageEvent.getType() == 212) {
            if (SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0)==0&&!SharedPrefsManager.getInstance().getBooleanIn("teldaNo", "isBindingPhone",false)) {
                openActivity(LoginActivity.class);
            }else {
                if (TextUtils.isEmpty(SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId",""))) {
                    loginJianGong();
                } else {
                    //進入播放视频页面
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(AppPreferences.getCurrentBookId())) {
                        openActivity(RecordActivity.class);

                    }else {

                        // The stored book id is a string and must parse as an int, or
                        // NumberFormatException is thrown here.
                        bundle.putInt("id", Integer.parseInt(AppPreferences.getCurrentBookId()));
                        Log.e("AAA", "eventBud: 首页取出的视频id"+AppPreferences.getCurrentVideoId());
                        bundle.putInt("videoId", AppPreferences.getCurrentVideoId());
                        bundle.putInt("bookId", Integer.parseInt(AppPreferences.getCurrentBookId()));
                        //视频地址
                        bundle.putString("url", AppPreferences.getCurrentUrl());
                        //视频标题
                        bundle.putString("title", AppPreferences.getCurrentTitle());
                        //视频类型
                        bundle.putString("fileType", AppPreferences.getFileType());
                        //课程简介图片
                        bundle.putString("coverImage", AppPreferences.getImagePath());
                        //标志来自哪里
                        bundle.putInt("type", 2);
                        openActivity(PlayViewActivity.class, bundle);
                        // The custom transition is applied right after starting the player so it
                        // replaces the default animation for that start.
                        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows visibility: it starts in onStart and stops in onStop.
        mHeaderViewHolder.mBan.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHeaderViewHolder.mBan.stopAutoPlay();
    }


    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //解除
        super.onDestroyView();
    }


    @Override
    public void showHomeGuessLikeData(HomeTuiJianBean homeTuiJianBean) {
        // countPage arrives as a decimal string; it bounds the change-batch cycle in onClick.
        pageCount = Integer.parseInt(homeTuiJianBean.getCountPage());
        //换一换的页（不在加载更多中）与第一页一样替换当前推荐
        if (pageNum == 1 || mSrl.getState() != RefreshState.Loading) {
            mHomeTuiJianBeans.clear();
            mSrl.finishRefresh();
            mSrl.setNoMoreData(false);
            if (homeTuiJianBean != null && homeTuiJianBean.getContent().size() == 0) {
                showToast("暂无相关推荐");
            }
        } else {
            // An empty page during load-more ends paging; the early return skips
            // notifyDataSetChanged since nothing was added.
            if (homeTuiJianBean != null && homeTuiJianBean.getContent().size() ==0) {
                mSrl.finishLoadMoreWithNoMoreData();
                showToast("没有更多相关推荐了");
                return;
            }
            mSrl.finishLoadMore();
        }
        mHomeTuiJianBeans.addAll(homeTuiJianBean.getContent());
        mHomeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv_imge:
                mPresenter.checkBmStatus();
                break;
            case R.id.tv_change:
                //换一换：下一页，最后一页之后回到第一页
                pageNum = pageNum < pageCount ? pageNum + 1 : 1;
                userId = SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
                mPresenter.loadGuessLike(userId,pageNum,pageSize);
                break;
            default:
                break;
        }

    }


    /**
     * Does nothing for an empty url; the upgrade button downloads the package through the
     * DownloadManager library, using this app's FileProvider authority so the file can be handed
     * to the installer.
     */
    private void updateApp(final String url) {
        if (!TextUtils.isEmpty(url)) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("发现新版本")
                    .setMessage("更新内容")
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            com.azhon.appupdate.manager.DownloadManager.getInstance(getContext())
                                    .setApkName("jzm.apk")
                                    .setApkUrl(url)
                                    .setSmallIcon(R.mipmap.my_ic_launcher)
                                    .setAuthorities("com.teldano.app.FileProvider")
                                    .download();
                        }
                    })
                    .create();
            alertDialog.show();
            // The dialog's buttons exist only once show() has run, so the recolouring has to come
            // after it.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.imp_blue));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.imp_blue));
        }
    }


    @Override
    public void showCheckUpdate(NewVersionBean newVersionBean) {
        newVersionBean.getDelete_flag();
        SharedPrefsManager.getInstance().putIntIn("teldaNo","meizu",0);
        //版本号
        String number = newVersionBean.getNumber();
        //下载地址
        String url = newVersionBean.getUrl();
        int versionCode = AppVersionUtils.getVersionCode(getContext());
        // number must be a decimal string; for example, installed code 12 and server number 13
        // shows the dialog, and 13 or lower does nothing.
        if (versionCode < Integer.parseInt(number)) {
            if (!TextUtils.isEmpty(url)) {
                updateApp(url);
            }
        }
    }

    /**
     * Notification id 2 is shared by showSuccess, onProgress and onDestroy, so each of them acts
     * on the same download notification.
     */
    public void showSuccess(File file) {
        //下载完成
        NotificationHelper.cancelNotification(2);
        AppVersionUtils.installApk(file,getContext());

    }

    public void onProgress(long total, long current) {
        // Percent from byte counts, for example 512 of 2048 gives 25. With total 0, the double
        // division yields NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE).
        NotificationHelper.updateProgress(2, (int) ((double) current / (double) total * 100.0));
    }

    @Override
    public void jianGongLoginSuccess(JGLoginBean jgLoginBean) {
        isJanGongLogin = false;
        // Only a non-empty id is stored, so a reply without one leaves PCUserId empty and the next
        // course tap starts this login again.
        if (!TextUtils.isEmpty(jgLoginBean.getId())) {
            SharedPrefsManager.getInstance().putStringIn("teldaNo","PCUserId",jgLoginBean.getId());
            SharedPrefsManager.getInstance().putStringIn("teldaNo","token",jgLoginBean.getToken());
        }

    }

    @Override
    public void showSelectAPPbmisornot(String url) {
        //首先判断是否有微信
        if (!CommonUtils.isWeChatInstalled(getContext())){
            showToast("该手机没有安装微信，不能授权进入报名系统");
            return;
        }
        //授权登录
        PlatformAuthorizer.authorize(Wechat.NAME, new ShareLoginListener(new ShareLoginListener.LoginCallback() {
            @Override
            public void onSuccess(AuthorizationBean authorizationBean) {
                String unionId = authorizationBean.getUnionid();
                String userName = authorizationBean.getNickname();
                if (!TextUtils.isEmpty(unionId)&&!TextUtils.isEmpty(userName)){
                    gotoWebView(url,unionId,userName);
                }else {
                    Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError2(String error) {

            }

            @Override
            public void onCancel2() {

            }
        }));
    }

    private void gotoWebView(String url, String unionId, String userName) {
        // Both values are URL-encoded, so a space in a nickname becomes %20; the parameters start
        // with '?', so they form the query only when url has none.
        url += "?unionId=" + Uri.encode(unionId)+"&nickName="+Uri.encode(userName);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showFailureView(int code, String msg) {
        super.showFailureView(code, msg);
        // Only code 201 during a pending second login shows the dialog, and both of its buttons
        // lead to EducationActivity.
        if (isJanGongLogin) {
            switch (code) {
                case 201:
                    showBackDialog(msg);
                    break;
            }
        }

        // Ends whichever indicator is running; a failed load-more steps pageNum back so the next
        // pull asks for the same page again.
        RefreshState state = mSrl.getState();
        if (state == RefreshState.Refreshing) {
            mSrl.finishRefresh();
        } else if (state == RefreshState.Loading) {
            pageNum--;
            mSrl.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationHelper.cancelNotification(2);
    }

    /**
     * Holds the header's views; ButterKnife fills them through the generated binding, and the
     * returned unbinder is not kept.
     */
    class HeaderViewHolder {
        @BindView(R.id.ban)
        Banner mBan;
        @BindView(R.id.home_tab_recyclerView)
        RecyclerView mHomeTabRecyclerView;
        @BindView(R.id.home_iv_imge)
        ImageView mHomeIvImge;
        @BindView(R.id.tv_change)
        TextView mTextViewChange;
        @BindView(R.id.home_bianmin_recyclerView)
        RecyclerView mHomeBianminRecyclerView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is advanced before the request; showFailureView steps it back if the load fails.
        pageNum++;
        mPresenter.loadGuessLike(userId,pageNum,pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and reloads the banners as well; showBannerAndBianmin then
        // updates the banner rather than restarting it, because count is already above 1.
        pageNum = 1;
        mHeaderViewHolder.mBan.stopAutoPlay();
        loadData();
    }

    /**
     * 显示弹窗模板
     */
    private void showBackDialog(String text) {
        final String msg = text;
        // The cancel label is set empty, yet both callbacks dismiss the dialog and open
        // EducationActivity.
        new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView title, TextView cancel, TextView confirm, TextView
                    content) {
                title.setText("温馨提示");
                cancel.setText("");
                confirm.setText("确定");
                content.setText(msg);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                openActivity(EducationActivity.class);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                openActivity(EducationActivity.class);
            }
        });
    }

}
