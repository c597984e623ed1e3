/*
 * Closes the upgrade screen, using the cancel button's current text to decide whether the Bugly
 * download is stopped first.
 */
package app.upgrade

import android.view.View
import android.widget.Button
import com.zallerel.hdf.R
import com.zallerel.hdf.ui.UpgradeActivity
import com.tencent.bugly.beta.Beta

/*
 * 取消按钮：文案为"后台下载"时直接关闭，否则先取消下载再关闭。
 */
class UpgradeCancelClick(private val activity: UpgradeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // UpgradeDownloadClick sets this label. When it reads 后台下载, the download keeps running and
        // only the screen closes; any other text cancels it first.
        if (activity.findViewById<Button>(R.id.viewCancel).text == "后台下载")
            activity.finish()
        else {
            Beta.cancelDownload()
            activity?.finish()
        }
    }
}
