/*
 * Reports a failed question sync as a SyncState holding false and the message.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.SyncState
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel

fun ExamSyncViewModel.syncQuestionErrorBlock(message: String) {
    val state = SyncState(false, message, 101.0)
    getResultSyncState().postValue(state)
}
