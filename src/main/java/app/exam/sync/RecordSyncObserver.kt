/*
 * Renders record-sync progress from a LiveData of RecordSync. Each value animates the record
 * progress bar toward its progress, shows the record group with the message, and hides the re-sync
 * button. The code then picks a follow-up: finish, normal and error each clear the fragment's
 * syncing flag and post a delayed runnable that hides the group and zeroes the bar. Any other code
 * only updates the display and leaves the syncing flag as it was.
 */
package app.exam.sync

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.RecordSync
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 记录同步状态观察者 📋
 *
 * 管理答题记录的同步UI状态，
 * 包括进度显示和不同结果的响应处理。
 */
class RecordSyncObserver(val fragment: ExamSyncFrag) : Observer<RecordSync> {

    /**
     * 处理记录同步状态变化 - 更新UI显示
     *
     * @param recordSync 记录同步信息
     */
    override fun onChanged(recordSync: RecordSync) {
        // Max is fixed at 100, so progress is read as a percentage.
        fragment.view!!.findViewById<ProgressBar>(R.id.viewRecordProgress).max = 100
        // Animates through setProgress from the bar's current value. For example, 40 to 75 runs
        // over 300 ms with easing at both ends.
        ObjectAnimator.ofInt(
                fragment.view!!.findViewById<ProgressBar>(R.id.viewRecordProgress),
                "progress",
                recordSync.progress
        ).also {
            it.duration = 300
            it.interpolator = AccelerateDecelerateInterpolator()
        }.start()
        fragment.view!!.findViewById<LinearLayout>(R.id.groupRecordSync).visibility = View.VISIBLE
        // Hidden on every update, so the button appears only while the latest result is an error.
        fragment.view!!.findViewById<TextView>(R.id.viewTvRecordReSync).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.viewTvRecordSync).text = recordSync.message
        when (recordSync.code) {
            "finish" -> {
                fragment.setSyncing(false)
                // Lets the user tap the message to hide the group before the 3000 ms runnable
                // fires.
                fragment.view!!.findViewById<TextView>(R.id.viewTvRecordSync).setOnClickListener(RecordHideClickListener(this))
                // Handler() binds to the calling thread's Looper. LiveData calls onChanged on the
                // main thread, so the runnables run there too, possibly after the view is
                // destroyed, which is why each one checks the view first.
                Handler().postDelayed(RecordFinishRunnable(this), 3000L)
            }
            "normal" -> {
                fragment.setSyncing(false)
                Handler().postDelayed(RecordNormalRunnable(this), 1000L)
            }
            "error" -> {
                fragment.setSyncing(false)
                // Shown here and hidden again by RecordResyncClickListener or the next update.
                fragment.view!!.findViewById<TextView>(R.id.viewTvRecordReSync).visibility = View.VISIBLE
                Handler().postDelayed(RecordErrorRunnable(this), 3000L)
            }
        }
    }
}
