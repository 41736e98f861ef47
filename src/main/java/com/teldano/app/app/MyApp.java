/*
 * Application subclass that configures global defaults and third-party SDKs once per process,
 * before any activity runs, and owns one shared player. A static block registers default
 * pull-to-refresh header and footer factories, so every SmartRefreshLayout built later uses them.
 * onCreate initialises statistics, push, analytics, preferences and image compression, then
 * creates the player and records each state change in the static playerState and playerStateName
 * fields. Activities read these fields to decide how to draw their play button. The static
 * appContext gives the rest of the app a context without holding an activity.
 */
package com.teldano.app.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.baidu.mobstat.StatService;
import com.teldano.app.R;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.SharedPrefsManager;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.zxy.tiny.Tiny;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class MyApp extends Application {
    /**
     * Set in onCreate to the application context; it is null until then.
     */
    public static Context appContext;
    static {
        //设置全局默认的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                // Colours are applied each time a header is created, so every refresh layout gets
                // blue2 as primary colour and white as accent.
                refreshLayout.setPrimaryColorsId(R.color.blue2, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                //指定为 BallPulseFooter
                return new BallPulseFooter(context);
            }
        });

    }
    /**
     * Created once in onCreate and shared by every screen through this static field.
     */
    public static AliPlayer aliPlayer;
    /**
     * Last state reported by the player listener, compared against IPlayer.started by activities;
     * it is 0 until the first callback arrives.
     */
    public static int playerState;
    /**
     * Readable form of playerState, used here only for the log line; it stays empty until the
     * first state change and keeps its old value for a state missing from the switch.
     */
    public static String playerStateName = "";
    @Override
    public void onCreate() {
        //百度统计
        StatService.setDebugOn(false);
        //配置key
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        //打开autotrace
        StatService.setStartType(true);
        // autoTrace is called before super.onCreate, so page tracking is set up before anything
        // else in the application starts.
        StatService.autoTrace(this);

        super.onCreate();
        // Preferences are initialised before any later step or activity reads them.
        SharedPrefsManager.getInstance().init(getApplicationContext(), "teldaNo");
        appContext = getApplicationContext();
        MobSDK.init(this);
        //极光推送
        JPushInterface.setDebugMode(true); 	// 设置开启日志
        JPushInterface.init(this);
        //极光统计
        JAnalyticsInterface.init(this);
        //接口调用日志 打印SDK的debug log
        JAnalyticsInterface.setDebugMode(true);
        //友盟统计初始化
        UMConfigure.init(getApplicationContext(), null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        //页面采集模式设为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //图片压缩
        Tiny.getInstance().init(this);
        // Only has an effect on API 28 and later; see disableHiddenApiWarning.
        disableHiddenApiWarning();
        Log.e("当前安装包渠道号", "onCreate: " + CommonUtils.getAppChannel(this) );
        //阿里播放器
        aliPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // The raw state is stored before the switch, so it is kept even when the value has
                // no name below.
                playerState = newState;
                switch (newState) {
                    case IPlayer.idle:
                        playerStateName = "idle";
                        break;
                    case IPlayer.initalized:
                        playerStateName = "initalized";
                        break;
                    case IPlayer.prepared:
                        playerStateName = "prepared";
                        break;
                    case IPlayer.started:
                        playerStateName = "started";
                        break;
                    case IPlayer.paused:
                        playerStateName = "paused";
                        break;
                    case IPlayer.stopped:
                        playerStateName = "stopped";
                        break;
                    case IPlayer.completion:
                        playerStateName = "completion";
                        break;
                   case IPlayer.error:
                        playerStateName = "error";
                        break;
                    case IPlayer.unknow:
                        playerStateName = "unknow";
                        break;

                }
                Log.e("AA", "onStateChanged: 监听到的音频播放状态名称： " + playerStateName );
            }
        });

        // Logs the pair returned by getDeviceIds; either entry may be null.
        Log.e("AA", "onCreate: " + Arrays.toString(getDeviceIds(getApplicationContext())));
    }

    /**
     * 获取设备ID
     * @param context
     * @return String[]{deviceIdForGeneral, mac}
     */
    public static String[] getDeviceIds(Context context) {
        // Always returns a two-element array, index 0 the general device id and index 1 the MAC.
        // With a null context, or when a lookup throws, the entries not yet filled stay null, so a
        // failing MAC lookup still keeps the device id.
        String[] deviceIds = new String[2];

        if (context != null) {
            try {
                deviceIds[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceIds[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }

        return deviceIds;
    }

    /**
     * android P  系统禁用反射 的补救措施
     */
    private void disableHiddenApiWarning() {
        // Below API 28 nothing is done.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            // Reaches the current ActivityThread through its static currentActivityThread method,
            // then sets its mHiddenApiWarningShown flag to true so the warning counts as already
            // shown; any reflection failure is only printed and startup continues.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
