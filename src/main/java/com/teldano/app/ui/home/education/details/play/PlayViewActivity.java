/*
 * Plays one course section either in the embedded video view or through the app-wide audio player
 * MyApp.aliPlayer, lists the book's chapters and sections, and opens a section's PDF handout in a
 * dialog. The presenter loads the book details into showClassDetailsBean, which rebuilds the
 * directory and saves the section ids and urls to AppPreferences; each chosen section goes through
 * checkVideoPermission, and showCheckResult either plays it or shows the VIP dialog. Switching
 * between video and audio carries the position across through videoPostion, audioPostion and the
 * videoNeedSeek and audioNeedSeek flags, which the prepared and play-button listeners consume. The
 * audio player's current url, id and url list live in AppPreferences, so CompletionAudioPlayNext
 * and onResume can pick up audio started by an earlier visit to the same book.
 */
package com.teldano.app.ui.home.education.details.play;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.teldano.app.R;
import com.teldano.app.net.NetWorks;
import com.teldano.app.adapter.education.details.DirectoryItemAdapter;
import com.teldano.app.app.MyApp;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;
import com.teldano.app.status.VideoLoading;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.utils.AppPreferences;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.GsonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：播放页面
 */
public class PlayViewActivity extends MVPBaseActivity<PlayContract.PlayView, PlayPresenter> implements BaseQuickAdapter.OnItemClickListener, PlayContract.PlayView {

    /**
     * Next-episode button on the video player; the video onPrepared listener shows it only when
     * currentVideoId is not the last entry of videoIds.
     */
    @BindView(R.id.alivc_player_next)
    ImageView alivc_player_next;

    /**
     * Its getPlayerState is read to choose between pausing, seeking and reloading; onPause pauses
     * it and onDestroy stops and destroys it.
     */
    @BindView(R.id.aliPlayer)
    AliyunVodPlayerView mAliPlayerView; //视频播放器

    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Hidden each time changePlayLocalSource loads a video source; a tap on it finishes the
     * screen.
     */
    @BindView(R.id.backLin)
    LinearLayout mBackLin; //标题背景
    @BindView(R.id.mTitleBackImg)
    ImageView mTitleBackImg;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Adapter over mMultiItemEntities; this activity handles both its row clicks and its handout
     * child clicks.
     */
    private DirectoryItemAdapter mDirectoryItemAdapter;
    private ClassDetailsBean mClassDetailsBean;
    /**
     * Flat directory list: chapters are added, and their sections hang off them as sub items.
     * setNewData hands this same list to the adapter and expandAll then inserts the sections, so
     * onItemClick and changeBackground can read section rows straight from it by adapter position.
     */
    private List<MultiItemEntity> mMultiItemEntities;
    /**
     * Read from shared preferences in initData and passed unchanged to both presenter calls.
     */
    private String userId;
    /**
     * Compared as a string with AppPreferences.getCurrentBookId to tell whether the running audio
     * belongs to this book.
     */
    private int bookId;
    /**
     * Cover address built from the details reply; used as the video cover when a checked section
     * plays in the video view.
     */
    private String imagePath;
    private String currentUrl; //当前播放地址
    private String currentTitle; //当前的标题
    private String fileType; //视频类型，1 视频  2 音频
    private String coverImage; //封面图

    /**
     * Launch mode from the bundle. With 1 the given url starts at once and any running audio is
     * paused; any other value enters without autoplay and leaves running audio of the same book
     * untouched.
     */
    private int type = 1;
    /**
     * Selected section id. checkVideoPermission sets it before the presenter check, so
     * showCheckResult, changeBackground and the next-episode logic all act on it; onResume and
     * CompletionAudioPlayNext also overwrite it from the audio side.
     */
    private int currentVideoId;
    //音频播放
    @BindView(R.id.audio)
    RelativeLayout mAudio; //切换为视频
    @BindView(R.id.controlImage)
    ImageView mControlImage; //控制选择
    @BindView(R.id.audioBack)
    LinearLayout mAudioBack; //音频界面返回
    @BindView(R.id.progress)
    TextView mProgress; //当前进度
    @BindView(R.id.totalProgress)
    TextView mTotalProgress;

    @BindView(R.id.linearAliyun)
    LinearLayout mLinearAliYun; //阿里播放器
    @BindView(R.id.dialogAudio)
    ConstraintLayout mDialogAudio; //切换为音频状态的背景
    @BindView(R.id.seekLight)
    SeekBar mSeekLight; //音频进度条

    /**
     * Section ids in directory order, rebuilt on each details load. Its index order drives
     * next-episode, and a copy is saved to AppPreferences for getAudioIdIndex.
     */
    public List<Integer> videoIds; //视频id集合
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Loading state for the player container only, separate from the one on the recycler view, so
     * the VideoLoading indicator does not cover the directory.
     */
    public LoadService mService;


    /**
     * Replaced with an empty list in initView and filled by showClassDetailsBean; startPlay and
     * onDestroy serialize it into AppPreferences, so before the details arrive they store an empty
     * list.
     */
    public static List<ClassDetailsBean.UrlsBean> currentUrls;

    /**
     * Updated from the video info listener; it is the position the audio player seeks to when
     * switching from video to audio.
     */
    private long videoPostion; //视频的当前进进度
    /**
     * Updated from the audio info listener; it is the position the video view seeks to in
     * synProgressToAudio and changeAudio2Video.
     */
    private long audioPostion; //音频当前的进度

    /**
     * Recreated and reattached on every onResume.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Also decides in startPlay2 whether the reloaded audio autoplays, and in changeVideo2Audio
     * whether paused audio resumes.
     */
    private boolean videoStart; //切换音频时，视频是否在播放

    /**
     * Compared with AppPreferences.getCurrentUrl to decide whether the video view can simply seek
     * or must load the audio's section again; changePlayLocalSource updates it.
     */
    private String videoUrl; //视频播放器播放的url

    /**
     * Set by changeVideo2Audio when the two positions differ; whichever of audio onPrepared,
     * contralClick or changeVideo2Audio seeks first clears it, so the jump happens once.
     */
    private boolean audioNeedSeek; //当进入音频播放时，是否要Seek

    /**
     * Consumed in the video onPrepared listener, which calls synProgressToAudio after a reload
     * started from the audio side.
     */
    private boolean videoNeedSeek; //当从切换音频回来时，是否需要Seek

    /**
     * Audio onPrepared performs the pending seek and start only while this is true; startPlay2
     * copies videoStart into it.
     */
    private boolean audioAutoPlay = true; //音频是否自动播放

    /**
     * Kept so contralClick can hand the same source to the player again after an error.
     */
    private UrlSource audioUrlSource;

