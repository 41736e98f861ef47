/*
 * Shows one course's chapters and video sections and controls access to each video and its PDF
 * handout. initView wires the adapter and asks for version info, and initData asks for the course
 * details, which showClassDetailsBean turns into an expanded chapter list. A section tap either
 * shows the paid or update prompt, or asks the server for permission, and showCheckResult then
 * records the current video in AppPreferences and opens the player. A handout tap builds the PDF
 * URL, checks storage permission and opens a dialog; DownloadPdf fills the app cache off the main
 * thread and SeePdf renders the file. The saleMode, needUpdate and currentVideId fields carry
 * state between these asynchronous callbacks.
 */
package com.teldano.app.ui.home.education.details.directory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.teldano.app.R;
import com.teldano.app.net.NetWorks;
import com.teldano.app.adapter.education.details.DirectoryItemAdapter;
import com.teldano.app.base.MVPBaseFragment;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.details.CheckResultBean;
import com.teldano.app.bean.education.details.ClassDetailsBean;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.ui.home.education.details.play.PlayViewActivity;
import com.teldano.app.ui.vip.BuyVipActivity;
import com.teldano.app.utils.AppPreferences;
import com.teldano.app.utils.AppVersionUtils;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.NormalDialog;
import com.teldano.app.utils.SharedPrefsManager;
import com.teldano.app.utils.event.MessageEvent;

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
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

