/*
 * Marks the fragment's sync as failed whenever a download task ends with any cause other than
 * COMPLETED.
 */
package app.exam.sync

import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.liulishuo.okdownload.core.cause.EndCause as a_2
import com.liulishuo.okdownload.DownloadContext as c_2
import com.liulishuo.okdownload.DownloadTask as g_2

/**
 * 同步结束回调类 ❌
 *
 * 结束原因不是完成时，把同步标记为失败。
 */
class SyncErrorCallback(private val fragment: ExamSyncFrag) : Function3<c_2, g_2, a_2, Unit> {

    /**
     * 处理任务结束
     *
     * @param context 下载上下文
     * @param task 下载任务
     * @param cause 结束原因
     */
    override operator fun invoke(context: c_2, task: g_2, cause: a_2) {
        // One non-completed task, such as ERROR or CANCELED, is enough to set the flag, and
        // nothing here sets it back to false.
        if (cause != a_2.COMPLETED) {
            fragment.setSyncFailed(true)
        }
    }
}
