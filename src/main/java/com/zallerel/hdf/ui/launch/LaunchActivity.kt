/*
 * Entry screen that opens the "/app/main" route, then posts FinishLaunchRunnable on the decor view
 * to run 500 ms later on the UI thread.
 */
package com.zallerel.hdf.ui.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.launch.FinishLaunchRunnable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 启动页（桌面图标入口）：打开主页（主页再打开闪屏页），稍后关闭自己
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build("/app/main").navigation(this)
        window.decorView.postDelayed(FinishLaunchRunnable(this), 500)
    }
}