    /**
     * Url last given to the audio player; onRenderingStart saves it as the current url, and
     * changeVideo2Audio compares against it to detect the same section.
     */
    private String audioUrl;

    /**
     * Audio position seen at the last video play tap; a sync runs only when audioPostion has moved
     * since. Example: a tap records 30000, a second tap with audio still at 30000 does nothing,
     * while one with audio at 45000 seeks the video to 45000.
     */
    private long lastAudioPostion = 0;

    /**
     * Passed to setAutoPlay in changePlayLocalSource, so it decides whether a newly loaded video
     * starts by itself.
     */
    private boolean audioVideoPlay = true; //视频播放器是否自动播放  默认为true

    /**
     * showCheckResult sends a checked section to the video view when this is 1 and to the audio
     * player otherwise.
     */
    private int currentPlayType = 1; //当前的播放类型 1视频   2 音频

    /**
     * Set to the app cache directory in DownloadPdf; together with pdfName it names the file
     * deleteFiles removes.
     */
    private String cacheUrl = ""; //pdf缓存路径

    /**
     * Last path segment of mPdfUrl, used as the cache file name; only the most recent name is kept
     * for deleteFiles.
     */
    private String pdfName = "error";

    /**
     * PDF view inside the handout dialog now open; reassigned each time showPDFDialog runs and
     * loaded by SeePdf.
     */
    private PDFView mPdfview;

    /**
     * Set on the handout tap before the permission check, so the dialog opened after a grant still
     * uses the tapped section's url.
     */
    private String mPdfUrl = "";

    //申明需要申请的权限
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created on first successful download and reused to post SeePdf onto the main thread.
     */
    private Handler handler = null;
    /**
     * Page counter of the open handout, written by SeePdf as page/total and cleared when the
     * dialog closes.
     */
    private TextView tvPage;

    /**
     * Reads the launch bundle; missing keys fall back to type 1, zero ids and empty strings.
     */
    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // With no bundle all these fields keep their declared defaults, so type stays 1.
        if (parms != null) {
            type = parms.getInt("type", 1);
            currentVideoId = parms.getInt("videoId", 0);
            bookId = parms.getInt("bookId", 0);
            currentUrl = parms.getString("url", "");
            currentTitle = parms.getString("title", "");
            fileType = parms.getString("fileType", ""); //2.音频
            coverImage = parms.getString("coverImage", "");
            // The video url starts out as the launch url, so later comparisons with the audio's
            // current url treat it as the video view's source.
            videoUrl = currentUrl;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_view;
    }

    /**
     * Prepares the window and the shared lists before initData uses them, and shows the loading
     * state over the directory.
     */
    @Override
    protected void initView() {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Fresh lists on every creation; showClassDetailsBean fills both.
        videoIds = new ArrayList<>();
        currentUrls = new ArrayList<>();
        // Keeps the screen on while this view is attached.
        mAliPlayerView.setKeepScreenOn(true);//屏幕常亮
        registereLoadSir(mRecyclerView);
        showLoadingView();
    }

    /**
     * Order matters: the player loading state and directory adapter come first, then the details
     * request, then initListener, and only then playback starts, so the prepared, info and
     * completion callbacks are registered before any prepare call.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // A second LoadSir service bound to the player container; its success state is shown
        // straight away so the player area starts uncovered.
        mService = new LoadSir.Builder()
                .addCallback(new VideoLoading())
                .build()
                .register(mLinearAliYun);
        mService.showSuccess();
        mMultiItemEntities = new ArrayList<>();
        mDirectoryItemAdapter = new DirectoryItemAdapter(mMultiItemEntities);
        mDirectoryItemAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDirectoryItemAdapter);
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); //不出现滑动边缘波纹


        userId = SharedPrefsManager.getInstance().getStringIn("teldaNo", "PCUserId", "");
        // Asynchronous; showClassDetailsBean fills the directory later and marks the selected row
        // itself, because the list is still empty when changeBackground runs below.
        mPresenter.loadClassDetails(bookId, userId); //加载详情目录
        // Must run before startPlay or changePlayLocalSource below so the audio and video
        // listeners catch the first prepared event.
        initListener();

        // Direct launch: the given url plays immediately in the player that matches fileType.
        if (type == 1) {
            // Running audio from any book is paused so it does not play over the new item.
            if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started) {
                MyApp.aliPlayer.pause();
            }
            if ("2".equals(fileType)) { //跳过视频播放器  直接进入音频播放器
                currentPlayType = 2;
                mDialogAudio.setVisibility(View.VISIBLE);
                mAliPlayerView.setVisibility(View.GONE);
                // An audio-only item has no video to switch to, so the toggle is hidden; startPlay
                // prepares with autoplay on.
                mAudio.setVisibility(View.GONE); //隐藏切换按钮
                startPlay(currentUrl);
            } else { //进入视频播放器
                // Video entry: the source autoplays via audioVideoPlay.
                audioVideoPlay = true; //可以自动播放
                currentPlayType = 1;
                mDialogAudio.setVisibility(View.GONE);
                mAliPlayerView.setVisibility(View.VISIBLE);
                changePlayLocalSource(currentUrl, coverImage, currentTitle);
            }
        } else {
            // Non-direct launch: nothing starts by itself, and videoStart false makes startPlay2
            // prepare audio without autoplay.
            audioVideoPlay = false; //不可以自动播放
            audioAutoPlay = false;
            videoStart = false;
            // Same book with audio running: the screen is left as it is here and onResume rebuilds
            // the audio panel, highlight and duration from AppPreferences.
            if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started
                    && AppPreferences.getCurrentBookId().equals(bookId + "")) { //同一本书  维持原状态
            } else { //从不同的列表进入
                // Audio from another book or no running audio: the launch url is only prepared,
                // without autoplay.
                if ("2".equals(fileType)) { //跳过视频播放器  直接进入音频播放器
                    currentPlayType = 2;
                    mDialogAudio.setVisibility(View.VISIBLE);
                    mAliPlayerView.setVisibility(View.GONE);
                    mAudio.setVisibility(View.GONE); //隐藏切换按钮
                    startPlay2(currentUrl);
                } else { //进入视频播放器
                    currentPlayType = 1;
                    mDialogAudio.setVisibility(View.GONE);
                    mAliPlayerView.setVisibility(View.VISIBLE);
                    changePlayLocalSource(currentUrl, coverImage, currentTitle);
                }
            }
        }
        Log.e("播放页面参数", "initData: type = " + type);
        Log.e("播放页面参数", "initData: currentVideoId = " + currentVideoId);
        Log.e("播放页面参数", "initData: bookId = " + bookId);
        Log.e("播放页面参数", "initData: currentUrl = " + currentUrl);
        Log.e("播放页面参数", "initData: currentTitle = " + currentTitle);
        Log.e("播放页面参数", "initData: fileType = " + fileType);
        // Highlights the launch section if the directory is already filled.
        changeBackground(currentVideoId);

        // Handles the handout button inside a section row.
        mDirectoryItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.jiangYi) { //点击讲义
                    // Adapter positions index the flattened list, so the row at this position is a
                    // section.
                    ClassDetailsBean.VideoChaptersBean.VideoSectionsBean videoSectionsBean = (ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) mMultiItemEntities.get(position);
                    String lyUrl = videoSectionsBean.getDataurl();
                    if (videoSectionsBean.getIsSk() == 1) { //可试听
                        if (!TextUtils.isEmpty(lyUrl)) {
                            //打开pdf
                            mPdfUrl = "http://files.example/media/" + lyUrl;
                            // A handout needs the item to be playable (isSk 1) and a non-empty
                            // dataurl. Without storage permission, checkPerMission asks for it and
                            // onRequestPermissionsResult opens the handout once it is granted.
                            if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS_STORAGE)) { //已经授权
                                try {
                                    showPDFDialog();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else { //动态获取权限
                                // No storage permission yet: checkPerMission asks for it, and
                                // onRequestPermissionsResult reopens the handout after a grant.
                                checkPerMission();

                            }
                        } else { //暂无对应的讲义
                            showToast("暂无对应的讲义");
                        }
                    } else { //收费视频
                        // Sections that are not trial items get the purchase dialog instead of the
                        // handout.
                        showShouFeiPop(videoSectionsBean.getIsSk());
                    }
                }
            }
        });
    }

    /**
     * Retries the details request with the same bookId and userId after a failed load.
     */
    @Override
    public void onReload(View v) {
        //加载失败后重新加载
        mPresenter.loadClassDetails(bookId, userId); //加载详情目录
    }

