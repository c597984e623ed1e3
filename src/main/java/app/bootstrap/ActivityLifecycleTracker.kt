/*
 * Gates push and analytics calls on lifecycle events, and runs the one-time SDK startup from the
 * same callbacks. The shared flag appModule.initialized controls everything: pause, create and
 * resume make SDK calls only once it is true, and the only code here that sets it is in
 * onActivityResumed. Within a single resume, the push block runs before the startup block, so the
 * resume that performs initialization does not also call JPushInterface.onResume.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.zallerel.hdf.app.AppModule
import com.zallerel.hdf.ui.guide.GuideAct
import com.zallerel.hdf.ui.launch.LaunchActivity
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.ui.splash.SplashActivity
import com.zallerel.module_public.module_service.IUserService
import com.tencent.bugly.Bugly
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils

/**
 * Reports page starts and push pause/resume for activities other than splash, launch and guide,
 * and initializes the SDKs once the main activity is resumed after the guide has been completed.
 */
class ActivityLifecycleTracker(val appModule: AppModule) : Application.ActivityLifecycleCallbacks{
    override fun onActivityPaused(activity: Activity) {
        // The comparison uses exact classes, so a subclass of an excluded activity is still
        // treated as an ordinary page.
        if(activity.javaClass != SplashActivity::class.java && activity.javaClass != LaunchActivity::class.java && activity.javaClass != GuideAct::class.java){
            if(appModule.initialized) {
                JPushInterface.onPause(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("trace",activity.localClassName)
        if(activity.javaClass != SplashActivity::class.java && activity.javaClass != LaunchActivity::class.java && activity.javaClass != GuideAct::class.java){
            if(appModule.initialized) {
                // An activity created before the flag turns true never gets a page start, even if
                // it is resumed later.
                JAnalyticsInterface.onPageStart(activity, activity.localClassName)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("trace","onActivityResumed"+activity.localClassName)
        if(activity.javaClass != SplashActivity::class.java && activity.javaClass != LaunchActivity::class.java && activity.javaClass != GuideAct::class.java){
            if(appModule.initialized) {
                JPushInterface.onResume(activity)
            }
        }

        // Startup needs all three conditions: the exact MainActivity class, the flag still false,
        // and the stored int equal to 239847. A missing key reads as 0, which fails the check.
        if(activity.javaClass == MainActivity::class.java
        && !appModule.initialized && SPUtils.getInstance("am").getInt("guide_first",0) == 239847){
            appModule.initSDK()
            appModule.initPushSDK()
            // If no login info is returned, nothing is attached to Bugly.
            val userInfo =  ARouter.getInstance().navigation(IUserService::class.java).loginInfo
            userInfo?.let {
                Bugly.putUserData(activity,"loginInfo", Gson().toJson(it))
            }
            Log.d("trace","initialized = true")
            // The flag is set last, so an exception from either init call leaves it false, and the
            // next MainActivity resume tries again.
            appModule.initialized = true
        }
    }
}
