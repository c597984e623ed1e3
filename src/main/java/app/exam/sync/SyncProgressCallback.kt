/*
 * Maps a download percentage onto the question progress bar and the status text.
 */
package app.exam.sync

import android.widget.ProgressBar
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 同步进度回调类 📊
 *
 * 处理文件下载过程中的进度更新，
 * 更新UI进度条和文本描述。
 */
class SyncProgressCallback(private val fragment: ExamSyncFrag) : (Int) -> Unit {

    /**
     * 处理进度变化 - 更新进度条和百分比
     *
     * @param progress 当前下载进度(0-100)
     */
    override operator fun invoke(progress: Int) {
        // Max is set on every call, so the value is always read as a percentage of 100.
        fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).max = 100
        fragment.view!!.findViewById<ProgressBar>(R.id.viewProgress).progress = progress

        // A value of 100 or more shows the finished message. Otherwise the percent is appended;
        // for example, 42 yields the downloading text ending in 42%.
        if (progress >= 100) {
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text = "数据下载完成"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text = "正在下载数据...$progress%"
        }
    }
}