    /**
     * Routes the player and audio panel buttons; both back buttons finish the screen.
     */
    @OnClick({R.id.audio, R.id.controlImage, R.id.changeAudio, R.id.audioBack, R.id.backLin, R.id.alivc_player_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLin: //左上角返回按钮
                finish();
                break;
            case R.id.controlImage: //音频控制按钮
                contralClick();
                break;
            case R.id.changeAudio: //切换为音频
                // The play type is switched first so a section chosen afterwards is routed to the
                // audio player by showCheckResult.
                currentPlayType = 2;
                changeVideo2Audio();
                break;
            case R.id.audio: //切换为视频
                // Likewise set to video before switching, so the next checked section loads into
                // the video view.
                currentPlayType = 1;
                changeAudio2Video();
                break;
            case R.id.audioBack: //返回按钮
                finish();
                break;
            case R.id.alivc_player_next: //点击视频播放器的下一集按钮
                // Example: with videoIds [11, 12, 13] and current 12 the index is 1, below 2, so
                // 13 is checked; with current 13 the index is 2 and nothing happens.
                if (getVideoIdIndex(currentVideoId) < videoIds.size() - 1) {
                    checkVideoPermission(videoIds.get(getVideoIdIndex(currentVideoId) + 1));
                }
                break;
        }
    }

    /**
     * 切换为视频播放
     */
    private void changeAudio2Video() {
        // Shows the video view, pauses the audio and notes whether it was playing. If it was, the
        // video autoplays at the audio position: a different url or an idle player means a reload
        // whose onPrepared seeks, otherwise a direct seek. If audio was not playing, only a
        // different url is reloaded, without autoplay.
        mDialogAudio.setVisibility(View.GONE);
        mAliPlayerView.setVisibility(View.VISIBLE);
        // The audio state is read before the pause below so the decision reflects what the
        // listener heard.
        boolean playing = false;
        if (MyApp.aliPlayer != null) { //音频暂停，得到音频播放状态
            if (MyApp.playerState == IPlayer.started) {
                playing = true;
            } else {
                playing = false;
            }
            MyApp.aliPlayer.pause();
        }
        if (mAliPlayerView != null) {
            Log.e("AAA", "onViewClicked: 当前路径是否相同" + (AppPreferences.getCurrentUrl().equals(videoUrl)));
            // With no saved audio url there is nothing to mirror, and the video view keeps its
            // current state.
            if (!TextUtils.isEmpty(AppPreferences.getCurrentUrl())) {
                if (playing) { //原先在播放，直接播放
                    // A position of 0 means no progress was reported, so no seek is requested
                    // after the reload.
                    if (audioPostion != 0) {
                        //设置同步进度
                        videoNeedSeek = true;
                    }
                    audioVideoPlay = true;
                    //同书可能不同集，同集可能已播放结束
                    if (!AppPreferences.getCurrentUrl().equals(videoUrl)) {
                        //重新加载
                        changePlayLocalSource(AppPreferences.getCurrentUrl(), "", AppPreferences.getCurrentTitle());
                    } else {
                        Log.e("AAA", "changeAudio2Video:  当前视频播放器的播放状态" + mAliPlayerView.getPlayerState());
                        // An idle player has no prepared source, so it is loaded again and the
                        // seek happens in onPrepared.
                        if (mAliPlayerView.getPlayerState() == IPlayer.idle) { //播放器处于空闲状态
                            changePlayLocalSource(AppPreferences.getCurrentUrl(), "", AppPreferences.getCurrentTitle());
                        } else {
                            // Same url already prepared: a seek is enough and the player is not
                            // reloaded.
                            mAliPlayerView.seekTo((int) audioPostion);
                        }
                    }
                } else { //原先未开始或者播放结束，重新加载播放器
                    // Audio not playing on the same url: the video view keeps its own source and
                    // position.
                    if (!AppPreferences.getCurrentUrl().equals(videoUrl)) {
                        audioVideoPlay = false;
                        changePlayLocalSource(AppPreferences.getCurrentUrl(), "", AppPreferences.getCurrentTitle());
                    }
                }
            }
        }
    }


