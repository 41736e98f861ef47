/*
 * Base activity for screens built on a view/presenter pair. onCreate inflates the subclass layout,
 * binds views, creates the presenter from the second generic type argument and attaches it, then
 * calls initParms, initView and initData in that order. Every screen also gets a floating play
 * button; it follows the shared player's state, read from MyApp.playerState on resume and pushed
 * by a broadcast receiver registered while the activity lives. Presenter results arrive through
 * showSuccessView and showFailureView, which close the loading dialog and switch LoadSir pages.
 * onDestroy undoes the presenter attachment, view binding, dialog and receiver.
 */
package com.teldano.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.utils.VcPlayerLog;
import com.teldano.app.R;
import com.teldano.app.app.MyApp;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.ErrorCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.status.LoadingCallback2;
import com.teldano.app.status.TimeoutCallback;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.AppAgreementHelper;
import com.teldano.app.utils.AppPreferences;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.StatusBarUtils;
import com.teldano.app.utils.StatusHelper;
import com.teldano.app.utils.event.MessageEvent;
import com.teldano.app.utils.view.LoadingDialog;
import com.aliyun.player.IPlayer;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseView, Callback.OnReloadListener {

    /**
     * Created by showLoadingView and nulled after dismissal, so a later call builds a new one.
     */
    private LoadingDialog mMyDialog;
    private Unbinder mUnbinder;
    /**
     * Built by reflection in onCreate; it is null when the type argument cannot be instantiated,
     * so callers must check for null.
     */
    public T mPresenter;
    /**
     * Stays null unless a subclass calls registereLoadSir; the result callbacks check for that.
     */
    public LoadService mLoadService;
    /**
     * Set in showButton during onCreate, so onResume and the receiver can rely on it.
     */
    public ImageView ivProgress;
    Animation animation;
    /**
     * Simple class name of the concrete subclass, matched in onResume to hide the play button.
     */
    private String activityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A subclass returning 0 gets no content view and no ButterKnife binding, which leaves
        // mUnbinder null; onDestroy checks for that.
        if (layoutId != 0) {
            setContentView(layoutId);
            StatusBarUtils.setStatusBarColor(MVPBaseActivity.this, getResources().getColor(R.color.blue2), 255);
            mUnbinder = ButterKnife.bind(this);
        }
        AppAgreementHelper.onActivityCreated(this);
        //通过泛型参数创建Presenter
        mPresenter = getInstance(this, 1);
        // Index 1 reads the second type argument of the direct superclass, so a subclass must
        // extend MVPBaseActivity<V, T> directly with concrete types. The presenter is attached
        // before initView and initData so those methods can use it.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        //接收所有子类从上个界面传来的参数
        initParms(getIntent().getExtras());
        // Views are set up before data is loaded, and showButton runs after both so the play
        // button is added on top of the subclass layout.
        initView();
        initData(savedInstanceState);
        //播放按钮
        showButton();
        activityName = getClass().getSimpleName();

        //注册动态广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jzm.receiver");  //只有持有相同的action的接受者才能接收此广播
        mMyReceiver = new MyReceiver();
        // Each live instance registers its own receiver, so every open screen updates its own
        // button.
        registerReceiver(mMyReceiver, filter);
    }
    //动态广播
    private MyReceiver mMyReceiver;
    /**
     * Expects the state inside a bundle extra named "bunner"; broadcasts without that bundle are
     * ignored.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("AAA", "onReceive: 接收到广播" );
            if (intent != null) {
                //接收Bundle数据
                Bundle bunner = intent.getBundleExtra("bunner");
                if (bunner == null) {
                    return;
                }
                // A bundle without "status" yields 0, which clears the animation. Only
                // IPlayer.started starts it, the same value onResume checks on MyApp.playerState.
                int state = bunner.getInt("status");
                if (state == IPlayer.started) {
                    //播放
                    rotateAnim(ivProgress);
                } else {
                    //清除动画
                    ivProgress.clearAnimation();
                }
            }
        }
    }


    /**
     * Optional hook; it receives the launching intent's extras, which are null when the activity
     * was started without any.
     */
    protected void initParms(Bundle parms) {}
    protected abstract void initView();
    protected abstract void initData(@Nullable Bundle savedInstanceState);
    /**
     * Return 0 to skip setContentView and view binding.
     */
    protected abstract int getLayoutId();



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mMyReceiver);
        AppAgreementHelper.onActivityDestroyed(this);
    }
    //注册 LoadSir +------------------------------------------------------------------
    public void registereLoadSir(View view){
        // Registers the given view with five state callbacks, with this activity as the reload
        // listener.
        mLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())//加载中
                .addCallback(new LoadingCallback2())//加载中
                .addCallback(new TimeoutCallback())//超时状态
                .addCallback(new ErrorCallback())//错误状态
                .addCallback(new EmptyCallback())//空状态
                .build()
                .register(view, this);
    }

    //跳转到另一个Activity
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }
    //跳转到另一个Activity
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        // Extras are added only when a bundle is given; openActivity(pClass) passes null.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * For o = this in a subclass declared as extends MVPBaseActivity<FooView, FooPresenter> and i
     * = 1, this returns a new FooPresenter built with its no-argument constructor. Instantiation,
     * access and cast errors are printed and give null.
     */
    public <T> T getInstance(Object o, int i) {
        Class<T> clazz = null;
        try {
            clazz = ((Class<T>) ((ParameterizedType)
                    (o.getClass().getGenericSuperclass())).getActualTypeArguments()[i]);
            return clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showLoadingView() {
        // A new dialog is requested on each call and replaces the previous reference; show is
        // called only if it is not already visible.
        mMyDialog = LoadingDialog.show(getContext());
        if (mMyDialog != null) {
            if (!mMyDialog.isShowing()) {
                mMyDialog.show();
            }
        }
    }

    @Override
    public void showSuccessView(String success,String json) {
        // Success hides the loading dialog and shows the content page; the two strings are not
        // used here.
        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        if(mLoadService!= null){
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showFailureView(int code,String errorMsg) {

        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        if(mLoadService!= null){
            // The content page is shown first, then StatusHelper picks a page for the code.
            mLoadService.showSuccess();
        }
        //根据状态码切换状态页
        StatusHelper.handleStatusCode(code,mLoadService);
        // Parse-error, missing-user and empty messages produce no toast; any other message is
        // shown.
        if("解析错误".equals(errorMsg)){
            //do nothing
        } else if ("用户不存在".equals(errorMsg)) {
            //do nothing
        } else if (TextUtils.isEmpty(errorMsg)) {
            //do nothing
        } else {
            showToast(errorMsg);
        }
        // Code 100 also opens MainActivity, after any toast.
        if (code == 100) {
            openActivity(MainActivity.class);
        }
    }

    public void showToast(String msg) {
        CommonUtils.showToast(this, msg);
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onReload(View v) {
        Log.e("AAA", "onReload: 重新加载数据" );
    }

    /**
     *  在界面底部居中添加播放按钮
     */
    public void showButton() {
        // Inflated without a parent and wrapped in a full-screen RelativeLayout that is added over
        // the content, so the button sits at the bottom centre of every screen.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_button_layout, null);
        ivProgress = view.findViewById(R.id.ivProgress);
        ivProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (!CommonUtils.isFastDoubleClick()) {
                    // Posts a MessageEvent with code 212 and empty text on the default EventBus;
                    // the handling is left to its subscribers.
                    EventBus.getDefault().post(new MessageEvent(212, ""));
                }
            }
        });
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addView(view,relativeParams);
        // MATCH_PARENT lets ALIGN_PARENT_BOTTOM place the button at the bottom of the screen.
        addContentView(relativeLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }


    /*--------------------  动画播放按钮  ---------------------------*/
    public void rotateAnim(ImageView imageView) {
        // A fresh animation is loaded on each call, and the linear interpolator makes it run at
        // constant speed.
        animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        imageView.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no current book id the icon is set to norecrt and the animation is not touched;
        // otherwise playerState chooses between a spinning btnvideo and a still playinghome.
        if (TextUtils.isEmpty(AppPreferences.getCurrentBookId())) {
            ivProgress.setImageResource(R.drawable.norecrt);
        } else {
            if(MyApp.playerState == IPlayer.started){
                rotateAnim(ivProgress);
                ivProgress.setImageResource(R.drawable.btnvideo);
            } else {
                ivProgress.clearAnimation();
                ivProgress.setImageResource(R.drawable.playinghome);
            }
        }
        //以下界面隐藏播放按钮
        if (!"PlayViewActivity".equals(activityName) && !"LoadingActivity".equals(activityName)
                && !"SheZhiActivity".equals(activityName) && !"SplashActivity".equals(activityName)
                && !"RecordActivity".equals(activityName) && !"QuestionShouCangActivity".equals(activityName)
                && !"ExamTestActivity".equals(activityName) && !"WrongTopicDetailsActivity".equals(activityName)
                && !"DailyTestActivity".equals(activityName) && !"CertificateAddCompanyActivity".equals(activityName)
                && !"CertificateAddPersonalActivity".equals(activityName) && !"ExamDetailsActivity".equals(activityName)
                && !"AgreementActivity".equals(activityName) && !"WebViewActivity".equals(activityName)
                && !"LoginActivity".equals(activityName)) {
            ivProgress.setVisibility(View.VISIBLE);
        } else {
            ivProgress.setVisibility(View.GONE);
        }

    }

    /**
     * 是否是奇葩手机
     * @return
     */
    protected boolean isStrangePhone() {
        // Returns true for five device codes from any manufacturer, and for V4 and m1metal only
        // with the matching manufacturer. All comparisons ignore case, and the result is logged on
        // each call.
        boolean isStrange = false;
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)) {
            isStrange = true;
        } else if ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
            isStrange = true;
        } else if ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            isStrange = true;
        }
        VcPlayerLog.e("PlayerCheck ", " Build.Device = " + Build.DEVICE +
                " , isStrange = " + isStrange);
        return isStrange;
    }

}
