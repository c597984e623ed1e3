/*
 * Drives the sync banner from SyncState updates: each update shows the message and animates the
 * progress bar to the new value. A success state with progress exactly 101.0 ends the sync: the
 * fragment is marked idle, a list refresh broadcast is sent, the cached exam directory is emptied,
 * and the banner becomes a closable notice that hides itself after 5 s. A failure state also marks
 * the sync idle, but the banner stays until it is tapped. Success states with any other progress
 * value only update the display.
 */
package app.exam.sync

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.SyncState
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.blankj.utilcode.util.FileUtils
import java.io.File

class SyncStateObserver(val fragment: ExamSyncFrag) : Observer<SyncState>{

    override fun onChanged(t: SyncState) {
        fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text=t.message
        if (fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress)!=null){
            fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).visibility= View.VISIBLE
            // Progress is truncated to Int, so 42.7 animates to 42, over 300 ms.
            var obt= ObjectAnimator.ofInt(fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress),"progress",t.progress.toInt())
            obt.duration=300
            obt.interpolator= AccelerateDecelerateInterpolator()
            obt.start()
        }
        if (t.state){
            //同步完成
            if (t.progress==101.0){
                fragment.setSyncing(false)
                fragment.syncLiveData?.postValue(false)

                // Notifies in-process receivers registered for exam_list_refresh_action.
                var it=Intent("exam_list_refresh_action")
                LocalBroadcastManager.getInstance(fragment.context!!).sendBroadcast(it)
                ///清空下载好的试题资料
                FileUtils.deleteAllInDir(File(fragment.context!!.cacheDir, "exam"))

                fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text="试题同步完成，点击此条消息即可关闭"
                fragment.view!!.findViewById<TextView>(R.id.viewTvSync).setOnClickListener(QuestionHideClickListener(this))
                fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).visibility= View.GONE
                //5秒后隐藏
                Handler().postDelayed(SyncGroupHideTask(this),5000)

            }
        }
        if (!t.state){
            //同步出错，点击即可关闭
            fragment.setSyncing(false)
            fragment.syncLiveData?.postValue(false)
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text="${t.message}，点击此条消息即可关闭"
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).setOnClickListener(SyncGroupCloseListener(this))
        }
    }
}
