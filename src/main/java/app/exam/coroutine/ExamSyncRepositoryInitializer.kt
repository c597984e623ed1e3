/*
 * Zero-argument factory that installs a fresh ExamSyncRepository on the error view model through
 * setRepository and returns that call's result.
 */
package app.exam.coroutine

import app.exam.repository.ExamSyncRepository
import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

class ExamSyncRepositoryInitializer internal constructor(private val viewModel: ExamErrorViewModel) :
    () -> ExamSyncRepository {
    override fun invoke(): ExamSyncRepository = viewModel.setRepository(ExamSyncRepository())
}
