/*
 * Starts the Bugly download, refreshes the buttons from the returned task, and then relabels the
 * cancel button by task status; UpgradeCancelClick later reads that label.
 */
package app.upgrade

import android.view.View
import android.widget.Button
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.UpgradeActivity
import com.tencent.bugly.beta.Beta

/*
 * 开始下载更新，并按下载状态（2、3）切换取消按钮的文案。
 */
class UpgradeDownloadClick(private val activity: UpgradeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val downloadTask = Beta.startDownload()
        activity.updateBtn(downloadTask)
        // Only statuses 2 and 3 change the label; any other status leaves the previous text in
        // place.
        if (downloadTask.status == 2) {
            activity.findViewById<Button>(R.id.viewCancel).text = "后台下载"
        }

        if (downloadTask.status == 3) {
            activity.findViewById<Button>(R.id.viewCancel).text = "取消下载"
        }
    }
}
