/*
 * Sets up the application at launch in a fixed order: it records itself for static access, seeds
 * the router cache and then starts ARouter, registers the activity tracker, push handlers and
 * upgrade listener, and copies the region database. The analytics, crash, upgrade, X5 and push
 * SDKs are not started here; initSDK and initPushSDK start them later, when called.
 */
package com.zallerel.hdf.app

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.bootstrap.ActivityLifecycleTracker
import app.bootstrap.AppUpgradeListener
import app.bootstrap.PushAliasSetter
import app.bootstrap.PushControlImpl
import app.bootstrap.PushMessageHandler
import app.bootstrap.QbPreInitCallback
import app.push.PushManager
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.torlaro.module_network.BackendInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.zallerel.hdf.exam.app.ExamApp
import com.zallerel.module_public.config.APP
import com.zallerel.module_public.utils.DbUtils

/**
 * 应用入口：初始化路由、登记启动相关的监听，并在用户同意协议后（见 ActivityLifecycleTracker）初始化各 SDK。
 */
class AppModule : Application() {

    /** SDK 是否已初始化（用户同意协议、看过引导之后，首次回到主页时） */
    var initialized = false

    companion object {
        /**
         * Stays null until onCreate runs, so getApplication returns null before then.
         */
        private var application: Application? = null

        @JvmStatic
        fun getApplication(): Application? = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        ExamApp.application = this
        // Must come before ARouter.init, which reads the route cache while it initialises.
        RouterCache.seed(this)
        ARouter.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
        PushManager.addMessageHandler(this, PushMessageHandler())
            .addStateListener(this, PushControlImpl())
        Beta.upgradeListener = AppUpgradeListener
        //省市区数据
        DbUtils.copyDbToDataBases(this)
    }

    /**
     * 统计、崩溃上报与升级、X5 内核
     */
    fun initSDK() {
        JAnalyticsInterface.init(this)
        // 指向后端替身时（hdf.backend），崩溃与升级上报也发往它
        System.getProperty(BackendInterceptor.PROPERTY)?.let { CrashReport.setServerUrl(it) }
        Bugly.init(this, APP, false)
        QbSdk.initX5Environment(this, QbPreInitCallback())
    }

    /**
     * 推送：启动推送服务并设置别名
     */
    fun initPushSDK() {
        PushManager.instance.init(this)
        // Posted to the main looper, so the alias is set only after the current main-thread task,
        // including this call, has finished.
        Handler(Looper.getMainLooper()).post(PushAliasSetter)
    }
}
