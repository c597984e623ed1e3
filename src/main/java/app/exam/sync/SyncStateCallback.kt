/*
 * Receives a download context and picks the next step from the fragment's download-failure flag.
 * On success it hides the re-sync button and moves to local parsing by passing the file list and
 * the target path to syncViewModel.syncQuestion. On failure it shows a failure message and the
 * re-sync button, then posts false to the syncing LiveData.
 */
package app.exam.sync

import android.view.View
import android.widget.TextView
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.liulishuo.okdownload.DownloadContext as c_2
import java.io.File

/**
 * 同步状态回调类 🔄
 *
 * 管理同步过程中的状态变化，
 * 从下载阶段过渡到本地数据处理阶段。
 */
class SyncStateCallback(
        private val fragment: ExamSyncFrag,
        private val path: File
) : (c_2) -> Unit {

    /**
     * 处理同步状态变化 - 从下载到本地处理或处理失败
     *
     * @param context 下载上下文
     */
    override operator fun invoke(context: c_2) {
        if (!fragment.isDownloadFailed()) {
            fragment.view!!.findViewById<TextView>(R.id.viewTvReSync).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text = "开始解析数据存储到本地.."

            // Requires fragment.questionSync to be set, or the !! throws. A null file list is
            // passed as an empty list.
            fragment.syncViewModel.syncQuestion(fragment.questionSync!!.syncQuestionFile ?: emptyList(), path)
        } else {
            fragment.view!!.findViewById<TextView>(R.id.viewTvSync).text = "文件下载失败了"
            fragment.view!!.findViewById<TextView>(R.id.viewTvReSync).visibility = View.VISIBLE
            // The ?. skips the post when getSyncingLiveData returns null.
            fragment.getSyncingLiveData()?.postValue(false)
        }
    }
}
