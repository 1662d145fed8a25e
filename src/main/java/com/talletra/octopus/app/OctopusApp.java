/*
 * Sets up process-wide libraries once when the application starts and keeps the app in day mode. A
 * static block registers default header and footer factories for every SmartRefreshLayout before
 * any layout is built. onCreate then sets up AutoSize logging, hands the application context to
 * SpHelper, ToastUtil and Tiny, starts the Baidu map SDK with BD09LL coordinates and Bugly crash
 * reporting, and finally forces day mode if the device starts in night mode.
 * onConfigurationChanged repeats the night check, so a later system switch to dark mode is
 * reverted while the app runs.
 */
package com.talletra.octopus.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.talletra.octopus.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.zxy.tiny.Tiny;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import unnamed.DebugLog;
import unnamed.SpHelper;
import unnamed.ToastUtil;

public class OctopusApp extends Application {
    /**
     * Passed to CrashReport.initCrashReport in onCreate together with BUGLY_ENABLE_DEBUG, which is
     * false, so the reporter starts in non-debug mode.
     */
    private final static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    private final static boolean BUGLY_ENABLE_DEBUG = false;
    //注册默认的刷新头部
    static {
        // Runs once when the class is loaded, so the factories are registered before any activity
        // inflates a SmartRefreshLayout; layouts that declare no header or footer of their own get
        // the ones built here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.white, 2131099876);
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的footer创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(20.0F);
            return footer;
        });
    }
    /**
     *  初始化 AndroidAutoSize。
     */

    public final void initAutoSize() {
        // Only installs logging callbacks: the adapted target's class name is logged before and
        // after each AutoSize adaptation, which shows which screen was adapted and in what order.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {

            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.getDefault(), "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.getDefault(), "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }
    /**
     *关闭夜间模式
     *
     */
    public final void closeNightMode(){
        // uiMode packs several flags, so the night bits are masked out before comparing. For
        // example 0x21 & 0x30 = 0x20 = UI_MODE_NIGHT_YES, so the default mode is forced to
        // MODE_NIGHT_NO; in day mode nothing is changed.
        if (Configuration.UI_MODE_NIGHT_YES == (this.getResources().getConfiguration().uiMode & Configuration
                .UI_MODE_NIGHT_MASK)) {
            DebugLog.log("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The same check, applied to the incoming configuration, reverts to day mode when the
        // system turns dark mode on while the app is running.
        if (Configuration.UI_MODE_NIGHT_YES == (newConfig.uiMode & Configuration
                .UI_MODE_NIGHT_MASK)) {
            DebugLog.log("=======关闭夜间模式====");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initAutoSize();//初始化分辨率适配参数
        SpHelper.init(this);//为sp缓存提前获取上下文
        // 初始化百度地图 并设置经纬度格式为百度坐标
        SDKInitializer.initialize(this);//百度地图SDK
        // From here on, coordinates handed to or returned by the map SDK are in BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        ToastUtil.init(this);//Toast工具类初始化
        Tiny.getInstance().init(this);//图片压缩需要的上下文
        // 设置是否开启debug
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APPID, BUGLY_ENABLE_DEBUG);
        // Runs last and reads the startup configuration, after every library above has its
        // context.
        closeNightMode();//关闭夜间模式
    }


}
