/*
 * Feeds Bugly download events into UpgradeActivity. Each callback first calls updateBtn with the
 * task. Receive and completion events then set the progress bar from the task's byte counts, and a
 * failure shows a toast instead.
 */
package app.upgrade

import android.widget.ProgressBar
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.UpgradeActivity
import com.tencent.bugly.beta.download.DownloadListener
import com.tencent.bugly.beta.download.DownloadTask
import java.math.BigDecimal

/*
 * 下载监听：刷新按钮状态，并按已下载/总大小（KB）更新进度百分比；失败时提示。
 */
class DownloadProgressListener(private val activity: UpgradeActivity) : DownloadListener {
    override fun onReceive(task: DownloadTask) {
        activity.updateBtn(task)
        // Integer division cuts both lengths to whole KB, so a total under 1024 bytes gives tl 0
        // and progress 0.
        val sl = task.savedLength / 1024L
        val tl = task.totalLength / 1024L
        activity.findViewById<ProgressBar>(R.id.viewProgress)
            .progress = if (tl > 0)
            // Example: 512000 of 2048000 bytes gives 500 of 2000 KB, which is 25.0 percent and
            // progress 25; 12.5 would round half up to 13. The tl > 0 guard keeps a non-finite
            // double out of the BigDecimal constructor.
            BigDecimal((sl.toDouble() / tl) * 100).setScale(
                0,
                BigDecimal.ROUND_HALF_UP
            ).intValueExact()
        else 0
    }

    override fun onCompleted(task: DownloadTask) {
        activity.updateBtn(task)
        val sl = task.savedLength / 1024L
        val tl = task.totalLength / 1024L
        activity.findViewById<ProgressBar>(R.id.viewProgress)
            .progress = if (tl > 0)
            // Uses the same rounding as onReceive, so equal saved and total lengths yield 100.
            BigDecimal((sl.toDouble() / tl) * 100).setScale(
                0,
                BigDecimal.ROUND_HALF_UP
            ).intValueExact()
        else 0
    }

    override fun onFailed(task: DownloadTask, code: Int, extMsg: String) {
        activity.updateBtn(task)
        // code and extMsg are not shown; the toast carries only the download_failed string.
        activity.toast(activity.getString(R.string.download_failed))
    }
}
