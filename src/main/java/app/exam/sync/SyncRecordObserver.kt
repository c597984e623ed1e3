/*
 * Forwards each SyncRecord, null included, to the fragment's handleRecordSync without checking it.
 */
package app.exam.sync

import androidx.lifecycle.Observer
import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag

/**
 * 同步记录观察者 🔍
 *
 * 监听同步记录变化，交给Fragment处理。
 */
class SyncRecordObserver(private val fragment: ExamSyncFrag) : Observer<SyncRecord> {

    /**
     * 处理同步记录变化
     *
     * @param t 同步记录实体
     */
    override fun onChanged(t: SyncRecord?) {
        fragment.handleRecordSync(t)
    }
}
