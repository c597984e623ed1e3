/*
 * Supplies the sync view model on demand by asking the fragment's bindViewModel for an
 * ExamSyncViewModel.
 */
package app.exam.sync

import com.zallerel.hdf.exam.ui_new.index.sync.ExamSyncFrag
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel

 class SyncViewModelProvider(val fragment: ExamSyncFrag) : Function0<ExamSyncViewModel> {

    override fun invoke(): ExamSyncViewModel {
        return fragment.bindViewModel(ExamSyncViewModel::class.java)
    }
}
