/*
 * Opens UpgradeActivity whenever Bugly reports upgrade info; ret, isManual and isSilence are
 * ignored.
 */
package app.bootstrap

import android.content.Intent
import com.zallerel.hdf.app.AppModule
import com.zallerel.hdf.ui.UpgradeActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener

object AppUpgradeListener : UpgradeListener {
    override fun onUpgrade(ret: Int, strategy: UpgradeInfo?, isManual: Boolean, isSilence: Boolean) {
        // A null strategy means nothing is opened.
        strategy?.run {
            var intent = Intent()
            intent.setClass(Bugly.applicationContext,UpgradeActivity::class.java)
            // The activity is started from a non-activity context, which Android only allows with
            // this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no application is available, the call is skipped.
            AppModule.getApplication()?.startActivity(intent)
        }
    }
}
