/*
 * Starts record sync, passing the device brand, the model joined with the SDK level, and the
 * negation of the stored targetCloud flag, which is false when unset, so true is sent.
 */
package app.exam.sync

import android.os.Build
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.blankj.utilcode.util.SPUtils

class SyncStartTask(val fragment: ExamSyncFrag) : Runnable{
    /**
     * 开始同步试题
     */
    override fun run() {
        val isCloudTarget= SPUtils.getInstance("Config").getBoolean("targetCloud",false)
        fragment.syncViewModel.syncRecord(Build.BRAND,
            "${Build.MODEL}${Build.VERSION.SDK_INT}",
            !isCloudTarget)
    }
}
