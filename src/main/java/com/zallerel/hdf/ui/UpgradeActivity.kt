/*
 * Shows a Bugly Beta upgrade prompt with the release's title, optional banner, feature text,
 * version details and download progress. The label on the start button follows the current
 * download task status. When the upgrade info has upgradeType 2, finish and back are refused with
 * a toast, and the cancel button is hidden and disabled, so the screen cannot be left that way. A
 * download listener is registered in onCreate and unregistered in onDestroy. Clicks go to
 * UpgradeDownloadClick and UpgradeCancelClick, which are given this activity.
 */
package com.zallerel.hdf.ui

import android.app.Activity
import android.os.Bundle
import app.upgrade.*
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.extend.toast
import com.blankj.utilcode.util.TimeUtils
import com.zallerel.hdf.R
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.download.DownloadTask
import java.math.BigDecimal

class UpgradeActivity : Activity() {

    /**
     * finish is overridden, so any call to it, not just the cancel path, is blocked while the
     * upgrade type is 2.
     */
    override fun finish() {
        val info = Beta.getUpgradeInfo()
        if (info!=null && info.upgradeType == 2) {
            toast(getString(R.string.please_update_new_version))
        }else{
            super.finish()
        }
    }

    /**
     * Back is blocked under the same upgradeType 2 rule as finish.
     */
    override fun onBackPressed() {
        val info = Beta.getUpgradeInfo()
        if (info!=null && info.upgradeType == 2) {
            toast(getString(R.string.please_update_new_version))
        }else{
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.upgrade_dialog)
        setStatusBarColor()
        var task = Beta.getStrategyTask()
        // Button text is set from the task status as it is when the screen opens.
        updateBtn(task)
        val viewProgress = findViewById<ProgressBar>(R.id.viewProgress)
        viewProgress.setMax(100)
        val info = Beta.getUpgradeInfo()
        task = Beta.getStrategyTask()
        val savedLength = task.savedLength
        // Both sizes are whole kilobytes from Long integer division, so a file under 1 KB gives
        // fileKb 0.
        var savedKb = savedLength / 1024
        var fileKb = Beta.getUpgradeInfo().fileSize / 1024

        val viewProgressInner = findViewById<ProgressBar>(R.id.viewProgress)
        // The fileKb <= 0 guard avoids dividing by zero. The 1.0 factor forces floating-point
        // math, so 500 KB of 2000 KB gives 25.0, which rounds half-up to progress 25. Without it,
        // integer division would give 0. Scale 0 leaves no fraction, so intValueExact does not
        // throw.
        viewProgressInner.setProgress(
            if (fileKb <= 0) 0 else BigDecimal(1.0 * savedKb / fileKb * 100)
            .setScale(0, BigDecimal.ROUND_HALF_UP).intValueExact())
        val viewTitle = findViewById<TextView>(R.id.viewUpgradeTitle)
        viewTitle.setText(info.title)
        // The banner is only loaded for a non-empty URL; otherwise the layout's own image stays.
        // The icon_upgrade drawable is used as both the placeholder and the error image.
        var isUrlEmpty = info.imageUrl == null || info.imageUrl.length == 0
        if (!isUrlEmpty) {
            val viewBanner = findViewById<ImageView>(R.id.viewUpgradeBanner)
            viewBanner.loadAsImg(info.imageUrl,R.drawable.icon_upgrade,R.drawable.icon_upgrade)
        }
        val viewRoot = findViewById<LinearLayout>(R.id.viewRoot)
        viewRoot.background = ContextCompat.getDrawable(this,R.drawable.upgrade_bg)

        val viewFeatrue = findViewById<TextView>(R.id.viewUpgradeFeature)
        viewFeatrue.setText(info.newFeature)

        val viewInfo = findViewById<TextView>(R.id.viewUpgradeInfo)
        // The APK size is truncated to whole megabytes, for example 5,767,168 bytes shows as 5MB.
        // A publishType of 1 is labelled as a test version, and any other value as a release.
        viewInfo.text = StringBuilder(getString(R.string.new_versionName)+"\t")
            .append(info.versionName).append("\n")
            .append(getString(R.string.apk_size)+"\t").append(info.fileSize / 1024 / 1024).append("MB\n")
            .append(getString(R.string.release_time)+"\t").append(TimeUtils.millis2String(info.publishTime)).append("\n")
            .append(getString(R.string.release_type)+"\t").append(if (info.publishType == 1) getString(R.string.test_version) else getString(R.string.release_version)).append("\n")
        // For upgradeType 2, the cancel button is hidden and also made disabled, non-clickable and
        // non-focusable. Otherwise all four are restored.
        if (info.upgradeType == 2) {
            val viewCancel = findViewById<Button>(R.id.viewCancel)
            viewCancel.visibility = View.GONE
            val viewCancelInner = findViewById<Button>(R.id.viewCancel)
            viewCancelInner.isEnabled = false
            val viewCancelInMost = findViewById<Button>(R.id.viewCancel)
            viewCancelInMost.isClickable = false
            val viewCancelInShow = findViewById<Button>(R.id.viewCancel)
            viewCancelInShow.isFocusable = false

        } else {
            val viewCancel = findViewById<Button>(R.id.viewCancel)
            viewCancel.visibility = View.VISIBLE
            val viewCancelInner = findViewById<Button>(R.id.viewCancel)
            viewCancelInner.isEnabled = true
            val viewCancelInMost = findViewById<Button>(R.id.viewCancel)
            viewCancelInMost.isClickable = true
            val viewCancelInShow = findViewById<Button>(R.id.viewCancel)
            viewCancelInShow.isFocusable = true
        }

        val viewClickToDown = findViewById<Button>(R.id.viewStart)
        viewClickToDown.setOnClickListener(UpgradeDownloadClick(this))
        val viewCancelClick = findViewById<Button>(R.id.viewCancel)
        viewCancelClick.setOnClickListener(UpgradeCancelClick(this))

        // This listener is removed in onDestroy, so it does not outlive the activity.
        Beta.registerDownloadListener(DownloadProgressListener(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor()
        Beta.unregisterDownloadListener()
    }

    /**
     * Maps a download task status to the start button label. Only the DOWNLOADING and PAUSED
     * states make the progress bar visible here. Statuses not listed leave the views unchanged.
     */
    fun updateBtn(task: DownloadTask) {
        when (task.status) {
            DownloadTask.INIT -> {
                val viewStart = findViewById<Button>(R.id.viewStart)
                viewStart.text = getString(R.string.start_download)
            }
            DownloadTask.COMPLETE -> {
                val viewStartInner = findViewById<Button>(R.id.viewStart)
                viewStartInner.text = getString(R.string.install)
            }
            DownloadTask.DOWNLOADING -> {
                val viewProgress = findViewById<ProgressBar>(R.id.viewProgress)
                viewProgress.visibility = View.VISIBLE
                val viewStartInner = findViewById<Button>(R.id.viewStart)
                viewStartInner.text = getString(R.string.pause)
            }
            DownloadTask.PAUSED -> {
                val viewProgressInner = findViewById<ProgressBar>(R.id.viewProgress)
                viewProgressInner.visibility = View.VISIBLE
                val viewStart = findViewById<Button>(R.id.viewStart)
                viewStart.text = getString(R.string.Continue_to_download)
            }
            DownloadTask.DELETED, DownloadTask.FAILED ->{
                val viewStart = findViewById<Button>(R.id.viewStart)
                viewStart.text = getString(R.string.start_download)
            }
        }


    }
}