//目录
public class DirectoryFragment extends MVPBaseFragment<DirectoryContract.DirectoryView, DirectoryPresenter>
        implements  BaseQuickAdapter.OnItemClickListener ,DirectoryContract.DirectoryView {

    /**
     * Both click listeners index mMultiItemEntities with adapter positions, so it must stay the
     * same list instance the adapter holds and expands.
     */
    private DirectoryItemAdapter mDirectoryItemAdapter;
    private List<MultiItemEntity> mMultiItemEntities;
    /**
     * Book id from the "id" argument; it stays 0 when no arguments are passed, and it is sent as
     * bookId in requests and preferences.
     */
    private int id;                 //当前书的id
    private String userId;
    private ClassDetailsBean mClassDetailsBean;
    private String fileType;        //文件类型
    /**
     * Taken from getGm() once the details arrive; until then it is 0, so every section whose isSk
     * is not 1 gets the paid prompt.
     */
    private int saleMode=0;         // 0收费 1免费
    private int isFree=0;
    /**
     * Written before the access-check request and read when the response arrives, because that
     * response is handled by video id.
     */
    private int  currentVideId;   //当前视频Id
    private String updateUrl;
    /**
     * Set to true only by showCheckUpdate and never reset; while false, showShouFeiPop always
     * shows the VIP dialog.
     */
    private boolean needUpdate=false;
    //pdf下载
    private PDFView mPdfview;
    private TextView tvPage;
    /**
     * Requested together in checkPerMission, but only the write permission is checked before the
     * handout opens.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    /**
     * Set by DownloadPdf to the cache directory and the file name of the last handout, so
     * onDestroy can delete that file.
     */
    private String cacheUrl="";
    private String pdfName="error";
    private String  mPdfUrl="";
    /**
     * Created lazily on the OkHttp callback thread so the finished download is rendered on the
     * main thread.
     */
    private Handler handler = null;
    /**
     * Each section's videoId in chapter order, rebuilt on every details response; initData must
     * create it before that response clears it.
     */
    public List<Integer> videoIds;

    @BindView(R.id.directoryRecyclerView)
    RecyclerView mDirectoryRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_directory;
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        if(parms != null){
            id = parms.getInt("id");
        }
    }

    @Override
    protected void initView() {
        mMultiItemEntities=new ArrayList<>();
        mDirectoryItemAdapter=new DirectoryItemAdapter(mMultiItemEntities);
        mDirectoryItemAdapter.setOnItemClickListener(this);
        mDirectoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mDirectoryRecyclerView.setAdapter(mDirectoryItemAdapter);
        mDirectoryRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //监听讲义点击事件
        mDirectoryItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.jiangYi:
                        // Handout taps are treated as section rows, so the item at this position
                        // is cast straight to VideoSectionsBean.
                        ClassDetailsBean. VideoChaptersBean.VideoSectionsBean bean=(ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) mMultiItemEntities.get(position);
                        String dataurl=bean.getDataurl();
                        // Same gate as onItemClick: access is open only when isSk is 1 or saleMode
                        // is not 0; otherwise the paid or update prompt is shown.
                        if(bean.getIsSk()!=1&&saleMode==0){
                            showShouFeiPop(bean.getIsSk());
                        }else{
                            if(TextUtils.isEmpty(dataurl)){
                                showToast("暂无对应的讲义");
                            }else {
                                // The cache file name is the text after the last slash; for
                                // example, a dataurl of "notes/ch1.pdf" is cached as "ch1.pdf".
                                mPdfUrl="http://pc-api.example/study/"+dataurl;
                                if(EasyPermissions.hasPermissions(getContext(), PERMISSIONS_STORAGE)){
                                    try {
                                        showPDFDialog();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    // Without permission the system prompt is shown, and the
                                    // dialog opens from onRequestPermissionsResult once permission
                                    // is granted.
                                    checkPerMission();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        registereLoadSir(mDirectoryRecyclerView);
        // The loading state stays until a success or failure view replaces it.
        mLoadService.showCallback(LoadingCallback.class);
        userId=SharedPrefsManager.getInstance().getStringIn("teldaNo","PCUserId","");
        mPresenter.checkUpdate("0");

    }

    /**
     * Opens a dialog whose content area matches the display height, binds the PDF view and page
     * label, starts the download, and shows a loading view until SeePdf reports the load is
     * complete.
     */
    private void showPDFDialog() throws IOException {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);// 可取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);// 设置Gravity
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) dialog.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        WindowManager wm = (WindowManager) getActivity().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        // The content's height is set to the display height so the PDF view has a fixed area to
        // lay out in.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, outSize.y));
        View addView=inflater.inflate(R.layout.pop_pdf_layout, view, false);

        ImageView mImage= (ImageView) addView.findViewById(R.id.close);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page label is cleared on close so a reopened dialog does not briefly show
                // the old page count.
                tvPage.setText("");
                dialog.dismiss();
            }
        });
        mPdfview=(PDFView)addView.findViewById(R.id.pdfView);
        tvPage=(TextView)addView.findViewById(R.id.tvPage);
        //加载pdf
        DownloadPdf();
        // A tap anywhere on the dialog content closes it, the same as the close icon.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPage.setText("");
                dialog.dismiss();
            }
        });
        dialog.setContentView(addView);
        dialog.show();
        showLoadingView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onReload(View v) {
        mLoadService.showCallback(LoadingCallback.class);
        mPresenter.loadClassDetails(id,userId);
        EventBus.getDefault().post(new MessageEvent(16,""));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        videoIds=new ArrayList<>();
        mPresenter.loadClassDetails(id,userId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassDetailsBean. VideoChaptersBean.VideoSectionsBean bean=(ClassDetailsBean.VideoChaptersBean.VideoSectionsBean) mMultiItemEntities.get(position);
       if(bean.getIsSk()!=1&&saleMode==0){
           showShouFeiPop(bean.getIsSk());
       }else {
           checkVideoPermission(bean.getVideoId());
       }
    }
    // 检查该视频是否允许被观看
    private void checkVideoPermission(int videoId){
        currentVideId=videoId;
        mPresenter.loadCheckResult(videoId,id,userId);
    }

    //改变被点击的item选中状态（目录）
    private void changeBackground(int videoId){
        for(int i=0;i<mMultiItemEntities.size();i++){
           if(mMultiItemEntities.get(i).getItemType()==1){
               ClassDetailsBean.VideoChaptersBean.VideoSectionsBean bean=(ClassDetailsBean.VideoChaptersBean.VideoSectionsBean)mMultiItemEntities.get(i);
               if(bean.getVideoId()==videoId){
                   bean.setSelect(true);
               }else {
                   bean.setSelect(false);
               }
           }
        }
        mDirectoryItemAdapter.notifyDataSetChanged();
    }
    //显示收费pop
    private void showShouFeiPop( int isSk) {
        if(isSk==0&&needUpdate){
            updateApp();
        }else {
            new NormalDialog().showNormalDialog(getContext(), new NormalDialog.NormalDialogListener() {
                @Override
                public void bindViews(TextView titleText, TextView cancel, TextView confirm, TextView tips) {
                    titleText.setText("温馨提示");
                    cancel.setText("取消");
                    confirm.setText("开通VIP");
                    tips.setText("该视频为收费视频，请购买后观看");
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // A fast double tap does not open BuyVipActivity twice, but the dialog is
                    // dismissed either way.
                    if (!CommonUtils.isFastDoubleClick()) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("type",1);
                        openActivity(BuyVipActivity.class,bundle);
                    }
                    dialog.dismiss();
                }
            });
        }

    }
    //加载列表
    @Override
    public void showClassDetailsBean(ClassDetailsBean classDetailsBean) {
        // A null response is ignored, so the list and the loading state stay as they were.
        if(classDetailsBean!=null) {
            mClassDetailsBean = classDetailsBean;
            saleMode = classDetailsBean.getGm();
            isFree = classDetailsBean.getIsFree();
            //发送本课程的价格
            EventBus.getDefault().post(new MessageEvent(10, "" + classDetailsBean.getPrice(), saleMode, isFree));
            mMultiItemEntities.clear();
            videoIds.clear();
            List<ClassDetailsBean.VideoChaptersBean> videoChaptersBeans = mClassDetailsBean.getVideoChapters();
            // Only chapters go into the list, with their sections attached as sub-items; expandAll
            // then shows the sections under them. For example, chapters with 3 and 2 sections give
            // 5 videoIds and 2 list entries before expanding.
            for (int i = 0; i < videoChaptersBeans.size(); i++) {
                ClassDetailsBean.VideoChaptersBean itemEntity = videoChaptersBeans.get(i);
                for (int j = 0; j < videoChaptersBeans.get(i).getVideoSections().size(); j++) {
                    videoIds.add(videoChaptersBeans.get(i).getVideoSections().get(j).getVideoId());
                    itemEntity.addSubItem(videoChaptersBeans.get(i).getVideoSections().get(j));
                }
                mMultiItemEntities.add(itemEntity);
            }
            mDirectoryItemAdapter.setNewData(mMultiItemEntities);
            mDirectoryItemAdapter.expandAll();
            fileType = mClassDetailsBean.getFileType();
            // The course's file type is posted with MessageEvent code 15 and also kept for
            // playback preferences.
            EventBus.getDefault().post(new MessageEvent(15, fileType));
        }
    }

    //检查是否可以观看结果
    @Override
    public void showCheckResult(CheckResultBean bean) {
        // State 1 with a video opens the player, state 2 shows the purchase path, state 5 shows a
        // toast, and any other state or a null bean does nothing.
        if(bean!=null) {
            switch (bean.getState()) {
                case 1:
                    //跳转到播放界面
                    if(bean.getVideo()!=null){
                        String url="http://pc-api.example/study/"+bean.getVideo().getUrl();
                        String title=bean.getVideo().getVideoName();
                        //保存当前播放的课
                        AppPreferences.setCurrentBookId(""+id);
                        AppPreferences.setCurrentUrl(url);
                        AppPreferences.setCurrentTitle(title);
                        AppPreferences.setCurrentVideoId(currentVideId);
                        changeBackground(currentVideId);
                        AppPreferences.setFileType(fileType);
                        //课封面
                        String coverimage="http://pc-api.example/study/"+mClassDetailsBean.getImage();
                        AppPreferences.setImagePath(coverimage);
                        Bundle bundle=new Bundle();
                        bundle.putInt("videoId",currentVideId);
                        bundle.putInt("bookId",id);
                        bundle.putString("url",url);
                        bundle.putString("title",title);
                        bundle.putString("fileType",fileType);
                        bundle.putString("coverImage",coverimage);
                        bundle.putInt("type",1);
                        openActivity(PlayViewActivity.class,bundle);
                    }
                    break;
                case 2:
                    //未购买
                    showShouFeiPop(0);
                    break;
                case 5:
                    showToast("视频和所属书不匹配");
                    break;
            }
        }
    }
    //当前书正在播放时恢复选中的视频
    @Override
    public void onResume() {
        // Compares ids as strings; for example, book 42 matches a stored "42" and then highlights
        // the stored video id.
        if(AppPreferences.getCurrentBookId().equals(""+id)){
            changeBackground(AppPreferences.getCurrentVideoId());
        }
        super.onResume();
    }

    @Override
    public void showCheckUpdate(NewVersionBean bean) {
        // The server's number is compared with the installed version code; a non-numeric number
        // makes parseInt throw.
        String number=bean.getNumber();
        updateUrl=bean.getUrl();
        int currentNumber=AppVersionUtils.getVersionCode(getContext());
        if(currentNumber<Integer.parseInt(number)){
            needUpdate=true;
        }
    }

    private void updateApp() {
        // No dialog appears until the version response has set updateUrl; the positive button
        // downloads and installs the APK.
        if(!TextUtils.isEmpty(updateUrl)){
            AlertDialog dialog= new AlertDialog.Builder(getContext()).setTitle("发现新版本").setMessage("更新内容").setPositiveButton("升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //下载apk
                    com.azhon.appupdate.manager.DownloadManager.getInstance(getContext()).setApkName("jzm.apk").setApkUrl(updateUrl)
                            .setSmallIcon(R.mipmap.my_ic_launcher).setAuthorities("com.teldano.app.FileProvider").download();
                }
            }).create(); //创建对话框
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.imp_blue));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.imp_blue));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the last downloaded handout, so cached PDFs last only as long as this fragment.
        deleteFiles();

    }
    //删除下载的pdf
    private void deleteFiles() {
        // Any error while deleting is ignored so that teardown continues.
        try{
            File f= new File(cacheUrl,pdfName);
            if(f.exists()){
                f.delete();
            }
        }catch (Exception e){

        }
    }

    //查看pdf
    private void DownloadPdf(){
        // Handouts whose URLs end in the same file name share one cache file and are served from
        // it without a new download.
        cacheUrl=getActivity().getCacheDir().getAbsolutePath();
        pdfName=mPdfUrl.substring(mPdfUrl.lastIndexOf("/")+1);
        final File file =new File(cacheUrl,pdfName);
        if(file.exists()){
            //存在直接查看
            SeePdf(file);
        }else {
            Request request=new Request.Builder().url(mPdfUrl).build();
            OkHttpClient client=NetWorks.getOkHttpClient().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //关闭加载框并提示
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showFailureView(0,"讲义下载失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //错误的回复不是讲义，不缓存
                    if(!response.isSuccessful()){
                        onFailure(call,new IOException("HTTP "+response.code()));
                        return;
                    }
                    BufferedSink sink=null;
                    try {
                        if(!file.exists()){
                            //创建出该文件
                            file.createNewFile();
                        }
                        //有了存储对象，就进行写入流操作
                        sink= Okio.buffer(Okio.sink(file));
                        // The whole response body is streamed into the cache file before rendering
                        // begins.
                        sink.writeAll(response.body().source());
                        sink.close();
                        if(handler == null){
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler .post(new Runnable() {
                            @Override
                            public void run() {
                                SeePdf(file);
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                        //下载不完整的讲义也不保留
                        file.delete();
                        onFailure(call,new IOException(e));
                    } finally {
                        if(sink!=null)
                            sink.close();
                    }
                }
            });
        }
    }
    /**
     * Does nothing when mPdfview is null; otherwise it loads from the first page and swipes
     * between pages.
     */
    private void SeePdf(File file) {
        try{
            if (mPdfview != null) {
                mPdfview.fromFile(file).defaultPage(0).onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int currentPage, int pageCount) {
                        if(tvPage!=null){
                            // Pages are numbered from zero here, so the first of 12 pages shows
                            // "1/12".
                            tvPage.setText((currentPage+1)+"/"+pageCount);
                        }
                    }
                }).onLoad(new com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.e("AA", "loadComplete: 加载结束" );
                        // This ends the loading view that showPDFDialog showed.
                        showSuccessView("","");
                    }
                }).enableSwipe(true).load();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //检测权限合法性，然后进行下载
    private void checkPerMission(){
        //判断是否已经获取授权
        if(ActivityCompat.checkSelfPermission(getContext(),"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED){
            //请求权限（参数：权限数组、请求码），结果回到onRequestPermissionsResult
            requestPermissions(PERMISSIONS_STORAGE,1);
        }else{
            //有权限，直接打开讲义
            try {
                showPDFDialog();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //授权后打开讲义；拒绝则等下次点击再请求
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, checkPerMission runs again, finds the permission held and opens the
        // dialog; after a denial nothing happens until the next tap.
        if(requestCode==1&&ActivityCompat.checkSelfPermission(getContext(),"android.permission.WRITE_EXTERNAL_STORAGE")==PackageManager.PERMISSION_GRANTED){
            checkPerMission();
        }
    }



}