    /**
     * Play/pause button of the audio panel, driven by MyApp.playerState. Started pauses; stopped
     * or idle reloads the saved url with autoplay; prepared or paused starts, applying a pending
     * seek to videoPostion; completion moves on to the next section; error prepares the same
     * source again.
     */
    private void contralClick() {
        Log.e("播放器状态", "clickView: " + MyApp.playerStateName);
        if (MyApp.playerState == IPlayer.idle) {
            // An idle player has no source, so the saved current url is loaded with autoplay.
            startPlay(AppPreferences.getCurrentUrl());
        }
        if (MyApp.playerState == IPlayer.started) {
            mControlImage.setImageResource(R.drawable.start);
            MyApp.aliPlayer.pause();
        } else if (MyApp.playerState == IPlayer.stopped) {
            startPlay(AppPreferences.getCurrentUrl());
        } else if (MyApp.playerState == IPlayer.prepared && !audioAutoPlay && audioNeedSeek) {
            MyApp.aliPlayer.seekTo((int) videoPostion, IPlayer.SeekMode.Accurate);
            MyApp.aliPlayer.start();
            audioNeedSeek = false; //避免二次seek
            audioAutoPlay = false; //避免二次
        }
        if (MyApp.playerState == IPlayer.paused) {
            // Paused after a video-to-audio switch whose positions differed: the pending seek is
            // applied before resuming.
            if (audioNeedSeek) {
                MyApp.aliPlayer.seekTo(videoPostion, IPlayer.SeekMode.Accurate);
                audioNeedSeek = false; //避免二次seek
            }
            MyApp.aliPlayer.start();
            mControlImage.setImageResource(R.drawable.isplay);
        } else if (MyApp.playerState == IPlayer.completion) {
            // Pressing play after the end continues with the next section rather than replaying.
            CompletionAudioPlayNext();
        } else if (MyApp.playerState == IPlayer.prepared) {
            MyApp.aliPlayer.start();
            mControlImage.setImageResource(R.drawable.isplay);
        } else if (MyApp.playerState == IPlayer.error) {
            // Shows the loading image and prepares the same source again to recover from the
            // error.
            Glide.with(getContext()).load(R.drawable.audioloading)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mControlImage);
            MyApp.aliPlayer.setDataSource(audioUrlSource);
            MyApp.aliPlayer.prepare();
        }
    }

    /**
     * 切换为音频播放
     */
    private void changeVideo2Audio() {
        // Shows the audio panel, records whether the video was playing and pauses it, then flags a
        // seek if the two positions differ. Paused audio on the same section is resumed at the
        // video position only when the video was playing; any other case reloads the saved url
        // through startPlay2, whose onPrepared does the seek.
        mDialogAudio.setVisibility(View.VISIBLE);
        mAliPlayerView.setVisibility(View.GONE);
        if (mAliPlayerView != null) {
            if (mAliPlayerView.getPlayerState() == IPlayer.started) { //视屏播放中
                videoStart = true; //切换后音频继续播放
            } else {
                videoStart = false;
            }
            mAliPlayerView.pause();
        }
        if (MyApp.aliPlayer != null) {
            Log.e("AA", "onViewClicked: 切换成音频时 视频的进度  =" + videoPostion);
            // Example: video at 120000 and audio at 90000 gives audioNeedSeek true, so the audio
            // later jumps to 120000; equal positions need no seek.
            if (videoPostion != audioPostion) {
                audioNeedSeek = true;
            } else {
                audioNeedSeek = false;
            }
            if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.paused) { //音频已暂停
                // audioUrl is the url last prepared in the audio player, so equality means the
                // same section is already loaded.
                if (AppPreferences.getCurrentUrl().equals(audioUrl)) { //同书同集
                    Log.e("AAA", "onViewClicked: 同书 同路径  videoStart= " + videoStart +
                            "  audioNeedSeek= " + audioNeedSeek + "  videoPostion= " + videoPostion);
                    if (videoStart) {
                        if (audioNeedSeek) { //播放器进度与视频进度不同
                            MyApp.aliPlayer.seekTo(videoPostion, IPlayer.SeekMode.Accurate);
                            audioNeedSeek = false; //避免二次seek
                        }
                        MyApp.aliPlayer.start();
                        mControlImage.setImageResource(R.drawable.isplay);
                    } else {
                        // The video was paused, so the audio stays paused and only the icon is
                        // reset.
                        mControlImage.setImageResource(R.drawable.start);
                    }
                } else { //本书不同集  重新加载
                    // Same book but another section: startPlay2 reloads, autoplaying only if the
                    // video was playing.
                    startPlay2(AppPreferences.getCurrentUrl());
                }
            } else { //不同书或者播放器已结束播放  重新加载
                // Audio not paused, covering stopped, finished or another book: reload from the
                // saved current url.
                startPlay2(AppPreferences.getCurrentUrl());
            }
        }
    }

    /**
     * Shows the player loading state, pauses running audio so both players do not play together,
     * and loads the url with its cover and title, autoplaying per audioVideoPlay. The loading
     * state is cleared here only when the network is connected; otherwise the video onPrepared or
     * onError listener clears it.
     */
    private void changePlayLocalSource(String videoUrl, String coverUri, String videoTitle) {
        mBackLin.setVisibility(View.GONE);
        mService.showCallback(VideoLoading.class);
        if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started) { //音频暂停
            MyApp.aliPlayer.pause();
        }
        //设置视频本地播放模式
        PlayParameter.PLAY_PARAM_TYPE = "localSource";
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        urlSource.setTitle(videoTitle);
        mAliPlayerView.setCoverUri(coverUri);
        mAliPlayerView.setLocalSource(urlSource);
        mAliPlayerView.setAutoPlay(audioVideoPlay);
        // Recorded so later comparisons with the audio's current url know what the video view
        // holds.
        this.videoUrl = videoUrl;
        if (CommonUtils.isNetworkConnected(getContext())) {
            mService.showSuccess();
        }
    }

    /**
     * 本地音频重新播放  模拟处理中状态
     *
     * @param audioUrl
     */
    public void startPlay(String audioUrl) {
        // The loading image stays until the prepared, loading-end or rendering-start listener
        // replaces it.
        if (mControlImage != null) {
            Glide.with(getContext()).load(R.drawable.audioloading)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mControlImage);
        }
        MyApp.aliPlayer.pause();
        // The saved current url is not changed here; onRenderingStart stores this value once
        // playback actually begins.
        this.audioUrl = audioUrl;
        // The video view is paused before the audio starts so only one stream plays.
        if (mAliPlayerView != null && mAliPlayerView.getPlayerState() == IPlayer.started) { //播放音频之前先暂停视频
            mAliPlayerView.pause();
        }
        audioUrlSource = new UrlSource();
        audioUrlSource.setUri(audioUrl);
        MyApp.aliPlayer.setDataSource(audioUrlSource);
        // This path always autoplays; startPlay2 is the variant that can prepare without starting.
        MyApp.aliPlayer.setAutoPlay(true);
        MyApp.aliPlayer.prepare();
        // Saves the url list so CompletionAudioPlayNext can continue from AppPreferences even
        // after this screen is gone.
        AppPreferences.setCurrentUrls(GsonUtils.getGson().toJson(currentUrls));
    }

    //加载音频
    public void startPlay2(String audioUrl) {
        // Prepares audio without the pause and video checks of startPlay; autoplay follows
        // videoStart.
        if (mControlImage != null) {
            Glide.with(getContext()).load(R.drawable.audioloading)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mControlImage);
        }
        this.audioUrl = audioUrl;
        audioUrlSource = new UrlSource();
        audioUrlSource.setUri(audioUrl);
        MyApp.aliPlayer.setDataSource(audioUrlSource);
        // audioAutoPlay mirrors the autoplay setting so the audio onPrepared listener seeks to the
        // video position only when playback starts by itself.
        if (videoStart) { //之前是播放状态
            MyApp.aliPlayer.setAutoPlay(true);
            audioAutoPlay = true;
        } else {
            MyApp.aliPlayer.setAutoPlay(false);
            audioAutoPlay = false;
        }
        MyApp.aliPlayer.prepare();
    }

    /**
     * 设置视频播放器和音频播放器的监听
     */
    private void initListener() {

        // When a video ends, the next section in videoIds goes through the presenter check; after
        // the last one a toast is shown.
        mAliPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("AAA", "onCompletion: 视频播放结束");
                if (getVideoIdIndex(currentVideoId) < videoIds.size() - 1) {
                    checkVideoPermission(videoIds.get(getVideoIdIndex(currentVideoId) + 1));
                } else {
                    showToast("当前列表已播完");
                }
            }
        });

        //视频准备成功   可以监听视频的进度
        mAliPlayerView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Clears the player loading state, shows or hides the next button by index, and runs a
            // pending position sync from the audio side.
            @Override
            public void onPrepared() {
                Log.e("AAA 视频", "onPrepared: 准备播放成功");
                mService.showSuccess();
                if (getVideoIdIndex(currentVideoId) < videoIds.size() - 1) { //当前为不是最后一集
                    alivc_player_next.setVisibility(View.VISIBLE);
                } else { //已播放到最后一条   隐藏下一集按钮
                    alivc_player_next.setVisibility(View.GONE);
                }
                if (videoNeedSeek) { //当进入音频播放器  然后再切换回来
                    synProgressToAudio();
                }
                // Cleared even without a sync so a later plain reload does not jump to the audio
                // position.
                videoNeedSeek = false;
            }
        });

        //发生错误走这里
        mAliPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // An error only removes the loading indicator; nothing is retried.
                mService.showSuccess();
            }
        });

        // Play button on the video view. Running audio is paused. If the video holds the audio's
        // section and is not playing, it seeks to the audio position when that moved since the
        // last tap; if it holds another section, the audio's section is loaded and onPrepared
        // seeks.
        mAliPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playerState) {
                //处理音频状态
                if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started) { //音频暂停
                    MyApp.aliPlayer.pause();
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (videoUrl.equals(AppPreferences.getCurrentUrl())) { //当前与音频播放器路径相同  处理进度同步
                        if (mAliPlayerView.getPlayerState() != IPlayer.started &&
                                lastAudioPostion != audioPostion) { //视频未在播放且音频进度有变化  需要同步进度
                            synProgressToAudio();
                        }
                        // Stored after the check so the next tap compares against this position.
                        lastAudioPostion = audioPostion;
                    } else { //当前与音频播放器路径不同   重新加载播放器
                        videoNeedSeek = true; //自动播放  调整进度
                        changePlayLocalSource(AppPreferences.getCurrentUrl(), "", AppPreferences.getCurrentTitle());
                    }
                }
            }
        });

        // Keeps videoPostion current for the video-to-audio switch.
        mAliPlayerView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    //视屏当前进度
                    videoPostion = infoBean.getExtraValue();
                }
            }
        });

        // These listeners are set on the app-wide audio player and refer to this screen; the null
        // checks on the panel views let the callbacks skip view updates when those fields are
        // null.
        MyApp.aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    //音频当前的进度
                    audioPostion = infoBean.getExtraValue();
                    if (mProgress != null) {
                        // Seek bar and text use the same unit as the reported position, since
                        // onPrepared sets the bar's maximum to the duration.
                        mSeekLight.setProgress((int) audioPostion);
                        mProgress.setText(CommonUtils.formatTime(audioPostion));
                    }
                }
            }
        });


        //音频开始渲染时
        MyApp.aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Once rendering starts, the current section id and url are saved, so
                // AppPreferences names only audio that has actually begun.
                MyApp.aliPlayer.pause();
                MyApp.aliPlayer.start();
                AppPreferences.setCurrentVideoId(currentVideoId);
                AppPreferences.setCurrentUrl(audioUrl);
                if (mControlImage != null) {
                    mControlImage.setImageResource(R.drawable.isplay);
                }
            }
        });

        // Loading begin shows the animated loading image and loading end restores the playing
        // icon.
        MyApp.aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {//开始加载播放
                Log.e("AA", "onLoadStart: 开始加载");
                if (mControlImage != null) {
                    Glide.with(getContext()).load(R.drawable.audioloading)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mControlImage);
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                Log.e("AA", "onLoadStart: 加载结束");
                if (mControlImage != null) {
                    mControlImage.setImageResource(R.drawable.isplay);
                }
            }
        });
        MyApp.aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The toast and icon reset run only while the panel icon field is set.
                if (mControlImage != null) {
                    showToast("音频播放出错");
                    mControlImage.setImageResource(R.drawable.start);
                }
            }

        });

        //设置seek结束
        MyApp.aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            // Every completed seek starts playback, including a seek made from the seek bar while
            // paused.
            @Override
            public void onSeekComplete() {
                Log.e("AA", "onSeekComplete:  seek 完成后 音频的进度" + audioPostion);
                MyApp.aliPlayer.start();
                if (mControlImage != null) {
                    mControlImage.setImageResource(R.drawable.isplay);
                }
            }
        });

        //音频播放器准备好
        MyApp.aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Shows the duration, sets the seek bar range and resets the icon; then, for an
            // autoplay load whose position differs from the video, seeks to the video position.
            // Example: video at 65000 with videoStart true gives audioAutoPlay and audioNeedSeek
            // true, so the audio seeks to 65000, starts, and both flags are cleared.
            @Override
            public void onPrepared() {
                Log.e("AAA 音频", "onPrepared: 准备播放成功");
                if (mTotalProgress != null) {
                    mTotalProgress.setText("/" + CommonUtils.formatTime(MyApp.aliPlayer.getDuration()));
                    mSeekLight.setMax((int) MyApp.aliPlayer.getDuration());
                    if (mControlImage != null) {
                        mControlImage.setImageResource(R.drawable.start);
                    }
                }
                Log.e("AA", "onPrepared: 准备播放时音频是否需要 seek= " + audioNeedSeek);
                Log.e("AA", "onPrepared: 准备播放时音频是否需要 jindu= " + videoPostion);
                if (audioAutoPlay && audioNeedSeek) { //当前时视频状态与音频状态不同   切换时修改进度
                    MyApp.aliPlayer.seekTo((int) videoPostion, IPlayer.SeekMode.Accurate);
                    MyApp.aliPlayer.start();
                    audioNeedSeek = false; //避免二次seek
                    audioAutoPlay = false; //避免二次
                }
            }
        });

        //音频播放结束
        MyApp.aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            // When audio ends, the icon is reset and the next trial section is loaded.
            @Override
            public void onCompletion() {
                Log.e("AAA", "onCompletion: 音频播放结束");
                if (mControlImage != null) {
                    mControlImage.setImageResource(R.drawable.start);
                }
                CompletionAudioPlayNext();
            }
        });

    }

    /**
     * 音频播放结束之后加载下一集
     */
    private void CompletionAudioPlayNext() {
        // Reads the saved list rather than the static field, so it continues from whatever book
        // last saved its urls; an empty or absent list does nothing.
        List<ClassDetailsBean.UrlsBean> currentUrls1 = AppPreferences.getCurrentUrls();
        if (currentUrls1 != null && currentUrls1.size() > 0) { //音频路径列表不为空
            int currentVideoId1 = AppPreferences.getCurrentVideoId();
            // The index found in the saved id list is applied to the saved url list, so the two
            // lists are expected in the same order; an id missing from the list yields 0.
            int idIndex = getAudioIdIndex(currentVideoId1);
            // Example: with four urls and index 3 the list is finished; with index 1 the entry at
            // index 2 is taken.
            if (idIndex < currentUrls1.size() - 1) { //不是最后一条
                //播放下一集  可试听则播放 不可试听则提示
                ClassDetailsBean.UrlsBean urlsBean = currentUrls1.get(idIndex + 1);
                // Type 1 marks a section that may be played; any other type stops the chain with a
                // toast.
                if (urlsBean.getType() == 1) {
                    // The relative url is prefixed with the media base address; title and id are
                    // saved for onResume and the next completion.
                    startPlay("http://files.example/media/" + urlsBean.getUrl());
                    AppPreferences.setCurrentTitle(urlsBean.getName());
                    Log.e("AAA", "onCompletion: 播放下一集时保存的id" + urlsBean.getId());
                    AppPreferences.setCurrentVideoId(urlsBean.getId());
                    // Updated so the highlight and the video next-episode logic follow the audio.
                    currentVideoId = urlsBean.getId();
                    if (mTotalProgress != null) {
                        // The views are touched only while the panel fields are set.
                        changeBackground(urlsBean.getId());
                    }
                } else {
                    if (mTotalProgress != null) {
                        showToast("可试听列表播放完毕");
                    }
                }
            } else { //已是最后一条
                if (mTotalProgress != null) {
                    showToast("当前列表已播完");
                }
            }
        }
    }

    /**
     * Rebuilds the directory from the reply, marking the row whose id matches currentVideoId,
     * collects the ids in order, expands all chapters, and saves ids and urls to AppPreferences
     * for audio continuation.
     */
    @Override
    public void showClassDetailsBean(ClassDetailsBean mClassDetailsBean) {
        this.mClassDetailsBean = mClassDetailsBean;
        imagePath = "http://files.example/media/" + mClassDetailsBean.getImage();
        // Both lists are cleared so a reload does not duplicate rows or ids.
        mMultiItemEntities.clear();
        videoIds.clear();
        int i, j;
        List<ClassDetailsBean.VideoChaptersBean> videoChapters = this.mClassDetailsBean.getVideoChapters();
        for (i = 0; i < videoChapters.size(); i++) {//一级目录
            ClassDetailsBean.VideoChaptersBean one = videoChapters.get(i);
            for (j = 0; j < videoChapters.get(i).getVideoSections().size(); j++) {//二级目录
                //修改视频状态
                if (videoChapters.get(i).getVideoSections().get(j).getVideoId() == currentVideoId) {
                    videoChapters.get(i).getVideoSections().get(j).setSelect(true);
                } else {
                    videoChapters.get(i).getVideoSections().get(j).setSelect(false);
                }
                videoIds.add(videoChapters.get(i).getVideoSections().get(j).getVideoId());
                one.addSubItem(videoChapters.get(i).getVideoSections().get(j));
            }
            mMultiItemEntities.add(one);
        }
        // setNewData then expandAll puts the section rows into this same list, which row clicks
        // and changeBackground read by position.
        mDirectoryItemAdapter.setNewData(mMultiItemEntities);
        mDirectoryItemAdapter.expandAll();
        //保存list集合 用于下一集播放
        currentUrls = mClassDetailsBean.getUrls();
        // Saved order matches videoIds, which getAudioIdIndex relies on.
        AppPreferences.setCurrentIds(videoIds);
        AppPreferences.setCurrentUrls(GsonUtils.getGson().toJson(mClassDetailsBean.getUrls()));
    }

    /**
     * Result of the presenter check for currentVideoId. State 1 with a video saves its url, title
     * and id as current and plays it in the player chosen by currentPlayType; state 2 opens the
     * purchase dialog; state 5 reports a mismatch; other states or a null result do nothing.
     */
    @Override
    public void showCheckResult(CheckResultBean checkResultBean) {
        if (checkResultBean != null) {
            switch (checkResultBean.getState()) {
                case 1://当前视频可以播放
                    if (checkResultBean.getVideo() != null) { //当前视频地址不为空
                        changeBackground(currentVideoId); //切换背景颜色
                        String url = checkResultBean.getVideo().getUrl();
                        String realUrl = "http://files.example/media/" + url;
                        String videoName = checkResultBean.getVideo().getVideoName();
                        // Saved before playback so the switch methods compare the players against
                        // this section's url.
                        AppPreferences.setCurrentUrl(realUrl);
                        AppPreferences.setCurrentTitle(videoName);
                        AppPreferences.setCurrentVideoId(currentVideoId);
                        if (currentPlayType == 1) { //播放类型不是音频  播放当前的播放地址
                            changePlayLocalSource(realUrl, imagePath, videoName);
                        } else {
                            // Audio mode: startPlay prepares with autoplay.
                            startPlay(realUrl);
                        }
                    }
                    break;
                case 2:
                    showShouFeiPop(0);
                    break;
                case 5:
                    showToast("视频和所属书不匹配");
                    break;
            }
        }
    }

    /**
     * 显示购买VIP
     *
     * @param isSk
     */
    private void showShouFeiPop(int isSk) {
        // Purchase prompt; both buttons refresh the highlight for currentVideoId and close the
        // dialog.
        new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {
            @Override
            public void bindViews(TextView tv_dialog_normal_title, TextView tv_dialog_normal_cancle, TextView tv_dialog_normal_confirm, TextView tv_dialog_normal_content) {
                tv_dialog_normal_title.setText("温馨提示");
                tv_dialog_normal_content.setText("该视频为收费视频，请购买后观看");
                tv_dialog_normal_cancle.setText("取消");
                tv_dialog_normal_confirm.setText("开通VIP");
            }

            @Override
            public void onCancel(Dialog dialog) {
                //修改背景颜色
                changeBackground(currentVideoId);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                //跳转至VIP购买页面
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(BuyVipActivity.class, bundle);
                }
                changeBackground(currentVideoId);
                dialog.dismiss();
            }

        });

    }

    //列表点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row click on a section; trial sections go through the presenter check, others open the
        // purchase dialog.
        ClassDetailsBean.VideoChaptersBean.VideoSectionsBean entity = (ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) mMultiItemEntities.get(position);
        if (entity.getIsSk() == 1) { //可试听
            // In video mode the chosen section should start by itself; in audio mode startPlay
            // autoplays anyway.
            if (currentPlayType == 1) {
                audioVideoPlay = true;
            }
            checkVideoPermission(entity.getVideoId());
        } else {
            showShouFeiPop(entity.getIsSk());
        }
    }

    //切换视频时判断当前视频是否可试听
    private void checkVideoPermission(int videoId) {
        // Set before the reply, so showCheckResult acts on the latest choice; a second click
        // before the reply replaces the first.
        this.currentVideoId = videoId;
        mPresenter.loadCheckResult(videoId, bookId, userId); //加载当前视频是否可试听
    }


    /**
     * 根据当前videoId 得到当前索引号
     *
     * @param videoId
     * @return
     */
    private int getVideoIdIndex(int videoId) {
        // Linear search; Integer entries are unboxed for the comparison with the int id.
        for (int i = 0; i < videoIds.size(); i++) {
            if (videoIds.get(i) == videoId) {
                return i;
            }
        }
        // An id not in the list counts as index 0.
        return 0;
    }

    /**
     * 切换背景颜色
     *
     * @param videoId
     */
    private void changeBackground(int videoId) {
        // Item type 1 marks section rows; chapter rows are skipped.
        for (int i = 0; i < mMultiItemEntities.size(); i++) {
            if (mMultiItemEntities.get(i).getItemType() == 1) {
                ClassDetailsBean.VideoChaptersBean.VideoSectionsBean entity = (ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) mMultiItemEntities.get(i);
                if (entity.getVideoId() == videoId) {
                    entity.setSelect(true);
                } else {
                    entity.setSelect(false);
                }
            }
        }
        // A full refresh redraws both the old and the new highlighted row.
        mDirectoryItemAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        // Applies the layout for the current orientation before the screen shows.
        updatePlayerViewMode();
        // For a non-direct launch of the same book with audio running, the audio panel is rebuilt
        // from AppPreferences: source, playing icon, current id and highlight, toggle visibility,
        // duration and seek range; if the video view holds another url, the audio's section is
        // loaded into it. Otherwise only the play icon is reset.
        if (type != 1) { //同书同集重新可见时尝试初始化音频播放器
            if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started
                    && AppPreferences.getCurrentBookId().equals(bookId + "")) { //同书
                // Rebuilt so the error retry in contralClick has a source to prepare.
                audioUrlSource = new UrlSource();
                audioUrlSource.setUri(AppPreferences.getCurrentUrl());
                mControlImage.setImageResource(R.drawable.isplay);
                currentVideoId = AppPreferences.getCurrentVideoId();
                Log.e("同一本书  重新可见时的id", "onResume: " + currentVideoId);
                changeBackground(currentVideoId);
                mDialogAudio.setVisibility(View.VISIBLE);
                audioUrl = AppPreferences.getCurrentUrl();
                if ("2".equals(fileType)) {
                    mDialogAudio.setVisibility(View.VISIBLE);
                    mAliPlayerView.setVisibility(View.GONE);
                    mAudio.setVisibility(View.GONE); //隐藏切换按钮
                } else {
                    mAudio.setVisibility(View.VISIBLE);
                    //播放地址不同时重新加载视频播放器
                    if (!AppPreferences.getCurrentUrl().equals(videoUrl)) {
                        changePlayLocalSource(AppPreferences.getCurrentUrl(), "", AppPreferences.getCurrentTitle());
                    }
                }

                mTotalProgress.setText("/" + CommonUtils.formatTime(MyApp.aliPlayer.getDuration()));
                mSeekLight.setMax((int) MyApp.aliPlayer.getDuration());
            } else {
                mControlImage.setImageResource(R.drawable.start);
            }
        }
        // Dragging updates only the time text; the seek happens when the finger lifts. Example:
        // released at 90000, the player seeks to 90000 and the seek-complete listener then starts
        // playback.
        seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mProgress.setText(CommonUtils.formatTime(progress));//移动时跟着改变
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The loading image shows until the seek-complete or loading-end listener restores
                // the icon.
                Glide.with(getContext()).load(R.drawable.audioloading)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mControlImage);
                MyApp.aliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);//调整进度
            }
        };
        mSeekLight.setOnSeekBarChangeListener(seekBarChangeListener);
        super.onResume();
    }

    @Override
    protected void onPause() { //暂停视频
        // Only the video is paused; the app-wide audio player keeps playing.
        if (mAliPlayerView != null) {
            mAliPlayerView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the video view.
        if (mAliPlayerView != null) {
            mAliPlayerView.onStop();
            mAliPlayerView.onDestroy();
        }
        // Audio of this book still playing: the current id and url list are saved so the next
        // section can follow after this screen closes.
        if (MyApp.aliPlayer != null && MyApp.playerState == IPlayer.started
                && AppPreferences.getCurrentBookId().equals(bookId + "")) { //同书
            AppPreferences.setCurrentVideoId(currentVideoId);
            AppPreferences.setCurrentUrls(GsonUtils.getGson().toJson(currentUrls));
        }
        // Audio of this book that is not playing is stopped; audio of another book is left alone.
        if (MyApp.aliPlayer != null && MyApp.playerState != IPlayer.started &&
                AppPreferences.getCurrentBookId().equals(bookId + "")) { //同书
            //释放音频
            MyApp.aliPlayer.stop();
        }
        Log.e("保存的当前播放的书本的id", "书本id= : " + AppPreferences.getCurrentBookId());

        super.onDestroy();
        // Removes the last handout downloaded by this screen.
        deleteFiles();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handled here, so the player is resized without recreating the screen.
        updatePlayerViewMode();
    }

    //多窗口模式
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // Re-applies the layout when the window enters or leaves multi-window mode.
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        updatePlayerViewMode();
    }

    /**
     * 更新其他View的显示
     */
    private void updatePlayerViewMode() {
        // Portrait gives the video view and the audio panel a height of 200 dp converted to pixels
        // at full width and shows the status bar; landscape makes both fill the screen and hides
        // the bars unless isStrangePhone returns true.
        if (mAliPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE has the value 0, which clears the immersive flags set in landscape.
                mAliPlayerView.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
                //设置宽高
                layoutParams.height = DensityUtil.dip2px(getContext(), 200);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mDialogAudio.getLayoutParams();
                layoutParams1.height = DensityUtil.dip2px(getContext(), 200);
                layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) { //不是刘海屏  隐藏状态栏、导航栏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliPlayerView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mDialogAudio.getLayoutParams();
                layoutParams1.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Back first leaves full-screen video; only from the small mode does it finish.
     */
    @Override
    public void onBackPressed() {
        if (mAliPlayerView != null && mAliPlayerView.getScreenMode() == AliyunScreenMode.Full) { //全屏时切回小屏
            mAliPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            finish();
        }
    }

    /**
     * 音频进度同步到视频播放器
     */
    private void synProgressToAudio() {
        //音频暂停
        MyApp.aliPlayer.pause();
        Log.e("AA", "synProgressToAudio: seek的进度 " + (int) audioPostion);
        //视频seek到音频进度
        mAliPlayerView.seekTo((int) audioPostion);
        // Cleared here too so the play-button path does not seek again on a later prepare.
        videoNeedSeek = false;
    }

    @Override
    public void finish() {
        // The exit animation applies to every path that finishes the screen, since back and both
        // back buttons all go through finish.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Builds a cancelable dialog sized to the screen height, inflates the PDF layout, wires the
     * close button and a tap on the layout to clear the page text and dismiss, starts DownloadPdf,
     * then shows the dialog and the loading view that SeePdf or the download failure clears.
     */
    private void showPDFDialog() throws IOException {

        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The content view is given the display height in pixels so the PDF layout can use the
        // full height.
        ViewGroup contentView = (ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowManager manager2 = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        android.graphics.Point outSize2 = new android.graphics.Point();
        manager2.getDefaultDisplay().getSize(outSize2);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, outSize2.y));
        View messagePop = layoutInflater.inflate(R.layout.pop_pdf_layout, contentView, false);
        ImageView cancelImg = (ImageView) messagePop.findViewById(R.id.close);
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPage.setText("");
                dialog.dismiss();
            }
        });
        // Assigned before DownloadPdf so a cached file can be loaded into this view at once.
        mPdfview = (PDFView) messagePop.findViewById(R.id.pdfView);
        tvPage = (TextView) messagePop.findViewById(R.id.tvPage);
        DownloadPdf();
        messagePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPage.setText("");
                dialog.dismiss();
            }
        });
        dialog.setContentView(messagePop);
        dialog.show();
        showLoadingView();

    }

    /**
     * 检测权限
     */
    private void checkPerMission() {
        // Only the write permission is checked; request code 1 is what onRequestPermissionsResult
        // matches.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        } else {
            try {
                showPDFDialog();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted, the handout opens; denied, nothing more is asked until the next tap.
        if (requestCode == 1 && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Re-entering checkPerMission now finds the permission granted and opens the handout.
            checkPerMission();
        }
    }

    private void DownloadPdf() {
        // Files live in the app cache directory under the url's last path segment, e.g. an url
        // ending in notes.pdf gives the file notes.pdf.
        cacheUrl = getCacheDir().getAbsolutePath();
        pdfName = mPdfUrl.substring(mPdfUrl.lastIndexOf("/") + 1);
        final File cacheFile = new File(cacheUrl, pdfName);
        // A file already in the cache is shown without a download.
        if (cacheFile.exists()) { //pdf已缓存
            SeePdf(cacheFile);
        } else {  //下载PDF并加载
            Request request = new Request.Builder()
                    .url(mPdfUrl)
                    .build();
            // A client is built from the shared NetWorks builder for this request, and enqueue
            // runs the download off the main thread.
            OkHttpClient okHttpClient = NetWorks.getOkHttpClient().build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException ex) {
                    // Closes the loading view that showPDFDialog shows, with a message.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showFailureView(0, "讲义下载失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error reply is no handout: nothing is cached, so the next tap downloads again.
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    BufferedSink bufferedSink = null;
                    try {
                        // The file is created only if absent, and the response body is then
                        // written into it.
                        if (!cacheFile.exists()) {
                            cacheFile.createNewFile();
                        }
                        bufferedSink = Okio.buffer(Okio.sink(cacheFile));
                        BufferedSource source = response.body().source();
                        bufferedSink.writeAll(source);
                        // The sink is closed before SeePdf is posted so the viewer reads a
                        // complete file.
                        bufferedSink.close();
                        // onResponse runs on an OkHttp worker thread, so SeePdf is posted to a
                        // main-looper handler.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SeePdf(cacheFile);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A part of a handout is not kept either.
                        cacheFile.delete();
                        onFailure(call, new IOException(e));
                    } finally {
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the cached file from the first page into the dialog's viewer. The page listener writes
     * page+1 over the count, e.g. page 0 of 12 shows 1/12, and load completion clears the loading
     * view; exceptions are printed.
     */
    private void SeePdf(File cacheFile) {
        try {
            // The viewer is null until a handout dialog has been opened.
            if (mPdfview != null) {
                mPdfview.fromFile(cacheFile)
                        .defaultPage(0)
                        .onPageChange(new com.github.barteksc.pdfviewer.listener.OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                if (tvPage != null) {
                                    tvPage.setText((page + 1) + "/" + pageCount);
                                }
                            }
                        })
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                Log.e("AA", "loadComplete: 加载结束");
                                showSuccessView("", "");
                            }
                        })
                        .enableSwipe(true)
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检索当前音频id的index
     *
     * @param currentVideoId1
     * @return
     */
    private int getAudioIdIndex(int currentVideoId1) {
        // Uses the saved id list, so it matches the saved url list even when this screen's
        // videoIds belong to another book.
        List<Integer> currentIds = AppPreferences.getCurrentIds();
        for (int i = 0; i < currentIds.size(); i++) {
            if (currentIds.get(i) == currentVideoId1) {
                return i;
            }
        }
        // An id not in the saved list counts as index 0.
        return 0;
    }

    /**
     * deleteFiles:删除当前下载的PDF文件
     */
    private void deleteFiles() {
        // Only the last handout name opened in this screen is removed; other cached handouts stay.
        try {
            File cacheFile = new File(cacheUrl, pdfName);
            if (cacheFile.exists()) { //pdf已缓存
                cacheFile.delete();
            }
        } catch (Exception e) {

        }
    }
}
