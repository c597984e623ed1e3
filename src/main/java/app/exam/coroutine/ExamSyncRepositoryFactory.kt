/*
 * Each call creates a new ExamSyncRepository, passes it to the sync view model's setRepository and
 * returns what that call returns.
 */
package app.exam.coroutine

import app.exam.repository.ExamSyncRepository
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel

class ExamSyncRepositoryFactory(private val viewModel: ExamSyncViewModel) : () -> ExamSyncRepository {
    override fun invoke(): ExamSyncRepository {
        return viewModel.setRepository(ExamSyncRepository())
    }
}
