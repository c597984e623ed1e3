/*
 * Supplies an ExamSyncRepository on demand, each call creating a new one and returning what
 * setRepository gives back.
 */
package app.exam.coroutine

import app.exam.repository.ExamSyncRepository
import com.zallerel.hdf.exam.viewmodel.ExamOnlineMockViewModel

class ExamSyncRepoFactory(private val viewModel: ExamOnlineMockViewModel) : () -> ExamSyncRepository {
    override fun invoke(): ExamSyncRepository = viewModel.setRepository(ExamSyncRepository())
}
